/*
 * Callback for a loaded page of betting records with its total and append flag.
 */
package com.alpha.common.ui.fragment.banker;

import java.util.List;

import app.balance.request.BettingInfo;

public interface BankerRecordListener {
    void onRecordsLoaded(int total, List<BettingInfo> records, boolean isMore);
}
