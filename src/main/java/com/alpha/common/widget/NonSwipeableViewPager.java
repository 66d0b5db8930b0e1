/*
 * Inherits NoScrollViewPager's touch overrides unchanged, and its constructors only pass through,
 * so both classes page the same way.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager the user cannot swipe; the screen changes pages from its tabs (the touch handling
 * of NoScrollViewPager).
 */
public class NonSwipeableViewPager extends NoScrollViewPager {
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
