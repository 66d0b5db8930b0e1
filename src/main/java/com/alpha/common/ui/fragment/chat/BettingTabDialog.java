/*
 * Shows a dialog with a tab strip over a ViewPager that holds one ChatListFragment per entry of
 * the tab_titles array. initView reads the titles and the matching content types from resources.
 * For each index it builds a TabItem and a fragment whose "type" argument is that index's content
 * type. It then links the tab layout and the pager so that selecting either one moves the other.
 * The inner adapter serves pages from the same fragment list by position. The close icon dismisses
 * the dialog, and the dialog window gets a transparent background once the activity is created.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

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

import app.commonbinding.TabCardBinding;
import app.ui.BaseDialogFragment;
import app.model.TabItem;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class BettingTabDialog extends BaseDialogFragment<TabCardBinding> implements View.OnClickListener {

    /**
     * Read by TabPagerAdapter; index i holds the fragment for titles[i] and tabs[i].
     */
    private final ArrayList<ChatListFragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private String[] titles;
    /**
     * Parallel to titles: contentTypes[i] is the "type" argument of tab i, so tabTypes needs at
     * least as many entries as tab_titles or the loop indexes past its end.
     */
    private String[] contentTypes;

    public static BettingTabDialog newInstance() {
        Bundle bundle = new Bundle();
        BettingTabDialog dialogFragment = new BettingTabDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected TabCardBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

        titles = getResources().getStringArray(R.array.tab_titles);
        contentTypes = getResources().getStringArray(R.array.tabTypes);
        binding.ivCloseTab.setOnClickListener(this);

        // Both lists are cleared first, so a repeated initView call rebuilds them rather than
        // appending a second set of tabs and pages.
        fragments.clear();
        tabs.clear();
        for (int i = 0, size = titles.length; i < size; i++) {
            tabs.add(new TabItem(titles[i], R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected));

            ChatListFragment tab = new ChatListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", contentTypes[i]);
            tab.setArguments(bundle);
            fragments.add(tab);
        }

        // 初始化Fragment适配器
        FragmentPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The child fragment manager makes the pages children of this dialog rather than of the
        // host activity.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.sidebarTabLayout.setTabData(tabs);

        // Pages within four positions of the current one are kept created, so with up to five tabs
        // no fragment is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(4);

        // ViewPager 的切换回调及TabLayout 点击切换回调
        binding.sidebarTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the pager here also fires onPageSelected when the page differs, so one
                // tap can reach onTabIndexChanged twice; it must tolerate repeated calls.
                binding.viewPager.setCurrentItem(position);
                onTabIndexChanged(position);

            }

            @Override
            public void onTabReselect(int position) {
                // Ignored
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping.
                binding.sidebarTabLayout.setCurrentTab(position);
                onTabIndexChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Has an empty body; both listeners call it with the newly selected position.
     */
    private void onTabIndexChanged(int position) {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog, and the window may also
        // be absent, so both are checked before the background is set.
        if (null != getDialog() && null != getDialog().getWindow())
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Declared as an inner class so it reads the dialog's fragments and titles fields directly.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches RESUMED; the other kept pages stop
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The count comes from fragments, and getPageTitle indexes titles with the same
            // positions.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    public void onClick(View view) {
        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved.
        if (view.getId() == binding.ivCloseTab.getId()) this.dismissAllowingStateLoss();
    }
}
