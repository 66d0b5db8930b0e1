/*
 * Request body with a single code field, written only through setCode.
 */
package app.balance.request;

/**
 * JSON body of the line-list request, carrying the platform code.
 */
public class ApiLineRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
