/*
 * Bundles a long time value, a ChatSenderUser, a BetMessage and a message string, each with a
 * getter and a setter and no logic.
 */
package com.alpha.origin.entity.chat;

public class TodayWinningExtra {

    /**
     * Reads 0 until it is set; this class does not fix its unit.
     */
    private long time;
    private ChatSenderUser user;
    private BetMessage data;
    private String message;

    public BetMessage getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public ChatSenderUser getUser() {
        return user;
    }

    public void setData(BetMessage data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(ChatSenderUser user) {
        this.user = user;
    }


}
