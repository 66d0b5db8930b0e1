/*
 * Callbacks a screen implements to show a list of pay channels, or an empty state when there are
 * none.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.origin.entity.charge.PayChannel;

import java.util.List;

public interface ChannelListView {
    void showChannelList(List<PayChannel> payChannels);
    
    void showEmptyChannels();
}
