/*
 * A container that draws a circle with an optional ring and fill over an offset shadow, and places
 * its children inside the circle. onMeasure picks the largest radius the space allows and records
 * the measured height. dispatchDraw uses that radius with the attribute sizes to draw the shadow,
 * clip to the circle, draw stroke and fill, then draw children inside the clip. onLayout puts each
 * child in the square that bounds the circle.
 */
package com.alpha.common.widget;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class CircleShadowView extends ViewGroup {

  private int fillColor;
  private int radius;
  private int strokeWidth;
  private int strokeColor;
  private int shadowStartColor;
  private int shadowEndColor;
  private int paddingX;
  private int paddingY;
  private int offsetX;
  private int offsetY;
  private int measuredHeight;
  /**
   * Space between the stroke and the fill; it shrinks the fill and enlarges the clip circle.
   */
  private int gap;

  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Path shadowPath = new Path();
  private Path clipPath = new Path();
  private RectF bounds = new RectF();

  public CircleShadowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs, 0);
  }

  private int dpToPx(float dp) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleShadowView, defStyle, 0);

    strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircleShadowView_strokeWidth, dpToPx(2));
    strokeColor = typedArray.getColor(R.styleable.CircleShadowView_strokeColor, Color.parseColor("#00000000"));
    gap = typedArray.getDimensionPixelSize(R.styleable.CircleShadowView_gap, 0);
    fillColor = typedArray.getColor(R.styleable.CircleShadowView_fillColor, Color.parseColor("#00000000"));
    offsetX = typedArray.getDimensionPixelSize(R.styleable.CircleShadowView_offsetX, dpToPx(2));
    offsetY = typedArray.getDimensionPixelSize(R.styleable.CircleShadowView_offsetY, dpToPx(0.5f));
    paddingX = typedArray.getDimensionPixelSize(R.styleable.CircleShadowView_paddingX, dpToPx(2));
    paddingY = typedArray.getDimensionPixelSize(R.styleable.CircleShadowView_paddingY, dpToPx(4));
    shadowStartColor = typedArray.getColor(R.styleable.CircleShadowView_shadowStartColor, Color.parseColor("#563d3d3d"));
    shadowEndColor = typedArray.getColor(R.styleable.CircleShadowView_shadowEndColor, Color.parseColor("#00000000"));
    typedArray.recycle();
  }

  private void applyFillPaint() {
    paint.setColor(fillColor);
    paint.setStyle(Paint.Style.FILL);
  }

  /**
   * Builds a closed outline from four quarter arcs, one per corner, each with its own box and
   * joined by straight lines. With R as radius+strokeWidth+gap, the outline reaches offsetX left
   * of the circle, offsetY above it, paddingX to the right and paddingY below. That matches the
   * measured size, so the shadow fills the view.
   */
  private void buildShadowPath(int realCenterX, int realCenterY) {

    shadowPaint.setStyle(Paint.Style.FILL);
    shadowPaint.setStrokeWidth(0);

    // The gradient radius is half the measured height, or 10 px before the first measure.
    float width = measuredHeight > 0 ? measuredHeight / 2.0f : 10;
    RadialGradient mShadowGradient = new RadialGradient(realCenterX, realCenterY,
        width,
        shadowStartColor,
        shadowEndColor,
        Shader.TileMode.CLAMP);
    shadowPaint.setShader(mShadowGradient);

    //外圈 偏移的圆
    bounds.left = 0f;
    bounds.top = 0f;
    bounds.right = (realCenterX * 2);
    bounds.bottom = (realCenterY * 2);
    // Both paths are rebuilt from empty on every draw.
    shadowPath.reset();
    shadowPath.arcTo(bounds, 180, 90, false);

    //外圈
    bounds.left = realCenterX - (radius + strokeWidth + gap + paddingX);
    bounds.top = 0f;
    bounds.right = realCenterX + (radius + strokeWidth + gap + paddingX);
    bounds.bottom = realCenterY + (radius + strokeWidth + gap + offsetY);
    shadowPath.arcTo(bounds, 270, 90, false);

    //不偏移的圆
    bounds.left = realCenterX - (radius + strokeWidth + gap + paddingX);
    bounds.top = realCenterY - (radius + strokeWidth + gap + paddingY);
    bounds.right = realCenterX + (radius + strokeWidth + gap + paddingX);
    bounds.bottom = realCenterY + (radius + strokeWidth + gap + paddingY);
    shadowPath.arcTo(bounds, 0f, 90, false);

    //里面的 偏移圆
    bounds.left = 0f;
    bounds.top = realCenterY - (radius + strokeWidth + gap + paddingY);
    bounds.right = realCenterX + (radius + strokeWidth + gap + offsetX);
    bounds.bottom = realCenterY + (radius + strokeWidth + gap + paddingY);
    shadowPath.arcTo(bounds, 90f, 90f, false);
    shadowPath.close();
  }

  private void applyStrokePaint() {
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(strokeColor);
    paint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void dispatchDraw(final Canvas canvas) {

    // The centre sits offset+gap+stroke+radius from the top-left; for example offsetX 4, gap 0,
    // stroke 4 and radius 41 give x = 49.
    int realCenterX = offsetX + gap + strokeWidth + radius;
    int realCenterY = offsetY + gap + strokeWidth + radius;

    buildShadowPath(realCenterX, realCenterY);
    canvas.drawPath(shadowPath, shadowPaint);
    clipPath.reset();
    // The shadow is drawn before this clip and is not confined by it; the ring, the fill and the
    // children drawn by super.dispatchDraw are limited to radius+stroke+gap.
    clipPath.addCircle(realCenterX, realCenterY, radius + strokeWidth + gap, Path.Direction.CW);
    canvas.clipPath(clipPath);

    // The stroke is centred on radius, so half its width lies outside, still within the clip.
    if (strokeWidth > 0) {
      applyStrokePaint();
      canvas.drawCircle(realCenterX, realCenterY, radius, paint);
    }

    applyFillPaint();
    // Drawn after the stroke at radius minus gap; with a gap smaller than half the stroke width,
    // it covers the inner part of the ring.
    canvas.drawCircle(realCenterX, realCenterY, radius - gap, paint);

    super.dispatchDraw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Every child gets the same square of side 2*radius, inset by offset+stroke+gap, whatever its
    // own measured size.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.layout(offsetX + strokeWidth + gap, offsetY + strokeWidth + gap, offsetX + radius * 2 + strokeWidth + gap, offsetY + radius * 2 + strokeWidth + gap);
    }
  }

  @Override
  protected void onMeasure(int measuredWidth, int measureSpec) {
    final int specModeW = MeasureSpec.getMode(measuredWidth);
    final int specModeH = MeasureSpec.getMode(measureSpec);

    int specSizeW = MeasureSpec.getSize(measuredWidth);
    int specSizeH = MeasureSpec.getSize(measureSpec);

    // A side of size 0 borrows the other side, so a view constrained in only one direction stays
    // square.
    if (specSizeW == 0) {
      specSizeW = specSizeH;
    } else if (specSizeH == 0) {
      specSizeH = specSizeW;
    }
    // Removing the decorations leaves the room for the circle, and the smaller side sets the
    // radius. For example, 100x100 with offsetX 4, paddingX 4, offsetY 1, paddingY 8, stroke 4 and
    // gap 0 leaves 84 by 83, so the radius is 41 and the view measures 98 by 99.
    specSizeW -= (offsetX + paddingX + 2 * strokeWidth + 2 * gap);
    specSizeH -= (offsetY + paddingY + 2 * strokeWidth + 2 * gap);

    if (specSizeW > specSizeH) {
      radius = specSizeH / 2;
    } else {
      radius = specSizeW / 2;
    }
    // The final size is rebuilt from the radius whatever the spec mode, so it may be smaller than
    // offered.
    specSizeW = radius * 2 + offsetX + paddingX + 2 * strokeWidth + 2 * gap;
    specSizeH = radius * 2 + offsetY + paddingY + 2 * strokeWidth + 2 * gap;
    this.measuredHeight = specSizeH;

    // Children are measured at 2*radius on each side with the incoming spec modes.
    measureChildren(MeasureSpec.makeMeasureSpec(specSizeW - offsetX - paddingX - 2 * strokeWidth - 2 * gap, specModeW),
        MeasureSpec.makeMeasureSpec(specSizeH - offsetY - paddingY - 2 * strokeWidth - 2 * gap, specModeH));
    setMeasuredDimension(specSizeW, specSizeH);
  }
  
  public void setFillColor(int fillColor) {
    this.fillColor = fillColor;
    invalidate();
  }
}
