/*
 * Has no empty constructor: a join notice is either built straight from its text or decoded from
 * bytes.
 */
package com.alpha.expansion.iMlib.message;

/**
 * The notice shown in a room when a user joins it; the content is the notice text.
 */
public class ChatRoomJoinMessage extends ExtraMessage {

    public ChatRoomJoinMessage(String content) {
        setContent(content);
    }

    public ChatRoomJoinMessage(byte[] data) {
        super(data);
    }
}
