/*
 * Builds a paged lottery-category section: tabs above a ViewPager that holds one
 * LotteryGridFragment per group, in one of two tab layouts chosen by device theme. On Golden and
 * WhiteBlue devices the tabs sit in one horizontal row (secondRecyclerView inside panelLayout)
 * with previous and next arrows. On other devices they sit in a grid (firstRecyclerView) that
 * shows at most visibleCount tabs until the footer is tapped to expand it. validateInput asks the
 * presenter once, and onLotteryListLoaded builds the fragments, tab items and adapters in matching
 * order. currentPosition tracks the selected page and is shared by page changes, tab clicks and
 * the arrows.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.ViewAnimator;

import com.alpha.book.R;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.commonbinding.ViewPagerScreenBinding;

import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.game.GameTabItem;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;


import app.util.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

public class LotteryHomeTabsFragment extends BaseHomeFragment implements LotteryListView, OnPageChangeListener, ItemClickListener, View.OnClickListener {

    private ViewPagerScreenBinding binding;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private TabAdapter2 tabAdapter;
    private ArrayList<GameTabItem> lotteryTypes;
    private LotteryPresenter presenter;
    /**
     * Set just before the presenter request and cleared on an empty result or in onDestroyView, so
     * loadLotteryData starts at most one request until one of those resets it.
     */
    private boolean loadStarted = false;
    /**
     * false while the grid shows only the first visibleCount tabs, and true after the footer has
     * opened the full list.
     */
    private boolean expanded = false;
    /**
     * Index of the selected page, kept in step by onPageSelected, onItemClick and the arrow
     * buttons; the arrows read it to decide whether they can move.
     */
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
        binding.viewPager.setCurrentItem(page, true);
    }

    private void loadLotteryData() {
        if (!loadStarted && presenter != null) {
            loadStarted = true;
            presenter.loadLotteryList();
        }
    }

    @Override
    public void onLotteryListLoaded(List<LotteryTypeGroup> data, int sportCode) {
        // A null or empty list clears loadStarted so a later validateInput can ask again.
        if (data == null || data.size() <= 0) {
            loadStarted = false;
            return;
        }
        lotteryTypes = new ArrayList<>();
        tabAdapter = new TabAdapter2();
        tabAdapter.setListener(this);
        // Keeps every page alive off screen, so all group grids stay built.
        binding.viewPager.setOffscreenPageLimit(data.size());
        fragments.clear();
        int counter = 0;
        for (LotteryTypeGroup typeGroup : data) {
            LotteryGridFragment fragment = new LotteryGridFragment();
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


        // In the row layout every tab is shown and there is no expand control.
        if (DeviceUtils2.isVGolden(requireContext()) ||
                DeviceUtils2.isVWhiteBlue(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.footerView, false);
            ViewAnimator.setVisibleOrGone(binding.firstImage, false);
            tabAdapter.setData(lotteryTypes);
        } else {
            // In the grid layout, more than visibleCount groups means only the first visibleCount
            // tabs show, plus the footer with the expand icon. With visibleCount 12 and 15 groups,
            // 12 tabs fill two rows of 6 and the other 3 appear only after expanding.
            if (lotteryTypes.size() > visibleCount) {
                tabAdapter.setData(lotteryTypes.subList(0, visibleCount));
                ViewAnimator.setVisibleOrGone(binding.footerView, true);
                ViewAnimator.setVisibleOrGone(binding.firstImage, true);
                binding.firstImage.setImageResource(R.drawable.expand_icon);
            } else {
                tabAdapter.setData(lotteryTypes);
                ViewAnimator.setVisibleOrGone(binding.footerView, false);
                ViewAnimator.setVisibleOrGone(binding.firstImage, false);
            }
        }


        if (DeviceUtils2.isVGolden(requireContext()) ||
                DeviceUtils2.isVWhiteBlue(requireContext())) {
            // The horizontal row is the layout the arrow buttons scroll. Which RecyclerView gets
            // the adapter must match the one initViews made visible.
            binding.secondRecyclerView.setHasFixedSize(true);
            binding.secondRecyclerView.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.secondRecyclerView.setLayoutManager(layoutManager);
            binding.secondRecyclerView.setNestedScrollingEnabled(false);
            binding.secondRecyclerView.setAdapter(tabAdapter);

        } else {
            binding.firstRecyclerView.setHasFixedSize(true);
            binding.firstRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // gridSpan is half of visibleCount, so the collapsed list of visibleCount tabs fills
            // exactly two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), gridSpan);
            binding.firstRecyclerView.setLayoutManager(layoutManager);
            binding.firstRecyclerView.setNestedScrollingEnabled(false);
            // The divider color follows the same Vg check that picks the themed colors in
            // initViews.
            if (DeviceUtils2.isVg(requireContext())) {
                binding.firstRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).colorResId(R.color.themedBackground)
                        .sizeResId(R.dimen.divider_size).build());
            } else {
                binding.firstRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).colorResId(R.color.defaultBackground)
                        .sizeResId(R.dimen.divider_size).build());
            }
            binding.firstRecyclerView.setAdapter(tabAdapter);
        }



        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updating currentPosition here lets the arrows step from the page the user swiped
                // to, not from the last tapped tab.
                currentPosition = position;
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
        binding.footerView.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
        binding.thirdImage.setOnClickListener(this);
        // visibleCount sets both the tab limit of the collapsed grid and, halved, its column
        // count: 8 and 4 on Vg devices, 12 and 6 otherwise.
        visibleCount = DeviceUtils2.isVg(requireContext()) ? 8 : 12;
        gridSpan = visibleCount / 2;
        // initialize presenter
        presenter = new LotteryTypePresenter(requireContext(), this);
        // Vg devices that are not WhiteBlue, and every Golden device, get the themed header
        // colors, and Golden also hides overlayView. All other devices get the default color, and
        // WhiteBlue hides overlayView.
        if (((DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) || DeviceUtils2.isVGolden(requireContext()))) {
            binding.headerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.themedHeaderBackground));
            binding.overlayView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.themedBackground));
            if (DeviceUtils2.isVGolden(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.overlayView, false);
            }
        } else {
            if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.overlayView, false);

            }
            binding.headerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.defaultBackground));
            binding.headerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.defaultBackground));
        }
        if (initialPosition == 0) {
            validateInput("");
        }
        // Shows the row panel on Golden and WhiteBlue devices and the grid on all others, matching
        // the RecyclerView that onLotteryListLoaded fills.
        if ((DeviceUtils2.isVGolden(requireContext()) ||
                DeviceUtils2.isVWhiteBlue(requireContext()))) {
            ViewAnimator.setVisibleOrGone(binding.panelLayout, true);
            ViewAnimator.setVisibleOrGone(binding.firstRecyclerView, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.panelLayout, false);
            ViewAnimator.setVisibleOrGone(binding.firstRecyclerView, true);
        }

        // WhiteBlue also gets its own panel background and arrow icons.
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.panelLayout.setBackgroundResource(R.drawable.tab_panel_background);
            binding.thirdImage.setImageResource(R.drawable.next_icon);
            binding.secondImage.setImageResource(R.drawable.previous_icon);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        binding = ViewPagerScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Boolean validateInput(String input) {
        // No child views in the pager means no pages have been built yet, so a load is requested,
        // and loadLotteryData drops the call if one is already running. The method always returns
        // false.
        if (binding.viewPager.getChildCount() == 0) {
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
        LotteryGridFragment fragment = (LotteryGridFragment) fragments.get(binding.viewPager.getCurrentItem());
        getHeader();
    }

    @Override
    public void onItemClick(int position) {
        // Posting defers the page change until after the current click is handled, while
        // currentPosition is set right away.
        binding.viewPager.post(() -> scrollToPage(position));
        currentPosition = position;
    }

    @Override
    public void onPageChanged(int index, int childCount) {
        if (fragments.size() < 1) {
            return;
        }
        // Reports about any page other than the one on screen are ignored; those pages stay alive
        // because of the offscreen limit.
        if (index == binding.viewPager.getCurrentItem()) {
            LotteryGridFragment fragment = (LotteryGridFragment) fragments.get(index);
            getHeader();
        }
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    @Override
    public void onClick(View v) {
        // The footer is visible only when the grid holds more than visibleCount groups. Each tap
        // flips between the full list with the collapse icon and the first visibleCount tabs with
        // the expand icon.
        if (v.getId() == binding.footerView.getId()) {
            toggleExpanded();
            if (expanded) {
                tabAdapter.updateData(lotteryTypes);
                binding.firstImage.setImageResource(R.drawable.collapse_icon);
            } else {
                tabAdapter.updateData(lotteryTypes.subList(0, visibleCount));
                binding.firstImage.setImageResource(R.drawable.expand_icon);
            }
        } else if (v.getId() == binding.thirdImage.getId()) {
            // Next arrow: moves one page forward unless the last tab is already selected, so with
            // 10 tabs and currentPosition 9 nothing happens. The pager, the tab selection and the
            // row scroll are all set so that the selected tab stays in view.
            if (tabAdapter.getItemCount() - 1 > currentPosition) {
                currentPosition++;
                binding.viewPager.setCurrentItem(currentPosition);
                tabAdapter.setSelectedIndex(currentPosition);
                binding.secondRecyclerView.scrollToPosition(currentPosition);
            }

        } else if (v.getId() == binding.secondImage.getId()) {
            // Previous arrow: moves one page back in the same way and stops at index 0.
            if (currentPosition > 0) {
                currentPosition--;
                binding.viewPager.setCurrentItem(currentPosition);
                tabAdapter.setSelectedIndex(currentPosition);
                binding.secondRecyclerView.scrollToPosition(currentPosition);
            }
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
            // Titles come from lotteryTypes, which is filled in the same order as fragments.
            return lotteryTypes.get(position).getTabText();
        }
    }
}
