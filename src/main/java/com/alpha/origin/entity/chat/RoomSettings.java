/*
 * Holds four room setting strings with getters and setters and no checks between them.
 */
package com.alpha.origin.entity.chat;

public class RoomSettings {
    private String type;
    /**
     * Type and bankLevel share names with ChatRoom fields, but nothing here copies values to or
     * from a ChatRoom.
     */
    private String bankLevel;
    private String speechMode;
    private String rongyunChatId;

    /**
     * Leaves every field null.
     */
    public RoomSettings() {
    }


    public String getBankLevel() {
        return bankLevel;
    }

    public String getRongyunChatId() {
        return rongyunChatId;
    }

    public String getSpeechMode() {
        return speechMode;
    }

    public String getType() {
        return type;
    }

    public void setBankLevel(String bankLevel) {
        this.bankLevel = bankLevel;
    }

    public void setRongyunChatId(String rongyunChatId) {
        this.rongyunChatId = rongyunChatId;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
