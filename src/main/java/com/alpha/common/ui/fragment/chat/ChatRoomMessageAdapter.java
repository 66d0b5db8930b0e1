/*
 * Adds a bankerRoom flag, set through setBankerRoom, to the IM library's message list adapter; the
 * flag stays false until it is set.
 */
package com.alpha.common.ui.fragment.chat;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * Message list of a room that may be a banker room.
 */
public class ChatRoomMessageAdapter extends MessageListAdapter {
    private boolean bankerRoom;

    public ChatRoomMessageAdapter(Context context) {
        super(context);
    }

    public void setBankerRoom(boolean bankerRoom) {
        this.bankerRoom = bankerRoom;
    }
}
