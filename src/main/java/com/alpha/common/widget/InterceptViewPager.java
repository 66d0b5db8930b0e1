/*
 * A ViewPager whose interception can be narrowed with setIsEnabled(false). While disabled, it
 * declines to intercept moves that head left, which leaves them to the children. All other events
 * still go through the normal ViewPager interception, and while enabled it behaves like a plain
 * ViewPager.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * @ClassName InterceptViewPager
 * @Description 关闭后不拦截向左滑动的 ViewPager
 */
public class InterceptViewPager extends ViewPager {

    private boolean interceptEnabled = true;

    private float lastTouchX;

    public InterceptViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: lastTouchX 300 and a current x of 280 give -20, so the move is not
                    // intercepted. lastTouchX is left unchanged here, so later moves are still
                    // measured from the last point that was not heading left.
                    if (ev.getX() - lastTouchX < 0) {
                        return false;
                    } else {
                        lastTouchX = ev.getX();
                    }
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setIsEnabled(boolean isEnabled) {
        interceptEnabled = isEnabled;
    }
}
