/*
 * Plain mutable bean with six string fields: an image URL, a resource URL, an order number, a
 * status, a type and a chat video id. Each field has a getter and a setter, and there is no logic.
 * ChatVideoPage holds a list of these.
 */
package com.alpha.origin.entity.chat;

public class ImageMessage2 {

    private String imgUrl;
    /**
     * orderNum and status are kept as strings, so callers that order by number or compare statuses
     * must parse or compare text.
     */
    private String orderNum;
    private String status;
    private String type;
    private String chatVideoId;
    private String resourceUrl;

    public String getChatVideoId() {
        return chatVideoId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setChatVideoId(String chatVideoId) {
        this.chatVideoId = chatVideoId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
