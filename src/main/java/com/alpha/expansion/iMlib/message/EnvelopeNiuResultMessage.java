/*
 * A bare ExtraMessage type; the round result travels in its content and extra.
 */
package com.alpha.expansion.iMlib.message;

/**
 * The result of a niuniu red-envelope game round.
 */
public class EnvelopeNiuResultMessage extends ExtraMessage {

    public EnvelopeNiuResultMessage() {
    }

    public EnvelopeNiuResultMessage(byte[] data) {
        super(data);
    }
}
