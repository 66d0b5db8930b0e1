/*
 * Room row for one platform under one type. The primary key is the pair platform_id and type, so a
 * platform is stored once per type. Room has no built-in column type for a list of games, so the
 * children field names a TypeConverters class. That class turns the List<GameInfo> into a stored
 * value when the row is written and back into a list when it is read.
 */
package storage.gametype;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.storage.convert.GameListLocalEntityListConvert;

import java.util.List;

/**
 * A game platform of one game type, cached for the game hall; children holds its games as JSON.
 */
@Entity(tableName = "type_platform", primaryKeys = {"platform_id", "type"})
public class TypePlatformEntity {

    // One half of the key; it starts non-null so that a new entity meets Room's NOT NULL rule for
    // primary key columns.
    @NonNull
    @ColumnInfo(name = "platform_id")
    private String platformId = "";

    @ColumnInfo(name = "platform_status")
    private String platformStatus;

    @ColumnInfo(name = "platform_en_name")
    private String platformEnName;

    @ColumnInfo(name = "type_name")
    private String typeName;

    @ColumnInfo(name = "code")
    private String code;

    // The whole list sits in this one column, so changing one game means rewriting the row, and
    // the converter runs on every read and write of it.
    @ColumnInfo(name = "children")
    @TypeConverters(GameListLocalEntityListConvert.class)
    private List<GameInfo> children;

    @ColumnInfo(name = "app_icon")
    private String appIcon;

    // The other half of the key, paired with platform_id.
    @NonNull
    @ColumnInfo(name = "type")
    private String type = "";

    // A primitive long that is 0 until set and never null in the table.
    @ColumnInfo(name = "time")
    private long time;

    @ColumnInfo(name = "language")
    private String language;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }

    public String getPlatformEnName() {
        return platformEnName;
    }

    public void setPlatformEnName(String platformEnName) {
        this.platformEnName = platformEnName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<GameInfo> getChildren() {
        return children;
    }

    public void setChildren(List<GameInfo> children) {
        this.children = children;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
