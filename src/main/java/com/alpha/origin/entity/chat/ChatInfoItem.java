/*
 * Two read-only strings; data stays raw JSON text and is not parsed here.
 */
package com.alpha.origin.entity.chat;

/**
 * Chat extra data for one language: the languages it is for and its JSON text.
 */
public class ChatInfoItem {
    private String lang;
    private String data;

    public String getLang() {
        return lang;
    }

    public String getData() {
        return data;
    }
}
