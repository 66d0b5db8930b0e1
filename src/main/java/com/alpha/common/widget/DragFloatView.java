/*
 * A LinearLayout that the user drags within its parent, kept edgeMargin pixels from the top and
 * bottom. On release it slides to the nearer side, and it treats a motionless tap as a click.
 * onTouchEvent moves the view by raw-coordinate deltas, and UP and CANCEL go through dragTo, which
 * applies any remaining delta, clamps again and starts the slide. The view does not intercept, so
 * a drag begins only where no child consumes the touch.
 */
package com.alpha.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class DragFloatView extends LinearLayout {
	private int parentHeight;
	private int parentWidth;
	private int lastX;
	private int lastY;
	private int downX;
	private int downY;
	private boolean dragging;
	private int edgeMargin = 270;

	public DragFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * After MOVE has updated lastX and lastY the delta is usually zero, so this mostly re-clamps
	 * and snaps; the snap runs unless the last MOVE cleared dragging.
	 */
	private void dragTo(int x, int y) {
		int dx = x - lastX;
		int dy = y - lastY;
		float destX = getX() + dx;
		float destY = getY() + dy;
		// 检测是否到达边缘 左上右下
		destX = destX < 0 ? 0 : destX > parentWidth - getWidth() ? parentWidth - getWidth() : destX;
		// Example: a parentHeight of 1920 with a height of 200 keeps destY within 270 to 1450.
		if (destY < edgeMargin) {
			destY = edgeMargin;
		}
		else if (destY + getHeight() > parentHeight - edgeMargin) {
			destY = parentHeight - getHeight() - edgeMargin;
		}
		setX(destX);
		setY(destY);
		if (!isAtEdge()) {
			setPressed(false);
			if (x >= parentWidth / 2) {
				animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() -
						getX()).start();
			}
			else {
				ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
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
				// Stops ancestors from intercepting the rest of the gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
				lastX = rawX;
				lastY = rawY;
				downX = rawX;
				downY = rawY;
				if (getParent() != null) {
					ViewGroup parentView = (ViewGroup) getParent();
					parentHeight = parentView.getHeight();
					parentWidth = parentView.getWidth();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (parentHeight <= 0 || parentWidth == 0) {
					dragging = false;
					break;
				}
				else {
					dragging = true;
				}
				int dx = rawX - lastX;
				int dy = rawY - lastY;
				// 斜边长度
				int distance = (int) Math.sqrt((dx * dx) + (dy * dy));
				// A zero-distance move leaves the position and lastX and lastY untouched.
				if (distance == 0) {
					dragging = false;
					break;
				}
				float x = getX() + dx;
				float y = getY() + dy;
				// 检测是否到达边缘 左上右下
				x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
				if (y < edgeMargin) {
					y = edgeMargin;
				}
				else if (y + getHeight() > parentHeight - edgeMargin) {
					y = parentHeight - getHeight() - edgeMargin;
				}
				setX(x);
				setY(y);
				lastX = rawX;
				lastY = rawY;
				break;

			case MotionEvent.ACTION_UP:
				dragTo(rawX, rawY);
				// The raw coordinates must match exactly; any travel suppresses the click.
				if (rawX == downX && rawY == downY) {
					performClick();
				}
				dragging = false;
				break;

			case MotionEvent.ACTION_CANCEL:
				dragTo(rawX, rawY);
				dragging = false;
				break;
		}
		// Consumes the event unless the view rests at a side edge with no drag in progress.
		return !(isAtEdge()) || super.onTouchEvent(event);
	}
}
