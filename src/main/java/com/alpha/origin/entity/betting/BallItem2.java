/*
 * Carries one ball as two strings, ballNum and color, and can be written to and read from an
 * Android Parcel. writeToParcel writes ballNum and then color, and both the Parcel constructor
 * used by CREATOR and readFromParcel read them back in that same order.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BallItem2 implements Parcelable {
	public BallItem2() {

	}

	private String ballNum;
	private String color;

	public String getBallNum() {
		return ballNum;
	}

	public String getColor() {
		return color;
	}

	public void setBallNum(String ballNum) {
		this.ballNum = ballNum;
	}

	public void setColor(String color) {
		this.color = color;
	}

    /**
     * Refills an existing instance instead of building a new one. It must read in the order
     * writeToParcel writes, or ballNum and color would come back swapped.
     */
    public void readFromParcel(Parcel src) {
        ballNum = src.readString();
        color = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ballNum);
        dest.writeString(this.color);
    }

    protected BallItem2(Parcel in) {
        this.ballNum = in.readString();
        this.color = in.readString();
    }

    public static final Parcelable.Creator<BallItem2> CREATOR = new Parcelable.Creator<BallItem2>() {
        @Override
        public BallItem2 createFromParcel(Parcel source) {
            return new BallItem2(source);
        }

        @Override
        public BallItem2[] newArray(int size) {
            return new BallItem2[size];
        }
    };
}
