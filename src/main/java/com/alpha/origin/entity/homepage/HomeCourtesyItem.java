/*
 * Carries one courtesy entry with the same fields as HomeContentItem plus a courtesyId, read and
 * written through plain accessors. The two classes share no supertype, so a field added to one
 * must be added to the other by hand if they are to stay alike.
 */
package com.alpha.origin.entity.homepage;

public class HomeCourtesyItem {

    private String content;
    private int contentType;
    private String courtesyId;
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

    public int getContentType() {
        return contentType;
    }

    /**
     * courtesyId is a String that stays null until it is set; nothing here checks that it is
     * non-empty or unique.
     */
    public String getCourtesyId() {
        return courtesyId;
    }

    public String getFrontType() {
        return frontType;
    }

    /**
     * isShow, like contentType and type, is an int that starts at 0, not a boolean.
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
     * typeName is independent of type; changing one leaves the other as it was.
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

    public void setCourtesyId(String courtesyId) {
        this.courtesyId = courtesyId;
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
