/*
 * Describes one layout row: its name, the OperatorButton cells, the BallEntity items, and display
 * settings for choose-all, showing rates, showing a top area, placing the rate inside, showing a
 * grid and showing color, plus a column count. It implements Parcelable with one fixed order
 * shared by writeToParcel and the private Parcel constructor. Both lists are rebuilt into new
 * ArrayLists through their element types' CREATORs, so every BallEntity's own write and read order
 * is nested inside this row's data.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BetRowEntity implements Parcelable {
    /**
     * 标识:布局行的名称
     */
    private String rowName;
    /**
     * 单元格的实体列表
     */
    private List<OperatorButton> btnEntityList;

    private List<BallEntity> ballEntityList;

    private boolean mChooseAll;

    private boolean mIsShowRate;

    private boolean mIsShowTop;

    /**
     * Written as a four-byte int between the show-top byte and the rate-inside byte. It defaults
     * to 0 until set.
     */
    private int numColumns;

    private boolean mIsRateInside;

    private boolean mIsShowGrid;

    /**
     * The last value in the parcel layout, stored as one byte.
     */
    private boolean dispColor;

    public List<BallEntity> getBallEntityList() {
        return ballEntityList;
    }

    public void setBallEntityList(List<BallEntity> ballEntityList) {
        this.ballEntityList = ballEntityList;
    }

    public List<OperatorButton> getBtnEntityList() {
        return btnEntityList;
    }

    public void setBtnEntityList(List<OperatorButton> btnEntityList) {
        this.btnEntityList = btnEntityList;
    }

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public boolean isChooseAll() {
        return mChooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        mChooseAll = chooseAll;
    }


    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public boolean isIsShowTop() {
        return mIsShowTop;
    }

    public void setIsShowTop(boolean top) {
        mIsShowTop = top;
    }

    public boolean isIsShowRate() {
        return mIsShowRate;
    }

    public void setIsShowRate(boolean showRate) {
        mIsShowRate = showRate;
    }

    public boolean isRateInside() {
        return mIsRateInside;
    }

    public void setIsRateInside(boolean rateInside) {
        mIsRateInside = rateInside;
    }

    public boolean isShowGrid() {
        return mIsShowGrid;
    }

    public void setIsShowGrid(boolean showGrid) {
        mIsShowGrid = showGrid;
    }

    public boolean isDispColor() {
        return dispColor;
    }

    public void setDispColor(boolean dispColor) {
        this.dispColor = dispColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowName);
        // Buttons are written before balls. The constructor must read them in this same order with
        // the matching CREATOR.
        dest.writeTypedList(this.btnEntityList);
        dest.writeTypedList(this.ballEntityList);
        // Each of the six flags takes one byte, 1 for true and 0 for false. Their order here is
        // the order the constructor reads them.
        dest.writeByte((byte) (mChooseAll ? 1 : 0));
        dest.writeByte((byte) (this.mIsShowRate ? 1 : 0));
        dest.writeByte((byte) (this.mIsShowTop ? 1 : 0));
        dest.writeInt(this.numColumns);
        dest.writeByte((byte) (mIsRateInside ? 1 : 0));
        dest.writeByte((byte) (mIsShowGrid ? 1 : 0));
        dest.writeByte((byte) (this.dispColor ? 1 : 0));
    }

    /**
     * For normal creation. Both lists stay null, the flags stay false and numColumns stays 0 until
     * set.
     */
    public BetRowEntity() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. Called only through CREATOR.
     */
    private BetRowEntity(Parcel in) {
        this.rowName = in.readString();
        // New lists are assigned before filling, so after unparceling both lists are non-null
        // ArrayLists.
        in.readTypedList(this.btnEntityList = new ArrayList<>(), OperatorButton.CREATOR);
        in.readTypedList(this.ballEntityList = new ArrayList<>(), BallEntity.CREATOR);
        this.mChooseAll = in.readByte() != 0;
        this.mIsShowRate = in.readByte() != 0;
        this.mIsShowTop = in.readByte() != 0;
        this.numColumns = in.readInt();
        this.mIsRateInside = in.readByte() != 0;
        this.mIsShowGrid = in.readByte() != 0;
        this.dispColor = in.readByte() != 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild rows from a Parcel.
     */
    public static final Parcelable.Creator<BetRowEntity> CREATOR = new Parcelable.Creator<BetRowEntity>() {
        @Override
        public BetRowEntity createFromParcel(Parcel source) {
            return new BetRowEntity(source);
        }

        @Override
        public BetRowEntity[] newArray(int size) {
            return new BetRowEntity[size];
        }
    };
}
