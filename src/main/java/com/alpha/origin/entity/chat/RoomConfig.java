/*
 * Plain mutable bean of room settings held as four strings, ryRoomId, banSpeakTime, bankLevel and
 * quickDialogue, each with a getter and a setter.
 */
package com.alpha.origin.entity.chat;

public class RoomConfig {

    private String ryRoomId;
    /**
     * banSpeakTime and bankLevel are strings, so any numeric use of them needs parsing by the
     * caller.
     */
    private String banSpeakTime;
    private String bankLevel;
    private String quickDialogue;

    public String getBanSpeakTime() {
        return banSpeakTime;
    }

    public String getBankLevel() {
        return bankLevel;
    }

    public String getQuickDialogue() {
        return quickDialogue;
    }

    public String getRyRoomId() {
        return ryRoomId;
    }

    public void setBanSpeakTime(String banSpeakTime) {
        this.banSpeakTime = banSpeakTime;
    }

    public void setBankLevel(String bankLevel) {
        this.bankLevel = bankLevel;
    }

    public void setQuickDialogue(String quickDialogue) {
        this.quickDialogue = quickDialogue;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }
}
