/*
 * Holds nine text fields describing a game: icon, id, name, status, terminal, platform code and
 * id, type, and type code. Unlike GameInfo it has no sort, game code or favorite fields and is not
 * Parcelable, so it cannot be put into a Parcel. Each value is stored as given, with no defaults
 * or checks.
 */
package com.alpha.origin.entity.game;

/**
 * Serves as the element type of GameTypeGroup.platformsRsps.
 */
public class GameSummary {

    private String gameIcon;
    private String gameId;
    private String gameName;
    private String gameStatus;
    private String gameTerminal;
    private String platformCode;
    private String platformId;
    /**
     * type and typeCode are separate fields; nothing here keeps them consistent.
     */
    private String type;
    private String typeCode;

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
