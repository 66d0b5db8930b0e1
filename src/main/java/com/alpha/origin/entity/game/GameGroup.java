/*
 * Groups games under one code and name, with a hotGame text value and a list of GameInfo, and can
 * be passed as a Parcel. writeToParcel writes the three strings and then the list. The Parcel
 * constructor, which CREATOR uses, reads them back in that order and rebuilds each GameInfo
 * through its CREATOR. hotGame is a String, so how it marks a hot game is up to callers.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GameGroup implements Parcelable {

    private String gameCode;
    private String gameName;
    private String hotGame;
    private ArrayList<GameInfo> gameList;

    public GameGroup() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGameCode() {
        return gameCode;
    }

    public ArrayList<GameInfo> getGameList() {
        return gameList;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHotGame() {
        return hotGame;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameList(ArrayList<GameInfo> gameList) {
        this.gameList = gameList;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHotGame(String hotGame) {
        this.hotGame = hotGame;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gameCode);
        parcel.writeString(gameName);
        parcel.writeString(hotGame);
        // The list goes last, after the strings, and the reads rely on the same order. A null list
        // round-trips as null.
        parcel.writeTypedList(gameList);
    }

    public static final Creator<GameGroup> CREATOR = new Creator<GameGroup>() {
        @Override
        public GameGroup createFromParcel(Parcel parcel) {
            return new GameGroup(parcel);
        }

        @Override
        public GameGroup[] newArray(int i) {
            return new GameGroup[i];
        }
    };

    protected GameGroup(Parcel parcel) {
        gameCode = parcel.readString();
        gameName = parcel.readString();
        hotGame = parcel.readString();
        gameList = parcel.createTypedArrayList(GameInfo.CREATOR);
    }
}
