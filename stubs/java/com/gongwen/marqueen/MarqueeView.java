package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

// Stand-in for the gongwen marquee library's MarqueeView (not served by any registry): a
// ViewFlipper that shows its factory's item views one after another, sliding up every 3 s.
public class MarqueeView<T extends View, E> extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1.0F, 0.0F));
        setOutAnimation(slide(0.0F, -1.0F));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attachedToMarqueeView(this);
    }

    /** With no item views yet there is nothing to flip to (the flipper's own step needs one). */
    @Override
    public void showNext() {
        if (getChildCount() > 0) {
            super.showNext();
        }
    }

    void showViews(List<T> views) {
        removeAllViews();
        for (T view : views) {
            addView(view);
        }
    }
}
