/*
 * getRedpacketId returns the field redpacketChatId; the getter and field names differ.
 */
package com.alpha.origin.entity.chat;

/**
 * Reply of sending a chat red packet.
 */
public class RedPacketSendResult {
    private String redpacketChatId;

    public String getRedpacketId() {
        return redpacketChatId;
    }
}
