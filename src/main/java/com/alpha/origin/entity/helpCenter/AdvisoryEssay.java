/*
 * Read-only title and body of one article; either is null when the reply omits it.
 */
package com.alpha.origin.entity.helpCenter;

/**
 * One help article read by id.
 */
public class AdvisoryEssay {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
