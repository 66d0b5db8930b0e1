/*
 * Halves both fling velocities before handing them to RecyclerView, so 4000 px/s becomes 2000 and
 * the list glides about half as far. A halved speed below the minimum fling velocity produces no
 * fling.
 */
package com.alpha.common.widget.recyclerViewCard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView of cards that flings more slowly than a plain list, so a swipe moves the cards
 * by a short way rather than running through many of them.
 */
public class SpeedRecyclerView extends RecyclerView {
    private static final float FLING_SCALE = 0.5f;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
