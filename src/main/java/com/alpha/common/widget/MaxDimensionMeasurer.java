/*
 * The owning view calls init from its constructor to read the two limits, then routes its
 * onMeasure through measure. The callback then runs the view's own measuring with the capped
 * specs. Without init, both limits stay 0 and the specs pass through unchanged.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Caps a view's measured size at the android:maxWidth and android:maxHeight its layout sets, then
 * hands the capped specs to the view's own measuring through the callback.
 */
public class MaxDimensionMeasurer {
    private static final int[] ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight};
    private final MeasureCallback callback;
    private int maxWidth;
    private int maxHeight;

    public MaxDimensionMeasurer(MeasureCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        maxWidth = array.getDimensionPixelSize(0, 0);
        maxHeight = array.getDimensionPixelSize(1, 0);
        // The TypedArray is recycled at once, and only the two pixel sizes are kept.
        array.recycle();
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        callback.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight));
    }

    /** A max of 0 means no cap. */
    private static int cap(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            // An unbounded spec becomes an upper bound at the max, so the view may still come out
            // smaller than the max.
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        // Bounded specs keep their mode: EXACTLY 500 with a max of 300 becomes EXACTLY 300, while
        // AT_MOST 200 stays AT_MOST 200.
        return View.MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    public abstract static class MeasureCallback {
        public abstract void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    }
}
