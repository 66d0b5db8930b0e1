/*
 * Holds one notice entry inside NoticeEntity's items list, as a plain mutable bean whose fields
 * are set and read through its getters and setters, with no validation.
 */
package app.cache;

public class NoticeItem {
    /**
     * String fields start as null and stay so until set, so readers must allow null.
     */
    private String content;
    private String author;
    /**
     * 时间戳
     **/
    private long timestamp;
    private String title;
    /**
     * 跳转地址
     **/
    private String url;
    /**
     * 简介
     **/
    private String summary;
    /**
     * 副标题
     **/
    private String subtitle;
    /**
     * 标签
     **/
    private String tag;

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns 0 when never set; this class fixes no unit for it.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
