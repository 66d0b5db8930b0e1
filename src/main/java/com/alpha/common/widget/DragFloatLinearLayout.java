/*
 * A draggable LinearLayout whose vertical travel is kept edgeMargin pixels from the parent's top
 * and bottom, and whose dragging is frozen while a menu is open. dispatchTouchEvent tracks the
 * gesture and moves the view, and on a release past the touch slop, dragTo applies the final delta
 * and slides the view to the left or right edge. An animating flag, set by the slide listeners,
 * makes the view refuse new gestures while a slide runs. setMenuOpen lets outside code switch
 * dragging off.
 */
package com.alpha.common.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class DragFloatLinearLayout extends LinearLayout {
    private int touchSlop;
    private int parentHeight;
    private int parentWidth;
    /**
     * True from an accepted DOWN until UP or CANCEL; a DOWN that finds the flag still set is
     * refused.
     */
    private boolean touching;
    private boolean moved;
    private boolean menuOpen = false;
    /**
     * Set by the slide listeners when a slide starts and cleared when it ends.
     */
    private boolean animating;
    /**
     * A fixed margin in raw pixels, not scaled by density.
     */
    private int edgeMargin = 270;

    private PointF lastPoint = new PointF();
    private PointF downPoint = new PointF();

    public DragFloatLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTouchSlop(context);
    }

    private void dragTo(float x, float y) {
        // With the menu open, the release neither moves nor slides the view.
        if (menuOpen) {
            return;
        }

        float dx = x - lastPoint.x;
        float dy = y - lastPoint.y;

        float destX = getX() + dx;
        float destY = getY() + dy;

        // 检测是否到达边缘 左上右下
        destX = destX < 0 ? 0 : destX > parentWidth - getWidth()
                ? parentWidth - getWidth()
                : destX;

        // Example: a parentHeight of 1920 and a height of 200 keep destY between 270 and 1920 -
        // 200 - 270 = 1450.
        if (destY < edgeMargin) {
            destY = edgeMargin;
        } else if (destY + getHeight() > parentHeight - edgeMargin) {
            destY = parentHeight - getHeight() - edgeMargin;
        }

        setX(destX);
        setY(destY);

        // A raw x past half the parent width picks the right edge; the xBy distance is computed
        // from the position just set.
        if (x >= parentWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                    "x",
                    getX(),
                    0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(500);
            animator.start();
        }
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    ViewGroup parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }

                if (animating) {
                    // Returning false on DOWN means this view and its children get no further
                    // events of that gesture.
                    return false;
                }

                moved = false;

                // The flag is cleared only when the menu is closed, so with the menu open every
                // such DOWN keeps being refused.
                if (touching) {
                    if (!menuOpen) {
                        touching = false;
                    }

                    return false;
                }

                touching = true;

                lastPoint.set(ev.getRawX(), ev.getRawY());

                downPoint.set(ev.getRawX(), ev.getRawY());

                break;

            case MotionEvent.ACTION_MOVE:
                // While the menu is open the view stays where it is, yet events still reach the
                // children.
                if (parentHeight <= 0 || parentWidth == 0 || menuOpen) {
                    break;
                }

                float x = ev.getRawX() - lastPoint.x;
                float y = ev.getRawY() - lastPoint.y;

                float destX = getX() + x;
                float destY = getY() + y;

                // 检测是否到达边缘 左上右下
                destX = destX < 0 ? 0 : destX > parentWidth - getWidth()
                        ? parentWidth - getWidth() : destX;

                if (destY < edgeMargin) {
                    destY = edgeMargin;
                } else if (destY + getHeight() > parentHeight - edgeMargin) {
                    destY = parentHeight - getHeight() - edgeMargin;
                }

                setX(destX);
                setY(destY);

                lastPoint.set(ev.getRawX(), ev.getRawY());

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(ev.getRawX() - downPoint.x) > touchSlop
                        || Math.abs(ev.getRawY() - downPoint.y) > touchSlop) {
                    moved = true;

                    // Runs whenever total travel passed the slop, even if the view did not visibly
                    // move.
                    dragTo(ev.getRawX(), ev.getRawY());
                }

                touching = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Past the horizontal slop the gesture is taken from the children; an UP after a
                // drag is taken too, so no child click fires.
                if (Math.abs(event.getRawX() - downPoint.x) > touchSlop) {
                    return true;
                }

                break;

            case MotionEvent.ACTION_UP:
                if (moved) {
                    return true;
                }

                break;
        }

        return super.onInterceptTouchEvent(event);
    }


    /**
     * Only changes the flag, which dispatchTouchEvent and dragTo read on later events.
     */
    public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
    }
}
