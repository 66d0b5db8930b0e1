/*
 * Adds no fields to ExtraMessage: the empty constructor builds a notice to fill in and send, and
 * the byte constructor decodes a received one.
 */
package com.alpha.expansion.iMlib;

import com.alpha.expansion.iMlib.message.ExtraMessage;

/**
 * A server notice carried as a custom message; its extra is the JSON with the notice "type" that
 * ImReceiveMessageListener handles.
 */
public class CustomizeMessage extends ExtraMessage {

    public CustomizeMessage() {
    }

    public CustomizeMessage(byte[] data) {
        super(data);
    }
}
