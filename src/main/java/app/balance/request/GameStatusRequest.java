/*
 * Pairs a game status with a platform id, both kept as strings under same-named JSON keys; the
 * status is free text rather than an enum, so any value passes.
 */
package app.balance.request;

public class GameStatusRequest {
    @json.JsonKey("gameStatus")
    private String gameStatus;

    @json.JsonKey("platformId")
    private String platformId;

    public String getGameStatus() {
        return gameStatus;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
