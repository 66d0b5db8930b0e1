/*
 * Defines the main home screen's display calls for loading, messages, tabs, menus, banner, refresh
 * and empty states, the red dot and the chat buttons, along with getters for the user's and chat
 * room's identity values. It extends LifecycleCallbacks.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;
import com.alpha.origin.entity.chat.ChatRoom;

public interface HomeMainView extends LifecycleCallbacks {

    void hideLoading();

    void showMessage(String message);

    void setTabEnabled(boolean isDemo, boolean isChat);

    void updateMenuVisibility(boolean showMenu1, boolean showMenu2, boolean showMenu3, boolean showMenu4);

    void setBannerVisible(boolean visible);

    void refreshList();

    void showNetworkError();
    void setRefreshing(boolean refreshing);
    void showEmptyState();

    /**
     * These getters let a caller read the nickname, avatar, channel, session, user and room values
     * from the screen.
     */
    String getNickname();
    String getAvatarUrl();
    String getChannelName();
    String getSessionId();
    String getUserId();
    String getRoomId();

    void updateButtons(boolean isChatScroll, boolean isScrollDown);
    void setRedDotVisible(boolean visible);
    void sendMessage(String text, ChatRoom alphaInfo);
}
