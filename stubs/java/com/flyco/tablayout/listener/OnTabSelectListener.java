package com.flyco.tablayout.listener;

// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by any registry).
public interface OnTabSelectListener {

    /** A tap on a tab other than the current one. */
    void onTabSelect(int position);

    /** A tap on the tab that is already current. */
    void onTabReselect(int position);
}
