package com.alpha.common.widget.trend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import trend.draw.TrendRenderer;

/**
 * Shows a trend chart drawn by a TrendRenderer: the renderer's frozen header and left column stay
 * put while the content is dragged within the limits the renderer computes, and pinching scales
 * the whole table between the renderer's scale limits. A fresh chart opens at its newest rows
 * (the bottom); after a drag the rows snap to whole row heights under the header.
 */
public class LottoTrendView extends View {
    private TrendRenderer chart;
    private boolean initialized;
    private float scale = 1f;
    private int offsetX;
    private int offsetY;
    private int nowY;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public LottoTrendView(Context context) {
        this(context, null);
    }

    public LottoTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (chart == null) {
                    return false;
                }
                float[] limits = chart.getScales();
                scale = Math.max(limits[0], Math.min(limits[1], scale * detector.getScaleFactor()));
                chart.computeScale(scale, getWidth(), getHeight());
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    /** Marks the view to lay the chart out again, and go back to its newest rows, on next draw. */
    public static void setInitialized(LottoTrendView view, boolean initialized) {
        if (view != null) {
            view.initialized = initialized;
        }
    }

    public void setChart(TrendRenderer chart) {
        this.chart = chart;
        initialized = false;
        invalidate();
    }

    /** The height of one row, in unscaled pixels, as the chart lays it out. */
    public void setNowY(int nowY) {
        this.nowY = nowY;
    }

    public float getScale() {
        return scale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initialized = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!initialized) {
            chart.layout(getContext(), getWidth(), getHeight(), scale);
            if (!chart.isLayoutReady()) {
                return;
            }
            chart.computeScale(scale, getWidth(), getHeight());
            float[] limits = chart.getScales();
            scale = Math.max(limits[0], Math.min(limits[1], scale));
            chart.computeScale(scale, getWidth(), getHeight());
            int[] offsets = chart.getOffsets();
            offsetX = offsets[1];
            offsetY = chart.getOverflow()[1] ? offsets[2] : offsets[3];
            initialized = true;
        }
        chart.draw(canvas, offsetX, offsetY, getWidth(), getHeight(), scale);
    }

    /** offsets: [0] leftmost x, [1] rightmost x, [2] topmost y, [3] lowest y of the content. */
    private void clampOffsets() {
        int[] offsets = chart.getOffsets();
        boolean[] overflow = chart.getOverflow();
        offsetX = overflow[0] ? Math.max(offsets[0], Math.min(offsets[1], offsetX)) : offsets[1];
        offsetY = overflow[1] ? Math.max(offsets[2], Math.min(offsets[3], offsetY)) : offsets[3];
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chart == null || !chart.isEnabled() || !initialized) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                chart.onTouchDown(event, x, y, offsetY, getHeight(), scale);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    offsetX += (int) (x - lastX);
                    offsetY += (int) (y - lastY);
                    clampOffsets();
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                snapToRow();
                if (chart.onTouchUp(event, x, y, offsetY, getHeight(), scale)) {
                    invalidate();
                }
                break;
        }
        return true;
    }

    private void snapToRow() {
        float rowHeight = nowY * scale;
        if (rowHeight < 1 || !chart.getOverflow()[1]) {
            return;
        }
        int top = chart.getOffsets()[3];
        offsetY = top + Math.round(Math.round((offsetY - top) / rowHeight) * rowHeight);
        clampOffsets();
        invalidate();
    }
}
