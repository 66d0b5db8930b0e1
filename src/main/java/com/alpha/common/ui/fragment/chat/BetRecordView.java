/*
 * Callback contract that reports the result of placing a bet as a code, a count and a success
 * flag.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

public interface BetRecordView extends LifecycleCallbacks {
    void onPlaceBetResult(int code, int count, boolean success);
}
