/*
 * View contract exposing the selected lottery entries and a way to clear the list, plus lifecycle
 * callbacks.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.LotteryInfo;

import java.util.List;

public interface ChatRoomListView extends LifecycleCallbacks {

    List<LotteryInfo> getSelectedItems();

    void clearList();
}
