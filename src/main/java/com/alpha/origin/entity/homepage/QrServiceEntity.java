/*
 * Defines the Room table "qrs_services", with one row per id holding a language, a stored time, a
 * list of QR code objects and a servicer Banner. The list and the Banner are turned into column
 * values by the named type converters.
 */
package com.alpha.origin.entity.homepage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.alpha.origin.storage.convert.HomepageEntityConvert;
import com.alpha.origin.storage.convert.QrcodesEntityListConvert;

import java.util.List;

/**
 * 服务接待二维码
 */
@Entity(tableName = "qrs_services")
public class QrServiceEntity {

    /**
     * 主键ID
     */
    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey
    private int id = 0;

    /**
     * 语言
     */
    @ColumnInfo(name = "language")
    private String language;

    /**
     * 存储时间
     */
    @ColumnInfo(name = "time")
    private long time;

    /**
     * 服务接待二维码
     */
    @TypeConverters(QrcodesEntityListConvert.class)
    @ColumnInfo(name = "qrcodes")
    private List<Object> qrcodes;

    /**
     * 客服接待
     */
    @TypeConverters(HomepageEntityConvert.class)
    @ColumnInfo(name = "servicer")
    private Banner servicer;

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public List<Object> getQrcodes() {
        return qrcodes;
    }

    public Banner getServicer() {
        return servicer;
    }

    public long getTime() {
        return time;
    }

    /**
     * id is the primary key without auto-generation and starts at 0, so rows saved without calling
     * this all share id 0 and cannot coexist.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The element type is Object, so what the elements are when stored and read back rests on
     * QrcodesEntityListConvert.
     */
    public void setQrcodes(List<Object> qrcodes) {
        this.qrcodes = qrcodes;
    }

    public void setServicer(Banner servicer) {
        this.servicer = servicer;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
