/*
 * Records each down in SidewaysDrag and asks it on every move whether the gesture is sideways. A
 * sideways move is not intercepted, which leaves it to the child list.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that holds horizontal lists: it only takes a drag for itself once the finger
 * moves more up or down than across, so the lists inside keep their sideways scrolling.
 */
public class RecyclerScrollView extends NestedScrollView {
    private final SidewaysDrag drag;

    public RecyclerScrollView(Context context) {
        this(context, null);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drag = new SidewaysDrag(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drag.down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // No flag is kept here, unlike in FriendlySwipeRefreshLayout, so each move is
                // judged anew. A drag that turns vertical later can still be taken by the scroll
                // view.
                if (drag.isSideways(ev)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
