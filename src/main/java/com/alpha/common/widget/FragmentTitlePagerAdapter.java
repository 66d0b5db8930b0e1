/*
 * Serves pages straight from the fragments list it holds by reference, and titles from the array
 * at the same index.
 */
package com.alpha.common.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, each titled by the title at its position (one title per fragment);
 * only the current page is resumed.
 */
public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments;

    public FragmentTitlePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // Pages off screen stop at STARTED, so their onResume runs only when they become the
        // current page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount follows the fragments alone, so a titles array shorter than the list throws
        // ArrayIndexOutOfBoundsException here.
        return titles[position];
    }
}
