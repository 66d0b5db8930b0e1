/*
 * Draws square text with a black outline. A second AlphaTextView, built from the same XML
 * attributes, strokes the glyph edges; onDraw paints it first and then draws this view's filled
 * text over it. Text, gravity, size, visibility, layout params and minimum width are passed on to
 * it, layout gives it the same size, and both views use the width spec for both dimensions. Alpha
 * is applied to the colors directly instead of through a layer.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class StrokeSquareAlphaTextView extends AppCompatTextView {
    private final int strokeColor = Color.BLACK;
    /**
     * Stroke width in pixels. The stroke is centred on each glyph edge and the fill covers its
     * inner half, so about 2px of outline shows.
     */
    private final float strokeWidth = 4;
    private AlphaTextView strokeTextView;

    public StrokeSquareAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeTextView = new AlphaTextView(context, attrs);
        initStroke(context, attrs);
    }

    private void initStroke(Context context, AttributeSet attrs) {
        Paint paint = strokeTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        strokeTextView.setTextColor(strokeColor);
        // Gravity is copied once here; later changes arrive through the setGravity override.
        strokeTextView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.draw renders at the canvas origin, so only the size given in onLayout matters.
        // Drawing it before super.onDraw leaves the fill on top.
        strokeTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeTextView.getText();
        // Re-syncs text that was set while strokeTextView was still null, because the superclass
        // constructor can call setText before the field is assigned. The same reason explains the
        // null checks in the overrides below.
        if (text != null && text.equals(getText())) {
        } else {
            strokeTextView.setText(getText());
            postInvalidate();
        }
        // Both views get the width spec as their height spec, so they measure to the same square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        if (strokeTextView != null) {
            strokeTextView.measure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        setTextColor(getTextColors().withAlpha(alpha));
        setHintTextColor(getHintTextColors().withAlpha(alpha));
        setLinkTextColor(getLinkTextColors().withAlpha(alpha));
        if (getBackground() != null) {
            getBackground().setAlpha(alpha);
        }
        strokeTextView.onSetAlpha(alpha);
        return true;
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

    @Override
    public void setMinimumWidth(int minWidth) {
        super.setMinimumWidth(minWidth);
        if (strokeTextView != null) {
            strokeTextView.setMinWidth(minWidth);
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    public void setStrokeColor(int resId) {
        if (strokeTextView != null) {
            strokeTextView.setTextColor(ContextCompat.getColor(getContext(), resId));
            postInvalidate();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (strokeTextView != null) {
            strokeTextView.setText(text);
        }
    }

    @Override
    public void setTextSize(float size) {
        // Calls the two-argument overload, which is not overridden. Sizes here are therefore taken
        // as dp rather than sp, and the call does not recurse.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        if (strokeTextView != null) {
            strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (strokeTextView != null) {
            strokeTextView.setVisibility(visibility);
        }
    }
}
