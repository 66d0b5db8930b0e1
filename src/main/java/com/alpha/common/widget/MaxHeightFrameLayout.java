/*
 * Caps the height this FrameLayout can measure to, using an XML maxHeight together with a fraction
 * of the screen height. The constructor reads the attributes and then clamps, and onMeasure
 * applies the resulting cap to the incoming spec.
 */
package com.alpha.common.widget;

import com.alpha.book.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class MaxHeightFrameLayout extends FrameLayout {

    /**
     * Fraction of the screen height used as the cap. It stays 0.6 unless the XML sets
     * maxHeightRatio.
     */
    private float maxHeightRatio = 0.6f;
    private float maxHeight = 0;

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        clampMaxHeight();
    }

    private int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Uses ratio times screen height, or the smaller of that and the XML maxHeight when maxHeight
     * is positive. With a 2000px screen and ratio 0.6, a maxHeight of 1500 becomes 1200, while 800
     * stays 800. This runs once in the constructor, so a later change in screen height does not
     * update the cap.
     */
    private void clampMaxHeight() {
        if (maxHeight <= 0) {
            maxHeight = maxHeightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, maxHeightRatio * getScreenHeight(getContext()));
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        int count = array.getIndexCount();
        // Only the attributes present in the XML are visited, so missing ones keep the field
        // defaults.
        for (int i = 0; i < count; ++i) {
            int index = array.getIndex(i);
            if (index == R.styleable.MaxHeightFrameLayout_maxHeightRatio)
                maxHeightRatio = array.getFloat(index, 0.6f);
            else if (index == R.styleable.MaxHeightFrameLayout_maxHeight)
                maxHeight = array.getDimension(index, 0);
        }
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            height = height <= maxHeight ? height : (int) maxHeight;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = height <= maxHeight ? height : (int) maxHeight;
        }
        if (mode == MeasureSpec.AT_MOST) {
            height = height <= maxHeight ? height : (int) maxHeight;
        }
        // The mode is kept. An EXACTLY spec of 1500 with a cap of 1200 therefore yields exactly
        // 1200, while an AT_MOST spec only has its upper bound lowered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
