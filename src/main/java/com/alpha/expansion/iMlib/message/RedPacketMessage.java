/*
 * A bare ExtraMessage type; everything about the packet travels in its extra string.
 */
package com.alpha.expansion.iMlib.message;

/**
 * A chat-room red packet; its extra is the packet's ChatMessageInfo JSON.
 */
public class RedPacketMessage extends ExtraMessage {

    public RedPacketMessage() {
    }

    public RedPacketMessage(byte[] data) {
        super(data);
    }
}
