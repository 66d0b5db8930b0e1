/*
 * Shows a centred horizontal row of white 8dp dots, one per page of an attached ViewPager, with
 * the selected dot opaque and the rest at 0.4 alpha. setViewPager registers this view as a page
 * listener and builds the dots; onPageSelected only changes alphas. Nothing here watches the
 * adapter, so notifyDataSetChanged must be called again when the page count changes.
 */
package com.alpha.origin.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A centred row of icons under a ViewPager, one per page; the current page's icon is opaque and
 * the others are faded.
 */
public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager view) {
        // Removing this view from the previous pager stops that pager from changing these dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Builds one icon per page of the pager's adapter. */
    public void notifyDataSetChanged() {
        // Needs setViewPager first, since it reads the pager; old dots are removed first so
        // repeated calls don't pile up.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size on each side: with density 2, 16px dots get 8px margins, leaving
            // 16px between neighbours and 8px at each end.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(icon, params);
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            // An item outside the child range leaves every dot faded.
            getChildAt(i).setAlpha(i == item ? 1f : 0.4f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
