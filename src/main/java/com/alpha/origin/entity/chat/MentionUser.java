/*
 * Holds only the mentioned user's id, read-only; null when absent.
 */
package com.alpha.origin.entity.chat;

/**
 * User mentioned in a chat message.
 */
public class MentionUser {
    private String id;

    public String getId() {
        return id;
    }
}
