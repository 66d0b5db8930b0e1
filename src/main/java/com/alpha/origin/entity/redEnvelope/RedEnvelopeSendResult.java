/*
 * Holds only the mainId of the sent envelope; null if absent.
 */
package com.alpha.origin.entity.redEnvelope;

/**
 * Reply of sending a red envelope in a game room.
 */
public class RedEnvelopeSendResult {
    private String mainId;

    public String getMainId() {
        return mainId;
    }
}
