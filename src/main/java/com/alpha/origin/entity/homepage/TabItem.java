/*
 * Holds one tab's content, content type, picture address, selected and unselected values, target
 * address and title as a plain bean with no logic.
 */
package com.alpha.origin.entity.homepage;

public class TabItem {
    /**
     * The field name starts with a capital C. setContent's parameter content differs in case, so
     * the assignment reaches the field without this.
     */
    private String Content;
    private int contentType;
    private String contextPicUrl;
    /**
     * selected and unselected are strings, not booleans; this class does not interpret them.
     */
    private String selected;
    private String targetUrl;
    private String title;
    private String unSelected;

    public String getContent() {
        return Content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContextPicUrl() {
        return contextPicUrl;
    }

    public String getSelected() {
        return selected;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUnSelected() {
        return unSelected;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContextPicUrl(String contextPicUrl) {
        this.contextPicUrl = contextPicUrl;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnSelected(String unSelected) {
        this.unSelected = unSelected;
    }
}
