/*
 * Draws outlined text with a second AppCompatTextView that is never attached and is built from the
 * same attributes. The copy's paint strokes the glyphs, and the copy is drawn just before the
 * normal fill. Every measure and layout is forwarded to the copy, and so are the text, size,
 * gravity and layout-param setters, so that both views place their glyphs identically.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with an outline: an unattached copy of this view, painted with a stroke in the outline
 * colour, is drawn under the text and kept in step with it.
 */
public class StrokeTextView extends AppCompatTextView {
    /**
     * The outline colour and width are fixed. The width is in pixels and is set on the copy's
     * paint once, in the constructor.
     */
    private final int strokeColor = Color.BLACK;
    private final float strokeWidth = 4;
    private AppCompatTextView strokeTextView;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the same attrs, so it starts with this view's text size, font and padding
        // from XML; it is never added to a parent.
        strokeTextView = new AppCompatTextView(context, attrs);
        Paint paint = strokeTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        strokeTextView.setTextColor(strokeColor);
        // Gravity set during the superclass constructor reached no copy, because of the null
        // checks below, so the final value is copied here.
        strokeTextView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline goes first and the fill over it.
        strokeTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gives the copy the same size as this view. Only width and height matter, because draw on
        // the shared canvas paints in this view's own coordinates.
        strokeTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeTextView.getText();
        // The text is compared and copied before measuring, so the two views always measure the
        // same string.
        if (text == null || !text.equals(getText())) {
            strokeTextView.setText(getText());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs, so its line breaks match those of the filled text.
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The superclass constructor sets the text before strokeTextView exists.
        if (strokeTextView != null) {
            strokeTextView.setText(text);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (strokeTextView != null) {
            strokeTextView.setTextSize(unit, size);
        }
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        if (strokeTextView != null) {
            strokeTextView.setGravity(gravity);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (strokeTextView != null) {
            strokeTextView.setLayoutParams(params);
        }
    }
}
