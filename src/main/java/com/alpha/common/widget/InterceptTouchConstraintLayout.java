/*
 * A ConstraintLayout that claims every touch stream at the intercept stage, starting from the down
 * event. Its children therefore receive no touch events, and the layout's own onTouchEvent handles
 * them instead.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @ClassName InterceptTouchConstraintLayout
 * @Description 拦截所有触摸事件、不分发给子视图的 ConstraintLayout
 */
public class InterceptTouchConstraintLayout extends ConstraintLayout {

    public InterceptTouchConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
