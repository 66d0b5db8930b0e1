/*
 * Scrolls one line of text sideways without end by moving the whole view with setTranslationX
 * instead of redrawing the text at new positions. setText measures the text plus gap into
 * textWidth and widens the view past its parent's right edge by that amount. onDraw repeats the
 * text every textWidth, and the animator moves the view left by one textWidth per cycle, so each
 * restart looks seamless. startScroll creates the animator only when none exists, and stopScroll
 * throws it away and resets the translation.
 */
package com.alpha.common.widget;

import com.alpha.book.R;
import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class MarqueeView extends View {
    private TextPaint textPaint;
    private String text;
    /**
     * Width of one tile, the measured text width plus gap. The animation distance and the spacing
     * between copies both use it.
     */
    private float textWidth;
    private float offset;
    private float baseOffset;
    private int speed;
    private ValueAnimator animator;
    private TimeInterpolator interpolator;
    private int gap;
    private boolean running;

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * Turns the interpolated fraction into a shift from baseOffset down to -textWidth. With
     * baseOffset 0 and textWidth 210, a fraction of 0.5 gives -105. The wrap runs only when an
     * interpolator pushes the fraction past 1, and it pulls the offset back by one tile.
     */
    private void updateOffset(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();
        offset = baseOffset - animatedFraction * textWidth;
        if (offset < -textWidth) {
            offset += textWidth;
        }
        setTranslationX(offset);
    }

    /**
     * Only a negative repeat count, such as ValueAnimator.INFINITE, turns on repeating. The
     * duration is set in startScroll, not here. The interpolator is read once when the animator is
     * created, so setInterpolator affects only the next animator.
     */
    private void startAnimation(int repeatCount, Animator.AnimatorListener listener) {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(interpolator != null ? interpolator : new LinearInterpolator());
        if (repeatCount < 0) {
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.addUpdateListener(this::updateOffset);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        baseOffset = 0;
        offset = 0;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);

        // Scrolling speed in pixels per second. The default 50 is raw pixels, as are the text size
        // and gap defaults below.
        speed = typedArray.getDimensionPixelSize(R.styleable.MarqueeView_speed, 50);

        int color = typedArray.getColor(R.styleable.MarqueeView_textColor, Color.BLACK);

        int textSize = typedArray.getDimensionPixelSize(R.styleable.MarqueeView_textSize, 24);

        int shadowColor = typedArray.getColor(R.styleable.MarqueeView_shadowColor, Color.TRANSPARENT);

        float radius = typedArray.getFloat(R.styleable.MarqueeView_shadowRadius, 0.0f);

        float dx = typedArray.getFloat(R.styleable.MarqueeView_shadowDx, 0.0f);

        float dy = typedArray.getFloat(R.styleable.MarqueeView_shadowDy, 0.0f);

        gap = typedArray.getDimensionPixelOffset(R.styleable.MarqueeView_gap, 10);
        typedArray.recycle();

        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.setShadowLayer(radius, dx, dy, shadowColor);
    }

    public void startScroll() {
        if (animator == null) {
            startAnimation(ValueAnimator.INFINITE, null);
        }
        // A second call while running leaves the animator as it is.
        if (running) {
            return;
        }
        running = true;
        // Milliseconds for one tile of travel: textWidth 210 at speed 50 gives 4200 ms. textWidth
        // is read only here, so calling setText while scrolling keeps the old duration until
        // stopScroll and startScroll are called.
        animator.setDuration((long) (1000 * textWidth / speed));
        animator.start();
    }

    public void stopScroll() {
        if (animator != null) {
            animator.cancel();
            // Reset so the next start begins with the text at its layout position.
            offset = baseOffset = 0;
            setTranslationX(offset);
            animator = null;
        }
        running = false;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text) || textWidth == 0) {
            return;
        }
        // Copies start at x=0 and repeat every textWidth across the view's width, which includes
        // the extra textWidth from the negative margin. A copy therefore always fills the space
        // that opens up as the view slides left. The baseline y is padding top minus the negative
        // ascent.
        for (float x = 0; x < getWidth(); x += textWidth) {
            canvas.drawText(text, x, getPaddingTop() - textPaint.ascent(), textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height fits exactly one line of text plus vertical padding. Width is the spec size
        // whatever its mode.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setText(String text) {
        this.text = text;
        // The layout params must already be FrameLayout.LayoutParams, or the cast fails. The
        // negative right margin lets the view extend one tile past the parent's right edge.
        textWidth = textPaint.measureText(text) + gap;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.rightMargin = -(int) textWidth;
        setLayoutParams(layoutParams);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }
}
