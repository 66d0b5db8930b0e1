package com.flyco.tablayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

// Part of the FlycoTabLayout stand-ins (CommonTabLayout, SlidingTabLayout): what a tap on a tab does.
final class TabClick {

    private TabClick() {
    }

    /**
     * A tap on the tab at position: when it is not the current tab, select makes it current and
     * the listener hears onTabSelect; on the current tab the listener hears onTabReselect.
     */
    static void onClick(boolean current, int position, Runnable select, OnTabSelectListener listener) {
        if (!current) {
            select.run();
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }
}
