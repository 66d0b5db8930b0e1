/*
 * Describes one platform together with its games. It has ten text fields (id, status, English
 * name, type name, code and five icon variants) plus a children list of GameInfo. It can be passed
 * between Android components as a Parcel: writeToParcel writes the ten strings and then the list,
 * and the Parcel constructor reads them in the same order, rebuilding each child through
 * GameInfo.CREATOR. CREATOR rebuilds platforms through that constructor, so an edit to one side
 * must be made to the other.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GamePlatform implements Parcelable {

    private String platformId;
    private String platformStatus;
    private String platformEnName;
    private String typeName;
    private String code;
    /**
     * Five separate icon strings are kept side by side. Nothing here picks between them, so the
     * caller decides which one to show.
     */
    private String appIcon;
    private String app3Icon;
    private String app4Icon;
    private String pc2Icon;
    private String pc3Icon;
    private List<GameInfo> children;

    public GamePlatform() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApp3Icon() {
        return app3Icon;
    }

    public String getApp4Icon() {
        return app4Icon;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public List<GameInfo> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getPc2Icon() {
        return pc2Icon;
    }

    public String getPc3Icon() {
        return pc3Icon;
    }

    public String getPlatformEnName() {
        return platformEnName;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setApp3Icon(String app3Icon) {
        this.app3Icon = app3Icon;
    }

    public void setApp4Icon(String app4Icon) {
        this.app4Icon = app4Icon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setChildren(List<GameInfo> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPc2Icon(String pc2Icon) {
        this.pc2Icon = pc2Icon;
    }

    public void setPc3Icon(String pc3Icon) {
        this.pc3Icon = pc3Icon;
    }

    public void setPlatformEnName(String platformEnName) {
        this.platformEnName = platformEnName;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(platformId);
        parcel.writeString(platformStatus);
        parcel.writeString(platformEnName);
        parcel.writeString(typeName);
        parcel.writeString(code);
        parcel.writeString(appIcon);
        parcel.writeString(app3Icon);
        parcel.writeString(app4Icon);
        parcel.writeString(pc2Icon);
        parcel.writeString(pc3Icon);
        // The list is written last. A null children list is read back as null, not as an empty
        // list.
        parcel.writeTypedList(children);
    }

    public static final Creator<GamePlatform> CREATOR = new Creator<GamePlatform>() {
        @Override
        public GamePlatform createFromParcel(Parcel parcel) {
            return new GamePlatform(parcel);
        }

        @Override
        public GamePlatform[] newArray(int i) {
            return new GamePlatform[i];
        }
    };

    /**
     * Must mirror writeToParcel's order: ten strings, then the typed list.
     */
    protected GamePlatform(Parcel parcel) {
        platformId = parcel.readString();
        platformStatus = parcel.readString();
        platformEnName = parcel.readString();
        typeName = parcel.readString();
        code = parcel.readString();
        appIcon = parcel.readString();
        app3Icon = parcel.readString();
        app4Icon = parcel.readString();
        pc2Icon = parcel.readString();
        pc3Icon = parcel.readString();
        children = parcel.createTypedArrayList(GameInfo.CREATOR);
    }
}
