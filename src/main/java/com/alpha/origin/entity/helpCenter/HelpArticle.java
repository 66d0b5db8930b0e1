/*
 * Read-only article entry that can also travel between components as a Parcel. The Parcel
 * constructor reads title, essayId and createDate in the order writeToParcel writes them, so both
 * methods change together.
 */
package com.alpha.origin.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One help or notice article: title, id and creation time (epoch milliseconds).
 */
public class HelpArticle implements Parcelable {
    private String title;
    private String essayId;
    private long createDate;

    public String getTitle() {
        return title;
    }

    public String getEssayId() {
        return essayId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public HelpArticle() {
    }

    /**
     * Same order as writeToParcel; createDate goes as a long, so the milliseconds are kept
     * exactly.
     */
    protected HelpArticle(Parcel in) {
        title = in.readString();
        essayId = in.readString();
        createDate = in.readLong();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an article from a Parcel.
     */
    public static final Creator<HelpArticle> CREATOR = new Creator<HelpArticle>() {
        @Override
        public HelpArticle createFromParcel(Parcel in) {
            return new HelpArticle(in);
        }

        @Override
        public HelpArticle[] newArray(int size) {
            return new HelpArticle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(essayId);
        dest.writeLong(createDate);
    }
}
