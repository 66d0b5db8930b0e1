/*
 * Extends flyco's SlidingTabLayout, which listens to its pager's page changes and scrolls
 * horizontally as the tab row. Both overrides run the library's handling first, then forward the
 * same numbers to the one fixPageScrolledListener if it is set. Without a listener, only the
 * library's behaviour remains.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * SlidingTabLayout that can build its pager from titles and fragments, and that tells one
 * listener both how the pager scrolls and how the tab row itself scrolls.
 */
public class FixedSlidingTabLayout extends SlidingTabLayout {
    private OnFixPageScrolledListener fixPageScrolledListener;

    public FixedSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixPageScrolledListener(OnFixPageScrolledListener listener) {
        this.fixPageScrolledListener = listener;
    }

    /**
     * Gives the pager an adapter over the fragments, titled by titles (one title per fragment),
     * then binds the tabs to it.
     */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentManager fm, final ArrayList<Fragment> fragments) {
        // The adapter goes in before binding, since binding the tabs reads the page titles from
        // the pager's adapter.
        vp.setAdapter(new FragmentTitlePagerAdapter(fm, titles, fragments));
        setViewPager(vp);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (fixPageScrolledListener != null) {
            // position is the page on the left of the swipe and positionOffset its fraction from 0
            // to 1, so halfway from page 1 to page 2 gives 1 and 0.5.
            fixPageScrolledListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fixPageScrolledListener != null) {
            fixPageScrolledListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnFixPageScrolledListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onScrollChanged(FixedSlidingTabLayout layout, int l, int t, int oldl, int oldt);
    }
}
