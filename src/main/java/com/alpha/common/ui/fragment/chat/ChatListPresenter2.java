/*
 * Contract for loading a conversation's chat user list, together with lifecycle callbacks.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

public interface ChatListPresenter2 extends LifecycleCallbacks {
    void loadChatList(String chatId, String targetId, boolean isRefresh);
}
