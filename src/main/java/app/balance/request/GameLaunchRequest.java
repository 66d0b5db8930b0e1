/*
 * Holds two ids, platformId and gameId, each written once through a setter; the class has no
 * getters.
 */
package app.balance.request;

/**
 * JSON body naming a game on a platform.
 */
public class GameLaunchRequest {
    private String platformId;
    private String gameId;

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
