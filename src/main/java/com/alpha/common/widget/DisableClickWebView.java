/*
 * Returns false from dispatchTouchEvent, so no touch reaches the page or its links. The parent
 * sees the down unhandled and handles the gesture with its own click and scroll logic.
 */
package com.alpha.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A web view that only shows content: it takes no touches, so taps reach the row or card it
 * sits in.
 */
public class DisableClickWebView extends FixedWebView {
    public DisableClickWebView(Context context) {
        super(context);
    }

    public DisableClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This also returns false for a direct call, so the web view never consumes a touch either
        // way.
        return false;
    }
}
