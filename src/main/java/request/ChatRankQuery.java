/*
 * Holds the rank type string with a getter and setter; setType does not check the value against
 * the listed tabs.
 */
package request;

/**
 * JSON body of the chat ranking query.
 */
public class ChatRankQuery {
    /** Rank type: "3", "2" or "4" (the tabs of the ranking page). */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
