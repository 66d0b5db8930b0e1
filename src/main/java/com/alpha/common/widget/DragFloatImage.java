/*
 * An image view that the user drags around inside its parent; on release it slides to the nearer
 * side edge, and a tap with no movement counts as a click. onTouchEvent tracks raw screen
 * coordinates between events, clamps each move into the parent's bounds, and calls settleToEdge on
 * UP or CANCEL. The dragging flag links these steps, because isAtEdge reports an edge only when no
 * drag is in progress.
 */
package com.alpha.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class DragFloatImage extends AppCompatImageView {
    private int parentHeight;
    private int parentWidth;
    private int lastX;
    private int lastY;
    private int downX;
    private int downY;
    private boolean dragging;

    public DragFloatImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares the raw screen x against half the parent width: with parentWidth 1080, a release at
     * x 700 slides right to 1080 - width, while one at 300 animates x to 0.
     */
    private void settleToEdge(int x) {
        if (!isAtEdge()) {
            setPressed(false);

            if (x >= parentWidth / 2) {
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(500)
                        .xBy(parentWidth - getWidth() - getX())
                        .start();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                        "x",
                        getX(),
                        0);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(500);
                animator.start();
            }
        }
    }

    private boolean isAtEdge() {
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = true;
                // Keeps ancestors such as scroll containers from taking over the gesture once it
                // starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                downX = rawX;
                downY = rawY;

                if (getParent() != null) {
                    ViewGroup parentView = (ViewGroup) getParent();
                    // Parent size is cached on each DOWN, and MOVE refuses to drag while that size
                    // is zero.
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth == 0) {
                    dragging = false;

                    break;
                } else {
                    dragging = true;
                }

                int dx = rawX - lastX;
                int dy = rawY - lastY;

                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // A move that rounds to zero distance clears dragging and is skipped.
                if (distance == 0) {
                    dragging = false;

                    break;
                }

                // The target is then clamped into the parent; for example, with parentWidth 1080
                // and a view width of 120, an x of 1000 is clamped to 960.
                float x = getX() + dx;
                float y = getY() + dy;

                // 检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > parentWidth - getWidth() ?
                        parentWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }

                setX(x);
                setY(y);

                lastX = rawX;
                lastY = rawY;

                break;

            case MotionEvent.ACTION_UP:
                // dragging is still set here unless the last MOVE cleared it, so isAtEdge is false
                // and the slide animation starts.
                settleToEdge(rawX);

                // Only an exact return to the down point counts as a tap; any pixel of travel
                // suppresses the click.
                if (rawX == downX && rawY == downY) {
                    performClick();
                }

                dragging = false;

                break;

            case MotionEvent.ACTION_CANCEL:
                settleToEdge(rawX);

                dragging = false;

                break;
        }

        // The view consumes the event unless it rests at a side edge with no drag in progress, in
        // which case the default ImageView handling decides.
        return !(isAtEdge()) || super.onTouchEvent(event);
    }
}
