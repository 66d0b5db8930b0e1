/*
 * Loads lottery type groups through a LotteryTypePresenter and shows them as a three-column tab
 * grid above a pager with one LotteryGrid3Fragment per group. onLotteryListLoaded builds every
 * page and tab up front, in the same order, so a tab index and a page index match. Tab clicks
 * scroll the pager, page swipes move the tab highlight, and both refresh the header; child pages
 * report back through onPageChanged. The loading flag keeps validateInput from requesting again
 * while a request runs or after a non-empty list is in place.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.ViewAnimator;

import app.dialog.SpaceItemDecoration;

import app.adapter.TabAdapter3;

import app.commonbinding.PagerScreenBinding;

import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.game.GameTabItem;

import com.alpha.book.R;

import app.listener.ItemClickListener;

import app.util.DeviceUtils2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class LotteryTabFragment extends BaseHomeFragment implements LotteryListView, OnPageChangeListener, ItemClickListener, View.OnClickListener {

    /**
     * Valid only between createContentView and onDestroyView.
     */
    private PagerScreenBinding binding;

    /**
     * One page per loaded group, built in onLotteryListLoaded and served unchanged by
     * LotteryPagerAdapter.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();
    /**
     * Tab labels index-aligned with pages; getPageTitle reads them.
     */
    private ArrayList<GameTabItem> tabItems;
    private TabAdapter3 adapter;
    private LotteryPresenter presenter;
    /**
     * Set when a request starts and cleared when an empty result comes back or the view is
     * destroyed, so after a non-empty load no further loads are made for the same view.
     */
    private boolean loading = false;
    private boolean pendingLoad = false;
    private int currentPosition = 0;
    /**
     * From the "position" argument, -1 when absent; 0 starts loading in initViews.
     */
    private int initialPosition = -1;

    private void scrollToPage(int position) {
        binding.contentPager.setCurrentItem(position, true);
    }

    @Override
    public void onLotteryListLoaded(List<LotteryTypeGroup> dataList, int countSize) {
        // A null or empty list builds nothing and clears loading, so a later validateInput can
        // request again.
        if (dataList != null && dataList.size() > 0) {
            tabItems = new ArrayList<>();
            adapter = new TabAdapter3();
            adapter.setListener(this);
            // The limit equals the number of groups, so the pager keeps every group page attached
            // while swiping instead of destroying distant ones.
            binding.contentPager.setOffscreenPageLimit(dataList.size());
            // Old pages are dropped before rebuilding, so a second load replaces the pages rather
            // than appending to them.
            pages.clear();
            int i = 0;
            for (LotteryTypeGroup group : dataList) {
                LotteryGrid3Fragment f = new LotteryGrid3Fragment();
                f.setListener(LotteryTabFragment.this);
                Bundle args = new Bundle();
                // Each page gets position 0, its group index as both value and count, and the
                // group's lottery type.
                args.putInt("position", 0);
                args.putInt("value", i);
                args.putInt("count", i);
                args.putString("type", group.getLotteryType());
                f.setArguments(args);
                // The lotteries are handed to the page directly, not through its arguments.
                f.setLotteries(group.getLotteryList());
                pages.add(f);
                tabItems.add(new GameTabItem(group.getLotteryTypeName()));
                i++;
            }
            adapter.addAll(tabItems);
            ViewAnimator.setVisibleOrGone(binding.secondCard,false);
            ViewAnimator.setVisibleOrGone(binding.firstImage,false);
            binding.firstList.setHasFixedSize(false);
            // Tabs are laid out three per row, with spacing to match.
            binding.firstList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            binding.firstList.setNestedScrollingEnabled(false);
            binding.firstList.addItemDecoration(new SpaceItemDecoration(3, 1, false));
            binding.firstList.setAdapter(adapter);
            // Set only after pages is filled, since getCount reads it.
            final LotteryPagerAdapter pagerAdapter = new LotteryPagerAdapter(getChildFragmentManager());
            binding.contentPager.setAdapter(pagerAdapter);
            binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes move the tab highlight; currentPosition is only changed by tab
                    // clicks.
                    adapter.setSelectedPosition(position);
                    getHeader();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            loading = false;
        }
    }

    @Override
    public void initViews(View view) {
        // The presenter is always created here, so requestLoad and onDestroyView can rely on it
        // once initViews has run.
        presenter = new LotteryTypePresenter(requireContext(), this);
        // && binds tighter than ||, so the variant colour applies when isVg holds without
        // isVWhiteBlue, or whenever isVGolden holds.
        if (DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isVGolden(requireContext())) {
            binding.firstDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_top_bar_variant));
        } else {
            binding.firstDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_surface));
            binding.firstDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_surface));
        }

        if (initialPosition == 0) {
            validateInput("");
        }
        // Tabs always go to firstList; listContainer is hidden in every case.
        ViewAnimator.setVisibleOrGone(binding.listContainer, false);
        ViewAnimator.setVisibleOrGone(binding.firstList, true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PagerScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Boolean validateInput(String input) {
        // Loads only while the pager has no pages, ignores the input, and returns false in every
        // case.
        if (binding.contentPager.getChildCount() == 0) {
            requestLoad();
        }
        return false;
    }

    @Override
    public void refreshData() {
        // Nothing happens until pages exist; after that, the header is refreshed for the current
        // page.
        if (pages.size() < 1) {
            return;
        }
        LotteryGrid3Fragment f = (LotteryGrid3Fragment) pages.get(binding.contentPager.getCurrentItem());
        getHeader();
    }

    @Override
    public void onItemClick(int position) {
        // Posted, so the pager moves after the click handler returns.
        binding.contentPager.post(() -> scrollToPage(position));
        currentPosition = position;
    }

    @Override
    public void onPageChanged(int position, int resetId) {
        if (pages.size() < 1) {
            return;
        }
        if (position == binding.contentPager.getCurrentItem()) {
            LotteryGrid3Fragment f = (LotteryGrid3Fragment) pages.get(position);
            getHeader();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialPosition = getArguments().getInt("position", -1);
        }
    }

    private void requestLoad() {
        // Skips while a request is in flight or a non-empty list has been applied, and before
        // initViews has created the presenter.
        if (loading || presenter == null) {
            return;
        }
        loading = true;
        presenter.loadLotteryList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
        // Clearing loading lets a new view of this fragment load again.
        loading = false;
        binding = null;
    }

    /**
     * Serves the prebuilt fragments; only the current one is resumed.
     */
    private class LotteryPagerAdapter extends FragmentStatePagerAdapter {

        public LotteryPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems.get(position).getTabText();
        }
    }
}
