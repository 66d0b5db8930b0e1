/*
 * Starts the drawable's animation from three places: when a drawable or resource is set while the
 * view is attached, and on attach for one set earlier, such as during inflation. Detaching stops
 * the animation before the superclass detaches.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for animated images: an animatable drawable it is given runs while the view is
 * attached and stops when it is detached.
 */
public class DynamicImageView extends AppCompatImageView {
    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (isAttachedToWindow()) {
            startAnimatable();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // ImageView's setImageResource loads the drawable without going through setImageDrawable,
        // so it needs its own start.
        super.setImageResource(resId);
        if (isAttachedToWindow()) {
            startAnimatable();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimatable();
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }

    private void startAnimatable() {
        Drawable drawable = getDrawable();
        // The isRunning check keeps a running animation from being started a second time by an
        // attach or a repeated set.
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }
}
