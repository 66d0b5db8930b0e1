package com.alpha.common.ui.fragment.chat;

import com.alpha.origin.entity.chat.RedpacketReceiveRecord;

/**
 * Listener for list item selection, removal, refresh and envelope record updates.
 */
public interface MessageActionListener {
    void onItemSelected(int position);
    void onItemRemoved(int position);
    void onListRefreshed();
    void onItemUpdated(int position, RedpacketReceiveRecord envelope);
}
