/*
 * Receives a page of records, the total count and the append flag.
 */
package com.alpha.common.ui.fragment.chat;

import app.balance.request.BettingInfo;

import java.util.List;

public interface ChatListView {

    void showList(int total, List<BettingInfo> list, boolean append);
}
