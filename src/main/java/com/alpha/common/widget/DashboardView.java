/*
 * Draws a gauge of three concentric arcs starting at 146 degrees and spanning 249, plus a progress
 * arc over the outer ring whose sweep setProgress animates up from 0. All geometry comes from the
 * width: each ring's box is the width-by-width square inset by a fixed amount.
 */
package com.alpha.common.widget;

import com.alpha.book.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DashboardView extends View {

  /**
   * Stroke width in pixels for the outer ring and the progress arc; the outer box is inset by the
   * same amount.
   */
  private final float strokeWidth = 12;
  private float innerStrokeWidth = 5;
  private RectF outerRect;
  private RectF middleRect;
  private RectF innerRect;
  private float ringOffset = 22;
  private final float startAngle = 146;
  private final float sweepAngle = 249;
  private float progressSweep = 0;
  private int animationDuration = 2000;

  public DashboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * A new Paint is built on each call; colorId receives an already resolved color value.
   */
  private void drawArc(Canvas canvas, RectF rect, int colorId, float strokeWidth, final float startAngle, final float sweepAngle) {
    Paint paint = new Paint();
    paint.setColor(colorId);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
  }

  /**
   * Draws the progress arc: same box and start angle as the outer ring, with progressSweep as the
   * sweep, so it overlays that ring from its start.
   */
  private void drawBackground(Canvas canvas, RectF rect) {
    Paint paint = new Paint();
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(ContextCompat.getColor(getContext(), R.color.dashboardProgress));
    canvas.drawArc(rect, startAngle, progressSweep, false, paint);
  }

  private void updateProgress(final ValueAnimator animator) {
    progressSweep = (float) animator.getAnimatedValue();
    invalidate();
  }

  private void animateSweep(final float oldSweep, final float newSweep, final int duration) {
    ValueAnimator va = ValueAnimator.ofFloat(oldSweep, newSweep);
    va.setDuration(duration);
    va.setTarget(progressSweep);
    va.addUpdateListener(this::updateProgress);
    va.start();
  }

  public void setProgress(final int dayNumber, final int pos) {
    int currentPosition = pos > dayNumber ? dayNumber : pos;
    // Clamps pos to dayNumber and scales the ratio to the full sweep: dayNumber 10 and pos 4 give
    // 0.4 * 249 = 99.6 degrees. Each call animates from 0 over 2000 ms, not from the current
    // sweep.
    final float sweep = (((float) currentPosition / dayNumber) * sweepAngle);
    animateSweep(0, sweep, animationDuration);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Halving and doubling an int drops a pixel on odd widths, and height is never read.
    int currentWidth = getWidth() / 2;

    //outer
    outerRect = new RectF(strokeWidth, strokeWidth, currentWidth * 2.0f - strokeWidth, currentWidth * 2.0f - strokeWidth);
    drawArc(canvas, outerRect,
        ContextCompat.getColor(getContext(), R.color.dashboardOuter),
        strokeWidth, startAngle, sweepAngle);
    drawBackground(canvas, outerRect);

    //middle
    middleRect = new RectF(strokeWidth == innerStrokeWidth ? 0 + ringOffset + 11 : 0 + ringOffset + 11f,
        strokeWidth == innerStrokeWidth ? 0 + ringOffset + 11 : 0 + ringOffset + 11,
        strokeWidth == innerStrokeWidth ? currentWidth * 2.0f - (ringOffset + 11) : currentWidth * 2.0f - (ringOffset + 11f),
        strokeWidth == innerStrokeWidth ? currentWidth * 2.0f - (ringOffset + 11) : currentWidth * 2.0f - (ringOffset + 11));
    drawArc(canvas, middleRect,
        ContextCompat.getColor(getContext(), R.color.dashboardMiddle),
        ringOffset, startAngle + 2, sweepAngle - 4);

    //inner
    innerRect = new RectF(0 + ringOffset + 30,
        0 + ringOffset + 30,
        currentWidth * 2.0f - (ringOffset + 30),
        currentWidth * 2.0f - (ringOffset + 30));
    drawArc(canvas, innerRect,
        ContextCompat.getColor(getContext(), R.color.dashboardInner),
        innerStrokeWidth, startAngle + 1, sweepAngle - 2);
  }
}
