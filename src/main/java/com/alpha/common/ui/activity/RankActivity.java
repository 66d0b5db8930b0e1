/*
 * Shows a titled tab strip over a ViewPager with one ChatCategoryFragment per string in the
 * rankTitles array, each created with its index. Selecting a tab or swiping to a page keeps the
 * tab and the page in step and asks that page's fragment to load its data. The adapter reads the
 * shared fragments list and titles array, and it writes back each instance that the fragment
 * manager supplies, so later refreshes reach the attached fragment.
 */
package com.alpha.common.ui.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.chat.ChatCategoryFragment;

import app.commonbinding.TitledTabPagerBinding;

import java.util.ArrayList;

/**
 * 排名的
 */
public class RankActivity extends ThemeActivity {

    private TitledTabPagerBinding binding;

    /**
     * Index i holds the fragment for titles[i]; it is rebuilt in onCreate and updated by
     * instantiateItem.
     */
    private final ArrayList<ChatCategoryFragment> fragments = new ArrayList<>();

    private String[] titles;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TitledTabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title pops the fragment back stack and then closes the screen.
                getSupportFragmentManager().popBackStack();
                finish();
            }
        });
        titles = getResources().getStringArray(R.array.rankTitles);

        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(ChatCategoryFragment.newInstance(i));
        }
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one are kept alive instead of being
        // destroyed.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.viewPager);


        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                // Loading is triggered on selection rather than on creation, so each page fetches
                // its data when it is shown.
                refreshFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                refreshFragment(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void refreshFragment(int position) {
        // Reads the fragment held at this index, which instantiateItem may have replaced with the
        // instance the manager actually attached.
        if (fragments.get(position) != null) {
            fragments.get(position).loadData();
        }
    }


    private class RankPagerAdapter extends FragmentPagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            // Only the current page's fragment is moved to the resumed state; neighbours kept
            // alive stay merely started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // After a restore the fragment manager may return an existing fragment rather than the
            // one from getItem; storing it keeps refreshFragment working on the visible instance.
            fragments.set(position, (ChatCategoryFragment) item);
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
