/*
 * TextView whose height is measured against the width spec, so an exact width produces an equal
 * height.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 正方形文本视图
 */
public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too: with EXACTLY 120px, the view becomes
        // 120 × 120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
