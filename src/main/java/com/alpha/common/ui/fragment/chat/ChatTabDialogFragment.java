/*
 * Hosts the member-ranking pages in a dialog, with a tab strip over a ViewPager and one
 * ChatRoomPageFragment for each entry of the rankTitles array. Tab taps and page swipes both call
 * refreshPage, which starts that page's one-time load; page changes also refresh its title. The
 * pager adapter keeps pageFragments in step with the fragments the FragmentManager actually
 * attaches. Tapping the header image closes the dialog.
 */
package com.alpha.common.ui.fragment.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.commonbinding.TabPagerBinding5;
import com.alpha.book.R;
import app.ui.BaseDialogFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ChatTabDialogFragment extends BaseDialogFragment<TabPagerBinding5> implements View.OnClickListener {
    private String[] titles;
    /**
     * Indexed by tab position. instantiateItem overwrites entries so that each one points to the
     * attached fragment.
     */
    private final ArrayList<ChatRoomPageFragment> pageFragments = new ArrayList<>();

    public static ChatTabDialogFragment newInstance() {
        Bundle args = new Bundle();
        ChatTabDialogFragment fragment = new ChatTabDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TabPagerBinding5 createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding5.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.headerImage.setOnClickListener(this);
        titles = getResources().getStringArray(R.array.rankTitles);
        pageFragments.clear();
        for (int i = 0; i < titles.length; i++) {
            pageFragments.add(ChatRoomPageFragment.newInstance(i));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so pages that have loaded
        // keep their views while the user switches tabs.
        binding.pager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.pager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                // A tap can reach refreshPage twice, here and through onPageSelected when the page
                // changes; loadData's loaded flag keeps this to one request.
                binding.pager.setCurrentItem(index);
                refreshPage(index);
            }

            @Override
            public void onTabReselect(int index) {

            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                refreshPage(position);
                // pageFragments is sized from the titles array, so every pager position has an
                // entry; the null check covers an empty slot.
                if(null != pageFragments.get(position))
                pageFragments.get(position).updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void refreshPage(int position) {
        if(null != pageFragments.get(position))
        pageFragments.get(position).loadData();
    }


    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            // With this behavior only the current page is moved to the resumed state; the other
            // pages stay started.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The FragmentManager may return an existing fragment, for example after a restore,
            // instead of the one from getItem. Storing it makes refreshPage and updateTitle reach
            // the fragment that is actually on screen.
            ChatRoomPageFragment fragment = (ChatRoomPageFragment) super.instantiateItem(container, position);
            pageFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the layout's own backgrounds visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.headerImage.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
