/*
 * Describes an outgoing chat message by a type, a message id and an optional list of mentioned
 * users.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class ChatMessageRequest {
    private String type;
    private String messageUId;
    private List<MentionUser> toUser;

    public ChatMessageRequest() {

    }

    /**
     * Leaves toUser null, so call setToUser afterwards when mentions are needed.
     */
    public ChatMessageRequest(String type, String messageUId) {
        this.type = type;
        this.messageUId = messageUId;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public List<MentionUser> getToUser() {
        return toUser;
    }

    public String getType() {
        return type;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    /**
     * Stores the list by reference, not a copy.
     */
    public void setToUser(List<MentionUser> toUser) {
        this.toUser = toUser;
    }

    public void setType(String type) {
        this.type = type;
    }
}
