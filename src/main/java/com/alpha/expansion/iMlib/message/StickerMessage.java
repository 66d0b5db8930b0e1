/*
 * A bare ExtraMessage with a factory: obtain fills content and extra in one call for sending, and
 * the byte constructor decodes a received sticker.
 */
package com.alpha.expansion.iMlib.message;

/**
 * A sticker sent from the emoji board; the sticker and its sender travel in the extra.
 */
public class StickerMessage extends ExtraMessage {

    public StickerMessage() {
    }

    public StickerMessage(byte[] data) {
        super(data);
    }

    public static StickerMessage obtain(String content, String extra) {
        StickerMessage message = new StickerMessage();
        message.setContent(content);
        message.setExtra(extra);
        return message;
    }
}
