/*
 * Shows a grid of game platforms above a pager that holds one page per platform. initView sizes
 * the status-bar header, ties pull-to-refresh to the app-bar offset and sets up the grid, and that
 * setup posts the first platform load. The presenter answers with showPlatforms, which fills the
 * grid and rebuilds the pages, and with hideRefreshing, which ends a load. The pager adapter and
 * the page listeners share the fragments list, and currentPage tracks the selected page for
 * clearCurrentSearch. Tapping a grid item opens a page, opens a further screen or shows a status
 * message.
 */
package com.alpha.book.ui.fragment.buyLottery;

import app.helper.StatusBarHelper;
import app.helper.BrowserLauncher;

import app.dialog.SpacingItemDecoration;

import app.adapter.PlatformAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseBindingFragment;

import com.alpha.book.R;
import com.alpha.common.ui.activity.game.GameMoreActivity;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.google.android.material.appbar.AppBarLayout;

import databinding.GameHallBinding;

import java.util.ArrayList;
import java.util.List;

import app.game.ui.HomeGameFragment;

import app.lottery.LotteryTabsFragment;
import app.lottery.LotteryTabsWithCodeFragment;

import app.util.ToastUtils;

public class GameHallFragment2 extends BaseBindingFragment<GameHallBinding> implements PlatformListView {
    /**
     * Pages in the order buildPages created them; the pager adapter reads this list directly.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private PlatformAdapter gridAdapter;
    /**
     * Stops pull-to-refresh from starting a second load; cleared in hideRefreshing.
     */
    private boolean loading = false;
    /**
     * Last selected page, updated by the pager listener and reset to 0 by pull-to-refresh.
     */
    private int currentPage = 0;
    private GamePlatformPresenter presenter;

    @Override
    public void showPlatforms(List<ChessPlatform> platformList) {
        // A null grid adapter or an empty list leaves the grid and pages unchanged.
        if (gridAdapter != null && platformList.size() > 0) {
            gridAdapter.replaceItems(platformList);
            buildPages(platformList);
        }
    }
    public void clearCurrentSearch() {
        // Returns to the last selected page and resets its search: tab pages get an empty code,
        // and game pages get an empty keyword filter.
        binding.viewPager.setCurrentItem(currentPage);
        if (fragments.size() > 0 && fragments.get(currentPage) != null) {
            if (fragments.get(currentPage) instanceof LotteryTabsWithCodeFragment) {
                ((LotteryTabsWithCodeFragment) fragments.get(currentPage)).ensureTabsLoaded("");
            } else if (fragments.get(currentPage) instanceof HomeGameFragment) {
                ((HomeGameFragment) fragments.get(currentPage)).filterByKeyword("");
            }
        }
    }

    @Override
    public void hideRefreshing() {
        loading = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public GameHallBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return GameHallBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = binding.header.getLayoutParams();
        // The header view is sized to the status bar height so the content starts below it.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.header.setLayoutParams(layoutParams);
        binding.appBar.addOnOffsetChangedListener(this::onOffsetChanged);
        // This is the GamePlatformPresenter used for every load and released in onDestroyView.
        presenter = new BuyLotteryPresenter(requireContext(), this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is skipped; any other selected page resets its search, e.g. selecting
                // page 2 holding a HomeGameFragment calls filterByKeyword with an empty string.
                if (position != 0 && fragments.get(position) != null) {
                    if (fragments.get(position) instanceof LotteryTabsFragment) {
                        ((LotteryTabsFragment) fragments.get(position)).ensureTabsLoaded("");
                    } else if (fragments.get(position) instanceof HomeGameFragment) {
                        ((HomeGameFragment) fragments.get(position)).filterByKeyword("");
                    }
                }
                // Recorded for every page, including page 0.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupRecycler();
    }

    private void buildPages(List<ChessPlatform> platformList) {
        // Pages are rebuilt from scratch, and hideRefreshing also ends the current load here.
        fragments.clear();
        hideRefreshing();
        for (ChessPlatform platform : platformList) {
            // Platforms with a null isMain get no page. An isMain of 1 gives a lottery tab page;
            // any other value gives a game page keyed by the platform code.
            if (platform.getIsMain() != null) {
                if ("1".equals(platform.getIsMain())) {
                    LotteryTabsFragment tabsFragment = new LotteryTabsFragment();
                    fragments.add(tabsFragment);
                } else {
                    HomeGameFragment fragment = new HomeGameFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", platform.getPlatformCode());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        }
        // Skipped when the fragment is detached or its view is gone, which leaves the list built
        // but not shown.
        if (isAdded() && binding != null) {
            PlatformPagerAdapter pagerAdapter = new PlatformPagerAdapter(getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps all pages alive, e.g. 5 pages give a limit of 4; ViewPager raises any value
            // below 1 to its default of 1.
            binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        }
    }


    /**
     * Loads without checking the flag, unlike refreshPlatforms; this is the first load, posted
     * from setupRecycler.
     */
    private void reloadPlatforms() {
        loading = true;
        presenter.loadPlatforms();
    }

    /**
     * Reads the shared fragments list, so it is set as the adapter only after buildPages has
     * refilled that list.
     */
    private class PlatformPagerAdapter extends FragmentStatePagerAdapter {
        PlatformPagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as removed whenever the
            // adapter reports a change.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    private void setupRecycler() {
        binding.refreshLayout.setColorSchemeColors(BrowserLauncher.getRefreshColors(requireActivity()));
        // Posting runs the first load on the UI thread after the refresh layout is attached.
        binding.refreshLayout.post(this::reloadPlatforms);
        binding.refreshLayout.setOnRefreshListener(this::refreshPlatforms);
        // The grid has four columns.
        binding.gridList.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        gridAdapter = new PlatformAdapter();
        binding.gridList.setAdapter(gridAdapter);
        binding.gridList.addItemDecoration(new SpacingItemDecoration(requireActivity(), 2, ContextCompat.getColor(requireContext(), R.color.color_fff5f5f5), 4, false));
        binding.gridList.setNestedScrollingEnabled(false);
        gridAdapter.setListener(this::onGameClick);
    }

    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position, true);
    }

    /**
     * Out-of-range positions are ignored. A last item with platform id -1 opens GameMoreActivity.
     * Otherwise status 1 moves the pager to the page at the same position, statuses 2 and 3 show
     * the maintenance and not-open messages, and any other status does nothing. The grid position
     * serves as the page index, which matches only when every platform got a page in buildPages.
     */
    private void onGameClick(int position) {
        if (gridAdapter.getItemCount() > position) {
            if (position == (gridAdapter.getItemCount() - 1) && TextUtils.equals(gridAdapter.getItem(position).getPlatformId(), "-1")) {
                startActivity(new Intent(requireActivity(), GameMoreActivity.class));
                requireActivity().overridePendingTransition(R.anim.a_z, R.anim.alpha_three_steps);
            } else if ("1".equals(gridAdapter.getItem(position).getPlatformStatus())) {
                // Posted so the page change runs after the click has been handled.
                binding.viewPager.post(() -> selectTab(position));
            } else if ("2".equals(gridAdapter.getItem(position).getPlatformStatus())) {
                ToastUtils.showToast(getString(R.string.platform_maintain), requireContext());
            } else if ("3".equals(gridAdapter.getItem(position).getPlatformStatus())) {
                ToastUtils.showToast(getString(R.string.platform_not_open), requireContext());
            }
        }
    }

    private void refreshPlatforms() {
        // Pull-to-refresh resets the remembered page to the first one, even when a load is already
        // running.
        currentPage = 0;
        if (!loading) {
            loading = true;
            presenter.loadPlatforms();
        }
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is possible only while the app bar is fully expanded at offset 0; collapsing
        // gives a negative offset and disables it.
        binding.refreshLayout.setEnabled(verticalOffset >= 0);
    }

    @Override
    public void onDestroyView() {
        // Released before the base class tears down the view.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
