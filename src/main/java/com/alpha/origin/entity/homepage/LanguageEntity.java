/*
 * Stores a language as a row of the Room table "language" and also serves as a picker view item
 * through IPickerViewData. Room persists code, cur, name and icon; drawable and isSelected are
 * marked @Ignore, so they live only in memory and are absent from rows read back. The picker shows
 * name as its text and drawable as its image.
 */
package com.alpha.origin.entity.homepage;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 语言表
 */
@Entity(tableName = "language")
public class LanguageEntity implements IPickerViewData {

    @NonNull
    @ColumnInfo(name = "code")
    @PrimaryKey
    private String code;

    @ColumnInfo(name = "cur")
    private String cur;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "icon")
    private String icon;

    @Ignore
    private transient Drawable drawable;

    /**
     * 自定义的属性，是否选中，不存入数据库
     */
    @Ignore
    private boolean isSelected = false;

    public String getCode() {
        return code;
    }

    public String getCur() {
        return cur;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getPickerDrawable() {
        // Returns the in-memory drawable, which is null unless setDrawable was called on this
        // instance.
        return drawable;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
