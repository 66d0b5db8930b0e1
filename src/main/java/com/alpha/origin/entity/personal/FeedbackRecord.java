/*
 * Plain holder for one feedback entry: attachment, content, creation time, creator code, reply,
 * status and title, all Strings with getters and setters.
 */
package com.alpha.origin.entity.personal;

/**
 * 用户反馈
 */
public class FeedbackRecord {
    private String attachment;
    private String content;
    /**
     * Kept as a String, unlike the long login time in LoginRecord, so it is shown or parsed
     * exactly as received.
     */
    private String createTime;
    private String createUserCode;
    private String reply;
    /**
     * The field and its accessors are spelled stauts, and anything that matches by property name
     * must use that spelling exactly.
     */
    private String stauts;
    private String title;

    public FeedbackRecord() {}

    public String getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getReply() {
        return reply;
    }

    public String getStauts() {
        return stauts;
    }

    public String getTitle() {
        return title;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
