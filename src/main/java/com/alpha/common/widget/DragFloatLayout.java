/*
 * A LinearLayout that can be dragged within its parent while still letting its children receive
 * taps. dispatchTouchEvent sees every event before the children: DOWN caches the parent size and
 * records the start point, and MOVE shifts the view by the finger's delta. On UP or CANCEL past
 * the touch slop, dragTo applies the last delta and slides the view to the nearer side.
 * onInterceptTouchEvent uses the same start point and moved flag to take the gesture from children
 * once it becomes a drag, and snapToEdge, called from outside, tucks a view resting at an edge
 * half out of the parent.
 */
package com.alpha.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class DragFloatLayout extends LinearLayout {
    /**
     * The platform distance in pixels that a finger may travel before the gesture counts as a
     * drag.
     */
    private int touchSlop;
    private int parentHeight;
    private int parentWidth;
    private boolean dragging;
    /**
     * Set on UP or CANCEL when the gesture went past the slop, and read by onInterceptTouchEvent
     * so that a dragged release does not reach the children as a click.
     */
    private boolean moved;

    private PointF lastPoint = new PointF();
    private PointF downPoint = new PointF();

    public DragFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTouchSlop(context);
    }

    /**
     * x and y are raw screen coordinates, so the delta from lastPoint is only the movement since
     * the last MOVE. The snap side is chosen from raw x against half the parent width, not from
     * the view's position.
     */
    private void dragTo(float x, float y) {
        float dx = x - lastPoint.x;
        float dy = y - lastPoint.y;

        float destX = getX() + dx;
        float destY = getY() + dy;

        // 检测是否到达边缘 左上右下
        destX = destX < 0 ? 0 : destX > parentWidth - getWidth()
                ? parentWidth - getWidth()
                : destX;

        // The vertical correction looks at the current getY(), not destY, so destY changes only
        // when the view already lies above or below the parent.
        if (getY() < 0) {
            destY = 0;
        } else if (getY() + getHeight() > parentHeight) {
            destY = parentHeight - getHeight();
        }

        setX(destX);
        setY(destY);

        // Called while dragging is still true, so isAtEdge is false and the slide runs here.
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

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean isAtEdge() {
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    public void snapToEdge() {
        // The parent size is fetched lazily when no touch has cached it yet.
        if (parentWidth == 0 && getParent() != null) {
            ViewGroup parentView = (ViewGroup) getParent();
            parentHeight = parentView.getHeight();
            parentWidth = parentView.getWidth();
        }

        if (isAtEdge()) {
            // Together with isAtEdge, this branch means the right edge, where x equals parentWidth
            // - width and is positive. Example: a width of 200 slides by 100, leaving half the
            // view outside.
            if (getX() > 0 && getX() <= parentWidth - getWidth()) {
                ViewPropertyAnimator animator = animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(200)
                        .xBy(getWidth() / 2);

                animator.start();
            } else if (getX() >= 0) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        this,
                        "x",
                        0, -getWidth() / 2);

                animator.setInterpolator(new DecelerateInterpolator());

                animator.setDuration(200);
                animator.start();
            }
        }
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

                dragging = true;
                moved = false;

                // lastPoint moves with every MOVE, while downPoint stays at the start so that
                // total travel can be measured against the slop.
                lastPoint.set(ev.getRawX(), ev.getRawY());

                downPoint.set(ev.getRawX(), ev.getRawY());

                break;

            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth == 0) {
                    dragging = false;

                    break;
                } else {
                    dragging = true;
                }

                float x = ev.getRawX() - lastPoint.x;
                float y = ev.getRawY() - lastPoint.y;

                float destX = getX() + x;
                float destY = getY() + y;

                // 检测是否到达边缘 左上右下
                destX = destX < 0 ? 0 : destX > parentWidth - getWidth()
                        ? parentWidth - getWidth() : destX;

                if (getY() < 0) {
                    destY = 0;
                } else if (getY() + getHeight() > parentHeight) {
                    destY = parentHeight - getHeight();
                }

                setX(destX);
                setY(destY);

                lastPoint.set(ev.getRawX(), ev.getRawY());

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Travel is measured from downPoint on either axis; a release within the slop is
                // left to the children as a tap.
                if (Math.abs(ev.getRawX() - downPoint.x) > touchSlop
                        || Math.abs(ev.getRawY() - downPoint.y) > touchSlop) {
                    moved = true;

                    dragTo(ev.getRawX(), ev.getRawY());
                }

                dragging = false;
        }

        // Always forwards after updating state, so children and onInterceptTouchEvent still see
        // every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is tested here; once it passes the slop, the layout takes
                // the gesture and the children receive CANCEL.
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
}
