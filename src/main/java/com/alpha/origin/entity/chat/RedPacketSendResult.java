package com.alpha.origin.entity.chat;

/**
 * Reply of sending a chat red packet.
 */
public class RedPacketSendResult {
    private String redpacketId;

    public String getRedpacketId() {
        return redpacketId;
    }
}
