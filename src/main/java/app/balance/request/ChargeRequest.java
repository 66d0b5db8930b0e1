/*
 * Holds only the currency string scur, written through its setter.
 */
package app.balance.request;

/**
 * JSON body naming the currency a rate or amount is asked in.
 */
public class ChargeRequest {
    private String scur;

    public void setScur(String scur) {
        this.scur = scur;
    }
}
