/*
 * A FrameLayout whose child adding and inset dispatch go through an InsetsDispatcher, wired the
 * same way as the drawer variant but reporting FrameLayout gravity. Unlike that variant, it leaves
 * the system UI flags unchanged.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class DispatchInsetsFrameLayout extends FrameLayout {
	private InsetsDispatcher insetsHelper = new InsetsDispatcher(new InsetsDispatcher.Callback() {
		@Override public ViewGroup getParentView() {
			return DispatchInsetsFrameLayout.this;
		}

		@Override public int getGravity(ViewGroup.LayoutParams layoutParams) {
			int gravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
			// FrameLayout marks an unset gravity with UNSPECIFIED_GRAVITY; the helper receives
			// START | TOP instead, the corner where FrameLayout places such children.
			if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
				return	Gravity.START | Gravity.TOP;
			} else {
				return gravity;
			}
		}

		// Goes to super so that the helper's add does not loop back into the overriding addView.
		@Override public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
			DispatchInsetsFrameLayout.super.addView(view, i, layoutParams);
		}

		@Override
		public boolean addViewInLayout(View view, int i, ViewGroup.LayoutParams layoutParams, boolean b) {
			return DispatchInsetsFrameLayout.super.addViewInLayout(view, i, layoutParams, b);
		}
	});

	public DispatchInsetsFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
		insetsHelper.addView(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
		return insetsHelper.addViewInLayout(child, index, params, preventRequestLayout);
	}

	@Override public WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
		return insetsHelper.dispatchApplyWindowInsets(windowInsets);
	}
}
