package com.alpha.common.ui.fragment.homePage;

/**
 * Tags fragments that act as home page tabs.
 */
public interface HomeTabMarker {
    /* marker interface */
}
