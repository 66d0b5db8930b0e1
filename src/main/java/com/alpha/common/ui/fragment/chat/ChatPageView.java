/*
 * Callbacks a list presenter uses to show loaded content or reveal the footer.
 */
package com.alpha.common.ui.fragment.chat;

public interface ChatPageView {
    void showContent();

    void showLoading();
}
