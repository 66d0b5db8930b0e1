package com.alpha.common.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.common.widget.FragmentTitlePagerAdapter;

import java.util.List;

import app.commonbinding.TabPagerBinding3;
import app.ui.ThemeActivity;

/**
 * A screen of tabbed pages under a bar with a back button (the tab pager layout): the screens of
 * this shape name their tab titles and build their pages.
 */
public abstract class TabPagerActivity extends ThemeActivity {

    private TabPagerBinding3 binding;

    /**
     * The string resources of the tab titles, one per page.
     */
    protected abstract int[] getTitleRes();

    /**
     * The pages, in the order of their titles.
     */
    protected abstract List<Fragment> newFragments();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        int[] titleRes = getTitleRes();
        String[] titles = new String[titleRes.length];
        for (int i = 0; i < titleRes.length; i++) {
            titles[i] = getString(titleRes[i]);
        }
        binding.viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, newFragments()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
