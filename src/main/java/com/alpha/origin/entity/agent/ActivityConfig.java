/*
 * Holds one activity configuration record as a plain mutable bean: each private field has a getter
 * and setter that store and return the value unchanged, with no validation or derived state. Unset
 * int fields read as 0 and unset reference fields as null.
 */
package com.alpha.origin.entity.agent;

public class ActivityConfig {

    /**
     * Typed as Object, like orderNum, targetUrl and typeName, so any value set is kept as is;
     * callers must check its runtime type before casting.
     */
    private Object activityConfigId;
    private String content;
    /**
     * contentType, isShow and type are plain ints with no range enforced here; the class gives no
     * meaning to particular values.
     */
    private int contentType;
    private String frontType;
    private int isShow;
    /**
     * Stored as given; no locale parsing or normalising happens here.
     */
    private String language;
    private String name;
    private String netUrl;
    private Object orderNum;
    private String platType;
    private String resourceId;
    private Object targetUrl;
    private int type;
    private Object typeName;

    public Object getActivityConfigId() {
        return activityConfigId;
    }

    public void setActivityConfigId(Object activityConfigId) {
        this.activityConfigId = activityConfigId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getFrontType() {
        return frontType;
    }

    public void setFrontType(String frontType) {
        this.frontType = frontType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public Object getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Object orderNum) {
        this.orderNum = orderNum;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Object getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(Object targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }
}
