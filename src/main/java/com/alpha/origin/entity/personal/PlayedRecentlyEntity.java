/*
 * Maps one row of the Room table played_recently, with each field bound to a column by @ColumnInfo
 * and favorites_id as the primary key. Room reaches these private fields through the getters and
 * setters, so each persisted field needs its matching accessor pair. The two long columns hold raw
 * numbers, and the string columns may be null.
 */
package com.alpha.origin.entity.personal;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "played_recently")
public class PlayedRecentlyEntity {
    /**
     * Stored as a bare long with no unit given here. It defaults to 0 when never set, and the same
     * holds for playedTime.
     */
    @ColumnInfo(name = "create_date")
    private long createDate;
    @ColumnInfo(name = "link")
    private String link;
    @ColumnInfo(name = "link_icon")
    private String linkIcon;
    @ColumnInfo(name = "link_name")
    private String linkName;
    @ColumnInfo(name = "parent_id")
    private String parentId;

    @ColumnInfo(name = "played_time")
    private long playedTime;
    @ColumnInfo(name = "product_type")
    private String productType;
    @ColumnInfo(name = "sort")
    private String sort;

    /**
     * The primary key is a non-null string whose Java name, userFavoritesId, differs from its
     * column name, favorites_id. Setting it to null breaks the NonNull contract. A second row with
     * the same key collides with the first, and the DAO's insert strategy decides whether it
     * replaces, aborts or is ignored.
     */
    @NonNull
    @ColumnInfo(name = "favorites_id")
    @PrimaryKey
    private String userFavoritesId;
    @ColumnInfo(name = "user_id")
    private String userId;

    public long getCreateDate() {
        return this.createDate;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkIcon() {
        return this.linkIcon;
    }

    public String getLinkName() {
        return this.linkName;
    }

    public String getParentId() {
        return this.parentId;
    }

    public long getPlayedTime() {
        return this.playedTime;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSort() {
        return this.sort;
    }

    public String getUserFavoritesId() {
        return this.userFavoritesId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCreateDate(long j) {
        this.createDate = j;
    }

    public void setLink(String str) {
        this.link = str;
    }

    public void setLinkIcon(String str) {
        this.linkIcon = str;
    }

    public void setLinkName(String str) {
        this.linkName = str;
    }

    public void setParentId(String str) {
        this.parentId = str;
    }

    public void setPlayedTime(long j) {
        this.playedTime = j;
    }

    public void setProductType(String str) {
        this.productType = str;
    }

    public void setSort(String str) {
        this.sort = str;
    }

    public void setUserFavoritesId(String str) {
        this.userFavoritesId = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
