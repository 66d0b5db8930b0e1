/*
 * Hands measuring to a MaxDimensionMeasurer that is built in the constructor and set up from the
 * same XML attributes. onMeasure passes the specs to it, and the measurer calls back through a
 * callback that runs the superclass's measurement.
 */
package com.alpha.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

public class MaxDimensionDispatchInsetsFrameLayout extends DispatchInsetsFrameLayout {
    private final MaxDimensionMeasurer measurer;

    public MaxDimensionDispatchInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        measurer = new MaxDimensionMeasurer(new MaxDimensionMeasurer.MeasureCallback() {
            @Override
            @SuppressLint(value = {"WrongCall"})
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // This must name super.onMeasure explicitly, because this class's onMeasure would
                // pass the call straight back into the measurer and recurse.
                MaxDimensionDispatchInsetsFrameLayout.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        });

        initMeasurer(getContext(), attrs, 0, 0);
    }

    private void initMeasurer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        measurer.init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
