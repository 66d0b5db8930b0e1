/*
 * Builds its content in the constructor: a centred progress bar 24 dp square, with half that as
 * padding above and below. With a wrapping height the footer is 48 dp tall, so at density 2.0 it
 * is a 48-pixel spinner in a 96-pixel row.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The footer shown while the next page of a list loads: a small spinner, centred.
 */
public class LoadMoreView extends FrameLayout {
    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int padding = size / 2;
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }
}
