/*
 * Callback through which a presenter delivers the loaded list of chat users.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.origin.entity.chat.ChatUser2;

import java.util.List;

public interface ChatListView2 {
    void onDataLoaded(List<ChatUser2> items);
}
