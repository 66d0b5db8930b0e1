/*
 * A DrawerLayout that hands both child adding and window inset dispatch to an InsetsDispatcher. It
 * gives the dispatcher a callback that supplies the parent view, each child's drawer gravity and
 * the superclass add methods. The layout also asks to be laid out fullscreen behind the system
 * bars without fitting them itself.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DispatchInsetsDrawerLayout extends DrawerLayout {
    /**
     * The callback's add methods call super directly; calling this.addView instead would route
     * back through the override into the helper again.
     */
    private InsetsDispatcher insetsHelper = new InsetsDispatcher(new InsetsDispatcher.Callback() {
        @Override
        public ViewGroup getParentView() {
            return DispatchInsetsDrawerLayout.this;
        }

        @Override
        public int getGravity(ViewGroup.LayoutParams layoutParams) {
            // The cast assumes that every child carries DrawerLayout.LayoutParams.
            return ((DrawerLayout.LayoutParams) layoutParams).gravity;
        }

        @Override
        public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
            DispatchInsetsDrawerLayout.super.addView(view, i, layoutParams);
        }

        @Override
        public boolean addViewInLayout(View view, int i, ViewGroup.LayoutParams layoutParams, boolean b) {
            return DispatchInsetsDrawerLayout.super.addViewInLayout(view, i, layoutParams, b);
        }
    });

    public DispatchInsetsDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        configureWindow();
    }

    private void configureWindow() {
        // With fitsSystemWindows off, the layout does not turn insets into its own padding, which
        // leaves them to dispatchApplyWindowInsets.
        setFitsSystemWindows(false);

        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        insetsHelper.addView(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        return insetsHelper.addViewInLayout(child, index, params, preventRequestLayout);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
        return insetsHelper.dispatchApplyWindowInsets(windowInsets);
    }
}
