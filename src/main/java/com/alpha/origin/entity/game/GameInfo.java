/*
 * Describes a single game with twelve text fields and an isAddFavorite flag, and can be passed
 * between Android components as a Parcel. It can travel alone or inside the lists of GameGroup,
 * GameChildList and GamePlatform, which all rebuild it through CREATOR. The flag defaults to
 * false, is the only non-string field, and is stored by writeToParcel as one byte. The Parcel
 * constructor reads the same thirteen values in writeToParcel's order, so the two must be edited
 * together.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

public class GameInfo implements Parcelable {

    /**
     * All ids, codes, status and sort values are text; nothing here converts or checks them.
     */
    private String gameId;
    private String platformId;
    private String gameName;
    private String gameCode;
    private String gameIcon;
    private String gameStatus;
    private String gameSort;
    private String gameType;
    private String type;
    private String gameTerminal;
    private String platformCode;
    private String typeCode;
    /**
     * The only boolean field, false until set. Its accessors are isAddFavorite and setAddFavorite.
     */
    private boolean isAddFavorite = false;

    public GameInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameSort() {
        return gameSort;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public String getGameType() {
        return gameType;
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

    public boolean isAddFavorite() {
        return isAddFavorite;
    }

    public void setAddFavorite(boolean addFavorite) {
        isAddFavorite = addFavorite;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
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

    public void setGameSort(String gameSort) {
        this.gameSort = gameSort;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gameId);
        parcel.writeString(platformId);
        parcel.writeString(gameName);
        parcel.writeString(gameCode);
        parcel.writeString(gameIcon);
        parcel.writeString(gameStatus);
        parcel.writeString(gameSort);
        parcel.writeString(gameType);
        parcel.writeString(type);
        parcel.writeString(gameTerminal);
        parcel.writeString(platformCode);
        parcel.writeString(typeCode);
        // The flag is written as one byte, 1 for true and 0 for false, after all twelve strings.
        parcel.writeByte((byte) (isAddFavorite ? 1 : 0));
    }

    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel parcel) {
            // When a containing object is read back, each element of its typed list is rebuilt
            // through this call.
            return new GameInfo(parcel);
        }

        @Override
        public GameInfo[] newArray(int i) {
            return new GameInfo[i];
        }
    };

    /**
     * Reads twelve strings and then one byte, in writeToParcel's order. An extra or missing read
     * would shift every later field.
     */
    protected GameInfo(Parcel parcel) {
        gameId = parcel.readString();
        platformId = parcel.readString();
        gameName = parcel.readString();
        gameCode = parcel.readString();
        gameIcon = parcel.readString();
        gameStatus = parcel.readString();
        gameSort = parcel.readString();
        gameType = parcel.readString();
        type = parcel.readString();
        gameTerminal = parcel.readString();
        platformCode = parcel.readString();
        typeCode = parcel.readString();
        // Any non-zero byte counts as true, so only the 0 written for false gives false.
        isAddFavorite = parcel.readByte() != 0;
    }
}
