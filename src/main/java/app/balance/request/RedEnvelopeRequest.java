/*
 * Holds a single mainId string, written through its setter; the class has no getter.
 */
package app.balance.request;

/**
 * JSON body naming a red envelope game by its main id.
 */
public class RedEnvelopeRequest {
    private String mainId;

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }
}
