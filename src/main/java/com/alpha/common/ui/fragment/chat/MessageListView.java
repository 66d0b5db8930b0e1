/*
 * Receives loaded messages together with the unread total and an isNewOrder flag.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.origin.entity.chat.ImageMessage2;

import java.util.List;

public interface MessageListView {
    void onDataLoaded(int totalUnread, List<ImageMessage2> messages, boolean isNewOrder);

}
