/*
 * Describes one banner with a title, image address, id, target address and integer content type.
 * It is filled through setters or rebuilt from a Parcel, and the getters hand the values back
 * unchanged.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBannerItem implements Parcelable{
    public String getTitle() {
        return title;
    }

    /**
     * Android requires this exact static name to unparcel banners and arrays of banners.
     */
    public static final Creator<HomeBannerItem> CREATOR = new Creator<HomeBannerItem>() {
        @Override
        public HomeBannerItem createFromParcel(Parcel in) {
            return new HomeBannerItem(in);
        }

        @Override
        public HomeBannerItem[] newArray(int size) {
            return new HomeBannerItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;


    public HomeBannerItem(){

    }

    /**
     * Reads title, imgUrl, id, targetUrl and then contentType, mirroring writeToParcel. The field
     * declaration order below differs and does not matter; only the read and write sequences must
     * agree, so any new field goes at the same position in both.
     */
    private HomeBannerItem(
            Parcel in){
        title = in.readString();
        imgUrl = in.readString();
        id = in.readString();
        targetUrl = in.readString();
        contentType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(id);
        dest.writeString(targetUrl);
        dest.writeInt(contentType);
    }

    private String id;
    private String imgUrl;
    /**
     * Stays 0 when unset; the code gives no meaning to particular values.
     */
    private int contentType;
    private String targetUrl;
}
