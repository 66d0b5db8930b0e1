/*
 * Wraps a list of GameInfo so it can be passed between Android components as a Parcel.
 * writeToParcel writes the list with writeTypedList, and the Parcel constructor rebuilds it
 * through GameInfo.CREATOR, so each element is written and read by GameInfo's own parcel code.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameChildList implements Parcelable {

    private List<GameInfo> list;

    public GameChildList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<GameInfo> getList() {
        return list;
    }

    public void setList(List<GameInfo> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(list);
    }

    public static final Creator<GameChildList> CREATOR = new Creator<GameChildList>() {
        @Override
        public GameChildList createFromParcel(Parcel parcel) {
            return new GameChildList(parcel);
        }

        @Override
        public GameChildList[] newArray(int i) {
            return new GameChildList[i];
        }
    };

    protected GameChildList(Parcel parcel) {
        // Comes back as null if a null list was written.
        list = parcel.createTypedArrayList(GameInfo.CREATOR);
    }
}
