/*
 * Strokes a 90-degree arc that curves from the view's bottom-left corner up to its top-right
 * corner.
 */
package com.alpha.common.widget;

import app.helper.ViewAnimator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class QuarterCircleStrokeView extends View {

    private Paint paint;

    public QuarterCircleStrokeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setStrokeWidth(ViewAnimator.dpToPx(1.5f, getContext()));
        paint.setColor(Color.parseColor("#9f2520"));
        paint.setStyle(Paint.Style.STROKE);
        // The oval is twice the view's size, so its centre sits on the bottom-right corner.
        // Starting at 180 degrees and sweeping 90 traces its top-left quarter. Half the stroke
        // width reaches past the left and top edges where the arc meets them.
        canvas.drawArc(0, 0, width * 2, height * 2, 180f, 90f, false, paint);

    }
}
