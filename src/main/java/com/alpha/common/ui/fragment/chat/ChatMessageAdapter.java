/*
 * Stores a room id through setRoomId on top of the IM library's message list adapter; everything
 * else is MessageListAdapter's own behaviour.
 */
package com.alpha.common.ui.fragment.chat;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * Message list of a chat room; the room id tells the item providers which room they show.
 */
public class ChatMessageAdapter extends MessageListAdapter {
    private String roomId;

    public ChatMessageAdapter(Context context) {
        super(context);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
