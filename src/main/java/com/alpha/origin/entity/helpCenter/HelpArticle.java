package com.alpha.origin.entity.helpCenter;

/**
 * One help or notice article: title, id and creation time (epoch milliseconds).
 */
public class HelpArticle {
    private String title;
    private String essayId;
    private long createDate;

    public String getTitle() {
        return title;
    }

    public String getEssayId() {
        return essayId;
    }

    public long getCreateDate() {
        return createDate;
    }
}
