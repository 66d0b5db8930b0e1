/*
 * Carries one homepage content entry: display text, name, links, a resource id, a show flag and
 * both numeric and textual type fields. They are exposed through plain getters and setters with no
 * validation or cross-field checks.
 */
package com.alpha.origin.entity.homepage;

public class HomeContentItem {

    private String content;
    private int contentType;
    private String frontType;
    private int isShow;
    private String name;
    private String netUrl;
    private String resourceId;
    private String targetUrl;
    private int type;
    private String typeName;

    public String getContent() {
        return content;
    }

    /**
     * contentType and type are ints that are 0 when never set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    public int getContentType() {
        return contentType;
    }

    public String getFrontType() {
        return frontType;
    }

    /**
     * isShow is an int rather than a boolean, so callers compare it with a number; it also starts
     * at 0.
     */
    public int getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public String getNetUrl() {
        return netUrl;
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

    /**
     * typeName is held apart from type; neither setter touches the other, so keeping them matched
     * is up to the caller.
     */
    public String getTypeName() {
        return typeName;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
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
