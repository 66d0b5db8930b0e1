/*
 * Describes one row of selectable balls: a title, a row id, the string of balls on offer, several
 * display flags and rowNum. It also copies itself to and from an Android Parcel. The no-arg
 * constructor keeps the field defaults, so muti and repeatable start true and every other flag
 * starts false. writeToParcel and the private Parcel constructor must list the fields in the same
 * order (row, muti, balls, name, the four remaining flags, then rowNum), because a Parcel carries
 * no field names.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BallRow implements Parcelable {
	private String name;// 行的标题字符
	private int row;// 行ID
	private String balls;// 可选球
	/**
	 * Defaults to true, as repeatable does, so a row built with the no-arg constructor reports
	 * isMuti() true until setMuti(false) is called.
	 */
	private boolean muti = true;
	private boolean charAtOne;// 是否从一开始选择 00或01
	private boolean chooseAll;// 是否显示全选
	private boolean repeatable = true;// 本行可以重复选择
	private boolean dispColor;// 是否显示球型，不显示默认用文本号码显示
	private int rowNum;// 实际占用行数

	public BallRow() {

	}

	public boolean isDispColor() {
		return dispColor;
	}

	public void setDispColor(boolean dispColor) {
		this.dispColor = dispColor;
	}

	public boolean isChooseAll() {
		return chooseAll;
	}

	public void setChooseAll(boolean chooseAll) {
		this.chooseAll = chooseAll;
	}

	public boolean isCharAtOne() {
		return charAtOne;
	}

	public void setCharAtOne(boolean charAtOne) {
		this.charAtOne = charAtOne;
	}

	public boolean isMuti() {
		return muti;
	}

	public String getName() {
		return name;
	}

	public String getBalls() {
		return balls;
	}

	public int getRow() {
		return row;
	}

	public boolean isRepeatable() {
		return repeatable;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public void setMuti(boolean muti) {
		this.muti = muti;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBalls(String balls) {
		this.balls = balls;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.row);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.muti ? (byte) 1 : (byte) 0);
        dest.writeString(this.balls);
        dest.writeString(this.name);
        dest.writeByte(this.charAtOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.chooseAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.repeatable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dispColor ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rowNum);
    }

    /**
     * Reads in exactly the write order. A row written with muti false and rowNum 3 comes back with
     * muti false and rowNum 3 only because both sides agree on this order.
     */
    private BallRow(Parcel in) {
        this.row = in.readInt();
        this.muti = in.readByte() != 0;
        this.balls = in.readString();
        this.name = in.readString();
        this.charAtOne = in.readByte() != 0;
        this.chooseAll = in.readByte() != 0;
        this.repeatable = in.readByte() != 0;
        this.dispColor = in.readByte() != 0;
        this.rowNum = in.readInt();
    }

    public static final Creator<BallRow> CREATOR = new Creator<BallRow>() {
        @Override
        public BallRow createFromParcel(Parcel source) {
            return new BallRow(source);
        }

        @Override
        public BallRow[] newArray(int size) {
            return new BallRow[size];
        }
    };
}
