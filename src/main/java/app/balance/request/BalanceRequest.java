/*
 * Holds a single type string, set through setType; the class has no getter.
 */
package app.balance.request;

/**
 * JSON body selecting a description by type.
 */
public class BalanceRequest {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
