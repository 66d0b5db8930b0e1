/*
 * Receives the outcome of loading red-packet receive records: data, empty or error.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.origin.entity.chat.RedpacketReceiveRecord;

public interface HistoryView {
    void onHistoryLoaded(RedpacketReceiveRecord data);

    void onHistoryEmpty();

    void onHistoryError();
}
