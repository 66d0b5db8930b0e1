/*
 * Decides for each gesture whether the refresh layout may intercept. horizontalDrag is set on the
 * first move the SidewaysDrag judges sideways, and cleared on down, up and cancel. While it is
 * set, every move returns false without reaching SwipeRefreshLayout's interception.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (pagers, horizontal lists):
 * it only takes a gesture for the pull-to-refresh once the finger moves more down than across.
 */
public class FriendlySwipeRefreshLayout extends SwipeRefreshLayout {
    private final SidewaysDrag drag;
    private boolean horizontalDrag;

    public FriendlySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FriendlySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drag = new SidewaysDrag(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is compared without masking, so secondary-pointer events match no case and go
        // straight to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down is both recorded here and passed to super, so the refresh layout still
                // gets its starting point.
                drag.down(ev);
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                // Once a drag is seen to be sideways it stays the child's until the finger lifts.
                if (drag.isSideways(ev)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
