/*
 * Holds a single platformId string, written through its setter; the class has no getter.
 */
package app.balance.request;

/**
 * JSON body naming a game platform.
 */
public class PlatformRequest {
    private String platformId;

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
