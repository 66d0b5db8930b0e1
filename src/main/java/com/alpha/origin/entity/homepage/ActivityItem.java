/*
 * Carries one article or activity entry as a plain bean of strings and ints, with one getter and
 * one setter per field and no logic. Every field is null or 0 until set, and setters store values
 * unchanged with no validation.
 */
package com.alpha.origin.entity.homepage;

/**
 * 功能描述：文章或者活动的Item
 */
public class ActivityItem {

    private String activityConfigId;
    private String content;
    /**
     * contentType and type are ints while frontType and platType are strings; the class only
     * stores them and gives none of their values a meaning.
     */
    private int contentType;
    private String frontType;
    /**
     * isShow is an int, not a boolean, and this class does not interpret its values.
     */
    private int isShow;
    private String language;
    private String name;
    /**
     * netUrl and targetUrl are independent strings; nothing here relates or checks them.
     */
    private String netUrl;
    /**
     * orderNum is kept as given; nothing in this class sorts by it.
     */
    private int orderNum;
    private String platType;
    private String resourceId;
    private String targetUrl;
    private int type;
    private String typeName;

    public String getActivityConfigId() {
        return activityConfigId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getFrontType() {
        return frontType;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getPlatType() {
        return platType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setActivityConfigId(String activityConfigId) {
        this.activityConfigId = activityConfigId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFrontType(String frontType) {
        this.frontType = frontType;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
