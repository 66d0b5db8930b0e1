/*
 * Combines StrokeTextView's outline with square measuring: the width spec is passed for the height
 * too, and the outline copy is measured with that same pair.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An outlined text view whose height always equals its measured width.
 */
public class StrokeSquareTextView extends StrokeTextView {
    public StrokeSquareTextView(Context context) {
        super(context);
    }

    public StrokeSquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
