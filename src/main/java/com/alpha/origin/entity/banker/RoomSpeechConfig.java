/*
 * Holds a room's speechMode and ryRoomId as two strings, stored and returned as set, with no check
 * that either one is present.
 */
package com.alpha.origin.entity.banker;

public class RoomSpeechConfig {
    private String speechMode;
    private String ryRoomId;

    public String getSpeechMode() {
        return speechMode;
    }

    public String getRyRoomId() {
        return ryRoomId;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }
}
