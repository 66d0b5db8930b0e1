package com.alpha.common.ui.fragment.chat;

/**
 * Screen-level callbacks for messages, loading and prize results.
 */
public interface ChatView {
    void showMessage(String message);

    void dismissLoading();

    void onPrizeResult(String periodNo, long prizeTime, boolean showToast);
}
