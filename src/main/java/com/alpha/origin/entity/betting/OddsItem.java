/*
 * Holds the odds for one ball: a ball string, maximum and minimum odds, a rebate, a prize amount
 * and an int progress. It also copies itself through an Android Parcel. Nothing ties minOdds to
 * maxOdds, or rebate to either of them; each setter stores its value as given.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class OddsItem implements Parcelable{
	public OddsItem() {
	}
	
	private String ball;
	private double maxOdds;
	private double minOdds;
	private double rebate;// 返水
	private double prizeAmount;// 中奖金额
	private int progress;

	public String getBall() {
		return ball;
	}

	public double getMaxOdds() {
		return maxOdds;
	}

	public double getMinOdds() {
		return minOdds;
	}

	public double getRebate() {
		return rebate;
	}

	public double getPrizeAmount() {
		return prizeAmount;
	}

	public int getProgress() {
		return progress;
	}

	public void setBall(String ball) {
		this.ball = ball;
	}

	public void setMaxOdds(double maxOdds) {
		this.maxOdds = maxOdds;
	}

	public void setMinOdds(double minOdds) {
		this.minOdds = minOdds;
	}

	public void setRebate(double rebate) {
		this.rebate = rebate;
	}

	public void setPrizeAmount(double prizeAmount) {
		this.prizeAmount = prizeAmount;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is ball, maxOdds, minOdds, rebate, prizeAmount, progress, and the private Parcel
     * constructor reads in that same order. Swapping two doubles here would silently swap them on
     * the reading side, so maxOdds 2.0 and minOdds 1.5 would come back as 1.5 and 2.0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ball);
        dest.writeDouble(this.maxOdds);
        dest.writeDouble(this.minOdds);
        dest.writeDouble(this.rebate);
        dest.writeDouble(this.prizeAmount);
        dest.writeInt(this.progress);
    }

    private OddsItem(Parcel in) {
        this.ball = in.readString();
        this.maxOdds = in.readDouble();
        this.minOdds = in.readDouble();
        this.rebate = in.readDouble();
        this.prizeAmount = in.readDouble();
        this.progress = in.readInt();
    }

    public static final Parcelable.Creator<OddsItem> CREATOR = new Parcelable.Creator<OddsItem>() {
        @Override
        public OddsItem createFromParcel(Parcel source) {
            return new OddsItem(source);
        }

        @Override
        public OddsItem[] newArray(int size) {
            return new OddsItem[size];
        }
    };
}
