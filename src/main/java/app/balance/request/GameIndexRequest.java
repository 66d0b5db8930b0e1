package app.balance.request;

/**
 * JSON body of a game search by code and type.
 */
public class GameIndexRequest {
    private String code;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }
}
