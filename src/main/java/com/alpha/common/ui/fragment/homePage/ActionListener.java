/*
 * Declares one callback that delivers a loaded payment channel's details.
 */
package com.alpha.common.ui.fragment.homePage;

public interface ActionListener {
    void onPayChannelsLoaded(
            String type,
            String content,
            String title,
            String productType
    );
}
