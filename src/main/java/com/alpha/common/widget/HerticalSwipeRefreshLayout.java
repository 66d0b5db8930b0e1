/*
 * Adds nothing to FriendlySwipeRefreshLayout's touch handling and differs from it only by name.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SwipeRefreshLayout for screens mixing horizontal and vertical scrolling: sideways drags go to
 * the children, and only a drag that moves more down than across starts a refresh (the touch
 * handling of FriendlySwipeRefreshLayout).
 */
public class HerticalSwipeRefreshLayout extends FriendlySwipeRefreshLayout {
    public HerticalSwipeRefreshLayout(Context context) {
        // A null attribute set goes through the two-argument constructor, so instances built in
        // code get the same drag setup as inflated ones.
        this(context, null);
    }

    public HerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
