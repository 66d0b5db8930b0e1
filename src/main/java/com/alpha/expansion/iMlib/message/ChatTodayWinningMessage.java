/*
 * Adds nothing to ExtraMessage; the card's data travels entirely in the extra string.
 */
package com.alpha.expansion.iMlib.message;

/**
 * A shared "today's winnings" card; its extra is TodayWinningExtra JSON.
 */
public class ChatTodayWinningMessage extends ExtraMessage {

    public ChatTodayWinningMessage() {
    }

    public ChatTodayWinningMessage(byte[] data) {
        super(data);
    }
}
