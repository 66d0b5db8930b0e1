/*
 * Shows discount lists as tabbed pages, one page per courtesy item that DiscountPresenter2
 * returns. initView picks the selected-tab background, starts the first load, builds the page list
 * (still empty at that point) and connects the ViewPager to the TabLayout. When
 * onDiscountCalculated arrives, it replaces the courtesy list, rebuilds the pages under a new
 * generation number, notifies the adapter and restyles the tabs. The fragment and its inner
 * adapter share pages, courtesies and pageGeneration, so all three must be updated before
 * notifyDataSetChanged is called.
 */
package com.alpha.common.ui.fragment.discount;

import com.alpha.book.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.personal.CourtesyItem;
import com.google.android.material.tabs.TabLayout;

import app.commonbinding.TabDividerPagerBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;

public class DiscountFragment2 extends BaseBindingFragment<TabDividerPagerBinding> implements DiscountCalculateListener {
    /**
     * Passed as the count to loadDiscounts, so the first request asks for up to 100 courtesy items
     * on one page.
     */
    private final int pageLimit = 100;
    private DiscountPagerAdapter pagerAdapter;
    private ArrayList<DiscountListFragment2> pages = new ArrayList<>();
    private int selectedTabBackground = R.drawable.tab_selected_bg_primary;
    /**
     * Passed as the page number of the first request.
     */
    private int initialPage = 1;
    private DiscountPresenter2 presenter;
    /**
     * Holds the fragment's own copy of the presenter's items; getPageTitle indexes it by pager
     * position, so it must stay the same length as pages.
     */
    private List<CourtesyItem> courtesies = new ArrayList<>();
    /**
     * Bumped on every rebuild so the adapter gives each new set of pages fresh item ids.
     */
    private int pageGeneration = 0;

    @Override
    public TabDividerPagerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabDividerPagerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
            selectedTabBackground = R.drawable.tab_selected_bg_primary;
        } else {
            selectedTabBackground = R.drawable.tab_selected_bg_secondary;
        }
        binding.dividerView.setBackgroundResource(R.drawable.divider_bg);

        presenter = new DiscountPresenter2(requireContext(), this);
        // The result comes back later through onDiscountCalculated, which uses pagerAdapter, so
        // the adapter is created and set in the same initView call.
        presenter.loadDiscounts(initialPage, pageLimit, false);

        pagerAdapter = new DiscountPagerAdapter(getChildFragmentManager());

        // courtesies is still empty here, so this only leaves pages empty and moves pageGeneration
        // from 0 to 1.
        rebuildPages();

        binding.viewPager.setAdapter(pagerAdapter);
        // TabLayout builds its tabs from the adapter's page titles and rebuilds them with default
        // views on every data change, so styleTabs must run again after each notifyDataSetChanged.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reapplies the selected style, so a tab whose view was just replaced
                // still shows as selected.
                setTabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int selectedPage) {
                // The bounds and null check guards against a selection event for a position that
                // is missing from the current pages list.
                if (pages.size() > selectedPage && null != pages.get(selectedPage)) {
                    pages.get(selectedPage).requestInitialDiscounts();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Creates one fresh DiscountListFragment2 per courtesy item, passing its index, id, finish
     * page and phone-verify value. Raising pageGeneration changes every item id, so
     * FragmentPagerAdapter does not hand back fragments cached under the previous set's ids.
     */
    private void rebuildPages() {
        pages.clear();
        pageGeneration++;
        for (int i = 0; i < courtesies.size(); i++) {
            pages.add(DiscountListFragment2.newInstance(i, courtesies.get(i).getCourtesyId(), courtesies.get(i).getToFinishPage(), courtesies.get(i).getPhoneVerify()));
        }
    }

    /**
     * Only tabs that have a custom view, which styleTabs installs, are restyled; tabs without one
     * are left unchanged.
     */
    private void setTabSelected(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        if (null == view) {
            return;
        }
        if (isSelect) {
            TextView title = view.findViewById(R.id.tab_title);
            title.setBackgroundResource(selectedTabBackground);
            title.setTextColor(getResources().getColor(R.color.text_highlight));
        } else {
            TextView title = view.findViewById(R.id.tab_title);
            title.setBackgroundResource(R.drawable.tab_unselected_bg);
            title.setTextColor(getResources().getColor(R.color.tab_text_normal));
        }
        tab.setCustomView(view);
    }


    /**
     * Gives every tab an inflated item_tab_title view with the unselected style and the tab's own
     * text, then styles tab 0 as selected. When there are no tabs, the loop does nothing and
     * getTabAt(0) returns null, so nothing is styled.
     */
    private void styleTabs() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (null != tab) {
                View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_title, null);
                TextView title = view.findViewById(R.id.tab_title);
                title.setBackgroundResource(R.drawable.tab_unselected_bg);
                title.setTextColor(getResources().getColor(R.color.tab_text_normal));
                title.setText(tab.getText());
                tab.setCustomView(view);
            }
        }

        TabLayout.Tab tabDefault = binding.tabLayout.getTabAt(0);
        if (null != tabDefault) {
            View view = tabDefault.getCustomView();
            if (null == view) return;
            TextView title = view.findViewById(R.id.tab_title);
            title.setBackgroundResource(selectedTabBackground);
            title.setTextColor(getResources().getColor(R.color.text_highlight));
            tabDefault.setCustomView(view);
        }
    }

    /**
     * Only the courtesy list is used here; total, the three totals and resetPosition are ignored.
     * The steps run in a fixed order: rebuild the pages, then notify the adapter so it sees the
     * new count and ids, then style the tabs that the notification recreated.
     */
    @Override
    public void onDiscountCalculated(int total,
                                     List<CourtesyItem> courtesies,
                                     double totalPrize,
                                     double totalBetting,
                                     double totalRecharge,
                                     boolean resetPosition) {
        this.courtesies.clear();
        this.courtesies.addAll(courtesies);
        rebuildPages();
        pagerAdapter.notifyDataSetChanged();
        styleTabs();
    }



    private class DiscountPagerAdapter extends FragmentPagerAdapter {

        DiscountPagerAdapter(FragmentManager fm) {
            // With this behavior, only the current page is moved to the RESUMED state; the other
            // pages stay at STARTED at most.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int arg0) {

            return pages.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            // The generation goes in the high 32 bits and the position in the low bits. For
            // example, generation 2 and position 3 give (2 << 32) | 3 = 8589934595.
            return ((long) pageGeneration << 32) | position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager drop and re-add every item on each
            // notifyDataSetChanged, so the fragments with the new ids replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return courtesies.get(position).getTitle();
        }
    }
}
