/*
 * Draws a block in arcColor whose bottom edge is a downward curve: a rectangle fills the upper
 * part, and a closed quadratic curve below it forms the arc. The width and height fields are set
 * only in onMeasure, and every draw reads them.
 */
package com.alpha.common.widget;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ArcView extends View {

    /**
     * Read from attributes in pixels with a default of 0, which leaves a flat bottom edge.
     */
    private int arcHeight;
    private int arcColor;
    private Paint paint;
    private Rect rect;
    private Path path;
    private int height, width;

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        arcHeight = ta.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        arcColor = ta.getColor(R.styleable.ArcView_arcColor, ContextCompat.getColor(context, R.color.accent));
        ta.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // width and height are still 0 when this runs, so the rect is resized to the measured
        // size on each draw.
        rect = new Rect(0, 0, width, this.height - arcHeight);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arcColor);
        // With height 200 and arcHeight 40, the rectangle spans 0 to 160.
        rect.set(0, 0, width, this.height - arcHeight);
        canvas.drawRect(rect, paint);
        // The path is reset so every draw builds one fresh curve for the current size.
        path.reset();
        path.moveTo(0, this.height - arcHeight);
        // The control point at the bottom centre pulls the curve's midpoint to height minus
        // arcHeight/2, so in that example the lowest point is 180, not 200.
        path.quadTo(width / 2, this.height, width, this.height - arcHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only exact specs update width and height; otherwise the previous values are kept, and
        // these start at 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        //高度跟宽度处理方式一样
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

}
