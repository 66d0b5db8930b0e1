/*
 * Grid RecyclerView that sets its own GridLayoutManager from XML attributes and measures to its
 * full content height. After the children are drawn, it strokes separator lines over them: a right
 * line between columns and a bottom line between rows, each inset by lineMargin.
 */
package com.alpha.common.widget;

import com.alpha.book.R;
import app.helper.ViewAnimator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带网格分隔线的RecyclerView，测量时展开全部高度
 */
public class NestingLineMarginRecyclerView extends RecyclerView {
    private int lineMargin;
    private float lineWidth;

    public NestingLineMarginRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestingLineMarginRecyclerView, defStyleAttr, 0);
        // Defaults to 0.5dp converted to pixels and then truncated to an int, so at density 1 the
        // inset becomes 0.
        lineMargin = (int) typedArray.getDimension(R.styleable.NestingLineMarginRecyclerView_lineMargin, ViewAnimator.dpToPx(0.5f, getContext()));
        // Read as a plain float and used directly as the stroke width in pixels.
        lineWidth = typedArray.getFloat(R.styleable.NestingLineMarginRecyclerView_lineWidth, 1.0f);
        int spanCount = typedArray.getInt(R.styleable.NestingLineMarginRecyclerView_spanCount, 3);
        setLayoutManager(new GridLayoutManager(context, spanCount));
        typedArray.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() <= 0) {
            return;
        }
        View itemView = getChildAt(0);
        // The column count is worked out from the first child's width, not read from the layout
        // manager. A view 900px wide with 300px items gives 3.
        int spanCount = getWidth() / itemView.getWidth();


        int childCount = getChildCount();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.grid_line));
        paint.setStrokeWidth(lineWidth);

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Items in the last column get only a bottom line. Items in an incomplete final row
            // get only a right line: with 7 items and 3 columns the threshold is 7 - 1 = 6, so
            // only the seventh item matches. When the count divides evenly, the threshold equals
            // the count and the final row is drawn like any other row.
            if ((i + 1) % spanCount == 0) {
                canvas.drawLine(view.getLeft() + lineMargin, view.getBottom(), view.getRight() - lineMargin, view.getBottom(), paint);
                continue;
            }
            //最后一排
            if (i + 1 > childCount - childCount % spanCount) {
                canvas.drawLine(view.getRight(), view.getTop() + lineMargin, view.getRight(), view.getBottom() - lineMargin, paint);
                continue;
            }
            canvas.drawLine(view.getRight(), view.getTop() + lineMargin, view.getRight(), view.getBottom() - lineMargin, paint);
            canvas.drawLine(view.getLeft() + lineMargin, view.getBottom(), view.getRight() - lineMargin, view.getBottom(), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same unbounded AT_MOST height as NestingGridView, so every row is measured and
        // the view grows to hold them all.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
