/*
 * Combines a list of LotteryRecord entries with one TrendData bundle, and declares Parcelable
 * support through a CREATOR that calls the Parcel constructor.
 */
package com.alpha.origin.entity.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrendResult implements Parcelable {

    /**
     * Both fields are null until their setters run, and the getters return the stored references.
     */
    private List<LotteryRecord> records;
    private TrendData trendLotteryPEntity;

    public List<LotteryRecord> getRecords() {
        return records;
    }

    public TrendData getTrendLotteryPEntity() {
        return trendLotteryPEntity;
    }

    public void setRecords(List<LotteryRecord> records) {
        this.records = records;
    }

    /**
     * Takes the bundle under a different parameter name and stores the reference as is.
     */
    public void setTrendLotteryPEntity(TrendData trendData) {
        trendLotteryPEntity = trendData;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Nothing is written to or read from the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


    protected TrendResult(Parcel in) {
    }

    public static final Creator<TrendResult> CREATOR = new Creator<TrendResult>() {
        @Override
        public TrendResult createFromParcel(Parcel source) {
            return new TrendResult(source);
        }

        @Override
        public TrendResult[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new TrendResult[size];
        }
    };
}
