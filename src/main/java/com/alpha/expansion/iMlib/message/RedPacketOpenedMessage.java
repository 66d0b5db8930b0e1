/*
 * Adds nothing to ExtraMessage; the details of the opening travel in content and extra.
 */
package com.alpha.expansion.iMlib.message;

/**
 * Tells the room that a red packet was opened.
 */
public class RedPacketOpenedMessage extends ExtraMessage {

    public RedPacketOpenedMessage() {
    }

    public RedPacketOpenedMessage(byte[] data) {
        super(data);
    }
}
