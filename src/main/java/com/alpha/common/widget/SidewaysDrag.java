/*
 * Decides whether a drag is sideways from the finger's total travel since the down point. down
 * must be called on ACTION_DOWN before isSideways is asked on later moves; without it the start
 * point stays at 0, 0.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells a sideways drag from an up-or-down one, for the layouts that leave sideways drags to their
 * children: a drag is sideways once the finger has moved past the touch slop and more across than
 * up or down since it went down.
 */
final class SidewaysDrag {
    private final int touchSlop;
    private float startX;
    private float startY;

    SidewaysDrag(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void down(MotionEvent ev) {
        startX = ev.getX();
        startY = ev.getY();
    }

    boolean isSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - startX);
        float dy = Math.abs(ev.getY() - startY);
        // With a slop of 8 px, a drift of 10 across and 6 down is sideways, while 10 across and 12
        // down is not.
        return dx > touchSlop && dx > dy;
    }
}
