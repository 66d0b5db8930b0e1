/*
 * Wraps flyco's CommonTabLayout. setOnTabSelectListener passes the listener on and keeps a copy,
 * which getOnTabSelectListener returns; that is null until one is set. getTipView finds a tab's
 * dot by its tag inside the tab's layout, the parent of the tab's icon view. It builds the dot on
 * the first call, so later calls for that tab return the same view.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * CommonTabLayout that hands back the listener it was given, so a screen can replay a tab
 * selection itself, and that has a small red dot per tab for unread tips.
 */
public class FixCommonTabLayout extends CommonTabLayout {
    private OnTabSelectListener onTabSelectListener;

    public FixCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        super.setOnTabSelectListener(listener);
        this.onTabSelectListener = listener;
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    /**
     * The tip dot of a tab, made hidden on first use under the tab's title.
     */
    public View getTipView(int tab) {
        ImageView icon = getIconView(tab);
        LinearLayout tabView = (LinearLayout) icon.getParent();
        View tip = tabView.findViewWithTag(TIP_TAG);
        if (tip == null) {
            // The dot is eight density-independent pixels; on a screen of density 3.0 it is 24 by
            // 24 pixels.
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFF44336);
            tip = new View(getContext());
            tip.setTag(TIP_TAG);
            tip.setBackground(dot);
            // A new dot starts hidden, and callers make it visible to show the tip.
            tip.setVisibility(View.GONE);
            // Added after the icon and title, so the tab's first two children stay as they are.
            tabView.addView(tip, new LinearLayout.LayoutParams(size, size));
        }
        return tip;
    }

    private static final String TIP_TAG = "tip";
}
