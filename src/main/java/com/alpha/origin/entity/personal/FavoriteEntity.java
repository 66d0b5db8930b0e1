/*
 * Room entity for one saved favourite link, stored as a row of the my_favorites table. ColumnInfo
 * maps each field to a snake_case column, and the link itself is the primary key; because userId
 * is not part of the key, the same link saved for two users maps to one row. Room creates
 * instances through the public no-arg constructor, fills them through the setters and reads them
 * back through the getters.
 */
package com.alpha.origin.entity.personal;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "my_favorites")
public class FavoriteEntity {
    @ColumnInfo(name = "favorites_id")
    private String userFavoritesId;       // 收藏编号

    /**
     * NonNull makes Room declare the column NOT NULL, so inserting a row whose link is null fails.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "link")
    private String link;                 // 链接，使用链接做唯一标识

    @ColumnInfo(name = "link_name")
    private String linkName;

    @ColumnInfo(name = "link_icon")
    private String linkIcon;

    @ColumnInfo(name = "parent_id")
    private String parentId;

    @ColumnInfo(name = "product_type")
    private String productType;

    /**
     * Stored as TEXT, so ordering on this column in SQLite is textual: "10" comes before "9".
     */
    @ColumnInfo(name = "sort")
    private String sort;

    @ColumnInfo(name = "user_id")
    private String userId;

    /**
     * A long that reads 0 until set; its unit is not fixed here.
     */
    @ColumnInfo(name = "create_date")
    private long createDate;

    /**
     * Like createDate, it stays 0 until set.
     */
    @ColumnInfo(name = "played_time")
    private long playedTime;              // 最后玩游戏的时间

    public FavoriteEntity() {}

    public long getCreateDate() {
        return createDate;
    }

    @NonNull
    public String getLink() {
        return link;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getParentId() {
        return parentId;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public String getProductType() {
        return productType;
    }

    public String getSort() {
        return sort;
    }

    public String getUserFavoritesId() {
        return userFavoritesId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setLink(@NonNull String link) {
        this.link = link;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUserFavoritesId(String userFavoritesId) {
        this.userFavoritesId = userFavoritesId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
