/*
 * Holds a code and a type as strings; GameIndexRequest inherits both fields and both setters
 * unchanged.
 */
package app.balance.request;

/**
 * JSON body selecting platform games by code and type.
 */
public class GameDetailRequest {
    private String code;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }
}
