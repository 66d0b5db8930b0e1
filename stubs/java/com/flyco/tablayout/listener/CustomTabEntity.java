package com.flyco.tablayout.listener;

// Stand-in for FlycoTabLayout's CustomTabEntity (not served by any registry): one tab's title and icons.
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
