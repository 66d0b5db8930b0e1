/*
 * Gson-mapped holder for one string read from or written to the JSON key availableId; it stays
 * null until set.
 */
package app.balance.request;

public class AvailableIdRequest {

    @com.google.gson.annotations.SerializedName("availableId")
    private String availableId;

    // Getter

    public String getAvailableId() {
        return availableId;
    }

    // Setter

    public void setAvailableId(String availableId) {
        this.availableId = availableId;
    }
}
