/*
 * Declares a page count and an icon resource id for each page index.
 */
package com.alpha.origin.widget.viewpagerindicator;

/**
 * A pager adapter that names an icon per page for IconPageIndicator (the ViewPagerIndicator
 * interface the app vendors in this package).
 */
public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
