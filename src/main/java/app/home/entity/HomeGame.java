/*
 * Room entity for the home_game table. Each row holds a game type's names, icons, text, status,
 * sort value and rule ids, keyed by id. Room reads and writes the private fields through the
 * getters and setters. The PlatformInfo list is stored in one column through
 * HomeGameLocalEntityListConvert. HomeGameList wraps a list of these objects, and PlatformInfo is
 * the element type of platformsRsps.
 */
package app.home.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.alpha.origin.storage.convert.HomeGameLocalEntityListConvert;

import java.util.List;

@Entity(tableName = "home_game")
public class HomeGame {

    /**
     * Several column names differ from the field names, e.g. app2icon is stored as app2_icon.
     */
    @ColumnInfo(name = "app2_icon")
    private String app2icon;
    @ColumnInfo(name = "app_icon")
    private String appicon;
    @ColumnInfo(name = "code")
    private String code;
    @ColumnInfo(name = "content")
    private String content;
    @ColumnInfo(name = "content_icon")
    private String contenticon;
    @ColumnInfo(name = "direction")
    private String direction;
    @ColumnInfo(name = "language")
    private String language;
    @ColumnInfo(name = "parent_rule_id")
    private int parentRuleId;
    private String pc6icon;

    /**
     * The converter turns the whole list into a single column value and back, so the platforms get
     * no table of their own.
     */
    @TypeConverters(HomeGameLocalEntityListConvert.class)
    @ColumnInfo(name = "platforms_rsps")
    private List<PlatformInfo> platformsRsps;

    @ColumnInfo(name = "rule_level")
    private int ruleLevel;
    @ColumnInfo(name = "sort")
    private int sort;
    @ColumnInfo(name = "status")
    private String status;
    /**
     * typeEnName is stored under en_name and typeName under name, not under the field names.
     */
    @ColumnInfo(name = "en_name")
    private String typeEnName;
    @ColumnInfo(name = "name")
    private String typeName;
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private int typeRuleId;

    /**
     * The accessors are plain field reads and writes; Room goes through them because the fields
     * are private.
     */
    public String getApp2icon() {
        return app2icon;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getContenticon() {
        return contenticon;
    }

    public String getDirection() {
        return direction;
    }

    public String getLanguage() {
        return language;
    }

    public int getParentRuleId() {
        return parentRuleId;
    }

    public String getPc6icon() {
        return pc6icon;
    }

    public List<PlatformInfo> getPlatformsRsps() {
        return platformsRsps;
    }

    public int getRuleLevel() {
        return ruleLevel;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeEnName() {
        return typeEnName;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeRuleId() {
        return typeRuleId;
    }

    public void setApp2icon(String app2icon) {
        this.app2icon = app2icon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContenticon(String contenticon) {
        this.contenticon = contenticon;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setParentRuleId(int parentRuleId) {
        this.parentRuleId = parentRuleId;
    }

    public void setPc6icon(String pc6icon) {
        this.pc6icon = pc6icon;
    }

    public void setPlatformsRsps(List<PlatformInfo> platformsRsps) {
        this.platformsRsps = platformsRsps;
    }

    public void setRuleLevel(int ruleLevel) {
        this.ruleLevel = ruleLevel;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeEnName(String typeEnName) {
        this.typeEnName = typeEnName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeRuleId(int typeRuleId) {
        this.typeRuleId = typeRuleId;
    }
}
