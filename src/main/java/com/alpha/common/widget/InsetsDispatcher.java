/*
 * A layout delegates its addView, addViewInLayout and dispatchApplyWindowInsets calls here. The
 * Callback reaches back for the parent, the super add methods and each child's gravity.
 * dispatchApplyWindowInsets stores the insets in lastInsets before giving each child a trimmed
 * copy, and the add methods reuse lastInsets for a new child. Before the first dispatch, a new
 * child gets no insets.
 */
package com.alpha.common.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Hands the window insets a layout gets to each of its children by the child's gravity: a child
 * pinned to one side (start, end, top, bottom) gets only that side's inset on that axis, a child
 * with no gravity on an axis gets both sides. Children added later get the last insets seen.
 */
public class InsetsDispatcher {
    private final Callback callback;
    private WindowInsets lastInsets;

    public InsetsDispatcher(Callback callback) {
        this.callback = callback;
    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        callback.addView(child, index, params);
        if (lastInsets != null) {
            dispatchToChild(child, lastInsets);
        }
    }

    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        boolean added = callback.addViewInLayout(child, index, params, preventRequestLayout);
        if (added && lastInsets != null) {
            dispatchToChild(child, lastInsets);
        }
        return added;
    }

    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        lastInsets = insets;
        ViewGroup parent = callback.getParentView();
        for (int i = 0; i < parent.getChildCount(); i++) {
            dispatchToChild(parent.getChildAt(i), insets);
        }
        // The parent reports the system window insets as consumed, since its children have already
        // had their share.
        return insets.consumeSystemWindowInsets();
    }

    private void dispatchToChild(View child, WindowInsets insets) {
        ViewGroup parent = callback.getParentView();
        // Start and end are resolved to left and right by the parent's layout direction, so END in
        // a right-to-left layout becomes LEFT.
        int gravity = Gravity.getAbsoluteGravity(callback.getGravity(child.getLayoutParams()), parent.getLayoutDirection());
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Only a child pinned to the opposite side loses an inset. BOTTOM|RIGHT keeps right and
        // bottom and zeroes left and top, while CENTER, FILL or no gravity keeps all four.
        int left = horizontal == Gravity.RIGHT ? 0 : insets.getSystemWindowInsetLeft();
        int right = horizontal == Gravity.LEFT ? 0 : insets.getSystemWindowInsetRight();
        int top = vertical == Gravity.BOTTOM ? 0 : insets.getSystemWindowInsetTop();
        int bottom = vertical == Gravity.TOP ? 0 : insets.getSystemWindowInsetBottom();
        child.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public abstract static class Callback {
        public abstract ViewGroup getParentView();

        public abstract int getGravity(ViewGroup.LayoutParams layoutParams);

        public abstract void addView(View view, int index, ViewGroup.LayoutParams layoutParams);

        public abstract boolean addViewInLayout(View view, int index, ViewGroup.LayoutParams layoutParams, boolean preventRequestLayout);
    }
}
