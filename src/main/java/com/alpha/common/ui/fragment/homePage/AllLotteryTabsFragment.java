/*
 * Builds a paged home-screen section of lottery categories: a tab grid above a ViewPager that
 * holds one LotteryGrid3Fragment per category group. initViews sets the theme colors and creates
 * the presenter. validateInput asks the presenter for the list while the pager has no pages, and
 * the presenter answers through onLotteryListLoaded, which builds the fragments, the tab items and
 * both adapters. The fragments and lotteryTypes lists are filled in the same order, so a tab
 * index, a page index and a fragment index all point to the same group. Tab clicks move the pager,
 * and page changes move the tab selection and call getHeader.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.ViewAnimator;

import app.adapter.TabAdapter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.commonbinding.PagerScreenBinding2;

import app.util.DeviceUtils2;

import com.alpha.common.ui.activity.allLottery.AllLotteryActivityDF;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.game.GameTabItem;

import java.util.ArrayList;
import java.util.List;

import com.alpha.book.R;

import app.listener.ItemClickListener;

public class AllLotteryTabsFragment extends BaseHomeFragment implements LotteryListView, OnPageChangeListener, ItemClickListener, View.OnClickListener {

    private PagerScreenBinding2 binding;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private TabAdapter2 tabAdapter;
    private ArrayList<GameTabItem> lotteryTypes;
    private LotteryPresenter presenter;
    /**
     * Set just before the presenter request and cleared on an empty result or in onDestroyView, so
     * loadLotteryData starts at most one request until one of those resets it.
     */
    private boolean loadStarted = false;
    private boolean expanded = false;
    private int currentPosition = 0;
    /**
     * Read from the "position" argument in onCreate. A value of 0 makes initViews start loading at
     * once, and the default -1 leaves loading to a later validateInput call.
     */
    private int initialPosition = -1;
    int gridSpan = 0;
    int visibleCount = 0;
    boolean showStatus = false;

    private void scrollToPage(int page) {
        binding.pager.setCurrentItem(page, true);
    }

    private void loadLotteryData() {
        if (!loadStarted && presenter != null) {
            loadStarted = true;
            presenter.loadLotteryList();
        }
    }

    @Override
    public void onLotteryListLoaded(List<LotteryTypeGroup> data, int sportCode) {
        // A null or empty list clears loadStarted so a later validateInput can ask again, and any
        // pages already built stay as they were.
        if (data == null || data.size() <= 0) {
            loadStarted = false;
            return;
        }
        lotteryTypes = new ArrayList<>();
        tabAdapter = new TabAdapter2();
        tabAdapter.setListener(this);
        // Keeps every page alive off screen, so with 5 groups all 5 grids stay built.
        binding.pager.setOffscreenPageLimit(data.size());
        fragments.clear();
        int counter = 0;
        for (LotteryTypeGroup typeGroup : data) {

            // For the group coded "all", only lotteries whose hot flag is "1" are kept. For
            // example, flags 1,0,1,0,0 leave 2 items, and that filtered list replaces the group's
            // list before the page receives it.
            if (typeGroup.getCode().equals( "all")) {
                ArrayList<LotteryInfo> tempData = new ArrayList<>();
                for (LotteryInfo item : typeGroup.getLotteryList()) {
                    if (item.getHotFlag().equals("1")) {
                        tempData.add(item);
                    }
                }
                typeGroup.setLotteryList(tempData);
            }


            LotteryGrid3Fragment fragment = new LotteryGrid3Fragment();
            fragment.setListener(this);
            Bundle bundle = new Bundle();
            // position is always 0 here, while value and count both hold the group's index in the
            // list.
            bundle.putInt("position", 0);
            bundle.putInt("value", counter);
            bundle.putInt("count", counter);

            bundle.putBoolean("status", showStatus);

            bundle.putString("type", typeGroup.getLotteryType());

            fragment.setArguments(bundle);
            fragment.setLotteries(typeGroup.getLotteryList());
            fragments.add(fragment);
            lotteryTypes.add(new GameTabItem(typeGroup.getLotteryTypeName()));
            counter++;
        }

        tabAdapter.setData(lotteryTypes);
        // gridSpan comes from initViews: 4 columns on Vg devices and 6 otherwise.
        binding.listOne.setLayoutManager(new GridLayoutManager(requireActivity(), gridSpan));
        binding.listOne.setAdapter(tabAdapter);


        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition is not updated here; in this class only onItemClick sets it.
                tabAdapter.setSelectedIndex(position);
                getHeader();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initViews(View v) {
        binding.titleText.setOnClickListener(this);
        // In this class visibleCount only feeds the column count: 8 gives 4 columns and 12 gives
        // 6.
        visibleCount = DeviceUtils2.isVg(requireContext()) ? 8 : 12;
        gridSpan = visibleCount / 2;
        // initialize presenter
        presenter = new LotteryTypePresenter(requireContext(), this);
        // Vg devices that are not WhiteBlue, and every Golden device, get the themed divider
        // colors, and Golden also hides dividerTwo. All other devices get the default color, and
        // WhiteBlue hides dividerTwo.
        if (((DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) || DeviceUtils2.isVGolden(requireContext()))) {
            binding.dividerOne.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.themedHeaderBackground));
            binding.dividerTwo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.themedBackground));
            if (DeviceUtils2.isVGolden(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.dividerTwo, false);
            }
        } else {
            if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.dividerTwo, false);
            }
            binding.dividerOne.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.defaultBackground));
            binding.dividerOne.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.defaultBackground));
        }
        if (initialPosition == 0) {
            validateInput("");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        binding = PagerScreenBinding2.inflateAttached(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Boolean validateInput(String input) {

        // No child views in the pager means no pages have been built yet, so a load is requested,
        // and loadLotteryData drops the call if one is already running. The method always returns
        // false.
        if (binding.pager.getChildCount() == 0) {
            loadLotteryData();
        }
        return false;
    }

    @Override
    public void refreshData() {
        // Nothing to do before the first successful load.
        if (fragments.size() < 1) {
            return;
        }
        LotteryGrid3Fragment fragment = (LotteryGrid3Fragment) fragments.get(binding.pager.getCurrentItem());
        getHeader();
    }

    @Override
    public void onItemClick(int position) {
        // Posting defers the page change until after the current click is handled, while
        // currentPosition is set right away.
        binding.pager.post(() -> scrollToPage(position));
        currentPosition = position;
    }

    @Override
    public void onPageChanged(int index, int childCount) {
        if (fragments.size() < 1) {
            return;
        }
        // Reports about any page other than the one on screen are ignored; those pages stay alive
        // because of the offscreen limit.
        if (index == binding.pager.getCurrentItem()) {
            LotteryGrid3Fragment fragment = (LotteryGrid3Fragment) fragments.get(index);
            getHeader();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleText.getId()) {
            goToActivity(AllLotteryActivityDF.class);
        }
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getArguments() != null) {
            initialPosition = getArguments().getInt("position", -1);
            showStatus = getArguments().getBoolean("status", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadStarted is reset so a recreated view loads its data again, and binding is nulled
        // because its views are gone.
        presenter.onDestroy();
        loadStarted = false;
        binding = null;
    }

    /**
     * Serves the prebuilt fragments instead of creating new ones. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and the others go
     * no further than started.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lotteryTypes.get(position).getTabText();
        }
    }
}
