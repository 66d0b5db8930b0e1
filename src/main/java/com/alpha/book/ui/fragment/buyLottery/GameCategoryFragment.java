/*
 * Lists the game platforms of one category as pager pages, one GameListFragment per platform. The
 * category data and a display flag come from the arguments in onCreate. initView creates the
 * presenter only when that data is non-empty, so a load requested before then is recorded in
 * pendingLoad and replayed in onViewCreated. applySearch can preselect a platform by code, and
 * showGameResult matches that code when the result arrives. Pages report selections back through
 * onGameItemSelected into records, and the adapter hands a saved record to a page when it is
 * created again.
 */
package com.alpha.book.ui.fragment.buyLottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.fragment.homePage.OnGameItemSelectedListener;

import app.commonbinding.SwipeTabPagerBinding;

import java.util.HashMap;
import java.util.List;

import app.game.ui.GameListPresenter;
import app.game.ui.GameListPresenterImpl;
import app.game.ui.GameResultView;
import app.game.ui.GameListFragment;

import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GamePlatform;
import com.alpha.origin.entity.game.GamePlatformList;

public class GameCategoryFragment extends BaseBindingFragment<SwipeTabPagerBinding> implements
        GameResultView, OnGameItemSelectedListener {
    /**
     * Null when the category data is empty; every load path checks it.
     */
    private GameListPresenter presenter;
    /**
     * Last selection reported for each page position; it is handed back as the record argument
     * when the page at that position is created again.
     */
    private final HashMap<Integer, GameChildList> records = new HashMap<>();
    /**
     * Live pages by position, added in getItem and removed in destroyItem, so lookups return null
     * for pages that do not currently exist.
     */
    private final HashMap<Integer, GameListFragment> pageFragments = new HashMap<>();
    private GamePagerAdapter pagerAdapter;
    /**
     * Category data string from the data argument, passed unchanged to every presenter load.
     */
    private String gameData;
    // 中文注释：暂存要选中的平台 code
    private String searchCode;
    /**
     * Read from the type argument and passed to each page.
     */
    private boolean showType;
    private boolean loading = false;
    /**
     * Page to show and load first; getItem sets it to -1 once it has started that page's load, and
     * showGameResult resets a negative value to 0.
     */
    private int selectedIndex = 0;
    /**
     * Lets an empty search trigger a load only on the first applySearch call.
     */
    private boolean firstLoad = true;
    /**
     * Set when a load is requested before the presenter exists; onViewCreated consumes it.
     */
    private boolean pendingLoad = false;

    @Override
    public SwipeTabPagerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwipeTabPagerBinding.inflate(inflater, container, false);
    }

    public void loadGames() {
        // Ignores calls while a load is running or when there is no presenter; stopLoading clears
        // the flag.
        if (!loading && presenter != null) {
            loading = true;
            presenter.loadGames(gameData);
        }
    }

    @Override
    public void stopLoading() {
        // Both the flag and the spinner are reset only while the binding exists; a call after the
        // view is gone leaves loading set.
        if (binding != null) {
            loading = false;
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onGameItemSelected(int pos, GameChildList recordData) {
        // Overwrites any earlier record for the same page.
        records.put(pos, recordData);
    }

    @Override
    public void initView() {
        // Without category data there is nothing to load, so no presenter is made and loadGames
        // stays a no-op.
        if (!TextUtils.isEmpty(gameData)) {
            presenter = new GameListPresenterImpl(this.requireContext(), this);
        }
        bindRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gameData stays null and showType stays false.
        if (getArguments() != null) {
            gameData = getArguments().getString("data");
            showType = getArguments().getBoolean("type");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is null when no category data was given.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    // 绑定下拉刷新
    private void bindRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::loadGames);
    }

    /**
     * Returns FALSE only when a non-empty code must wait because the presenter is missing; every
     * other path returns TRUE. A non-empty code requests a load every time, while an empty code
     * loads only on the first call, e.g. a second empty call returns TRUE and does nothing.
     */
    public Boolean applySearch(String searchDemoUrl) {
        searchCode = searchDemoUrl;
        if (!TextUtils.isEmpty(searchDemoUrl)) {
            // 中文注释：数据未准备好时只记录，等待正式创建完成再执行加载
            if (presenter == null) {
                pendingLoad = true;
                return Boolean.FALSE;
            }
            loadGames();
            return Boolean.TRUE;
        }
        if (firstLoad) {
            firstLoad = false;
            if (presenter == null) {
                pendingLoad = true;
            } else {
                loadGames();
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays a load that was requested before the presenter existed.
        if (pendingLoad) {
            pendingLoad = false;
            loadGames();
        }
    }

    @Override
    public void showGameResult(GamePlatformList gamePlatformList) {
        // Results arriving after detach are dropped, as are null or empty lists, and both leave
        // the current pages in place.
        if (!isAdded()) {
            return;
        }
        if (gamePlatformList == null || gamePlatformList.getList() == null || gamePlatformList.getList().size() == 0) {
            return;
        }
        // Finds the platform whose code equals the pending search code and clears the code so the
        // search applies once; with no match, selectedIndex keeps its earlier value.
        for (int i = 0; i < gamePlatformList.getList().size(); i++) {
            if (TextUtils.equals(searchCode, gamePlatformList.getList().get(i).getCode())) {
                selectedIndex = i;
                searchCode = "";
            }
        }
        // A value of -1 means getItem already used up the previous selection, so the first page is
        // used instead.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        // A new adapter per result replaces all pages; the listener below calls loadIfEmpty on a
        // page when it is selected, if that page is still alive.
        pagerAdapter = new GamePagerAdapter(getChildFragmentManager(), gamePlatformList.getList());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                GameListFragment fragment = pageFragments.get(position);
                if (fragment != null) {
                    fragment.loadIfEmpty();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pull-to-refresh is turned off once a result is shown.
        binding.refreshLayout.setEnabled(false);
        // Tabs and the divider appear only with two or more platforms; a single platform shows its
        // page alone.
        if (gamePlatformList.getList().size() > 1) {
            binding.tabLayout.setViewPager(binding.viewPager);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
        }
        binding.viewPager.setCurrentItem(selectedIndex);
        // If the adapter already created this page, getItem has loaded it and set selectedIndex to
        // -1, so this lookup returns null; otherwise a page found here is loaded now.
        GameListFragment fragment = pageFragments.get(selectedIndex);
        if (fragment != null) {
            fragment.loadIfEmpty();
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and pages are
     * destroyed and recreated as the user moves through the pager.
     */
    private class GamePagerAdapter extends FragmentStatePagerAdapter {
        private final List<GamePlatform> games;

        public GamePagerAdapter(FragmentManager fm, List<GamePlatform> data) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            games = data;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            GameListFragment fragment = new GameListFragment();
            fragment.setListener(GameCategoryFragment.this);
            Bundle bundle = new Bundle();
            GamePlatform platform = games.get(position);
            // A platform id of -1 sets can_requst to false for that page.
            if (platform != null && TextUtils.equals("-1", platform.getPlatformId())) {
                bundle.putBoolean("can_requst", false);
            }
            // The platform itself is passed only when it has children.
            if (platform != null && platform.getChildren() != null) {
                bundle.putParcelable("data", platform);
            }
            bundle.putBoolean("value", false);
            bundle.putString("code", games.get(position).getCode());
            bundle.putString("status", games.get(position).getPlatformStatus());
            bundle.putBoolean("type", showType);
            bundle.putInt("count", position);
            // Restores the last selection reported for this position, if there is one.
            GameChildList child = records.get(position);
            if (child != null) {
                bundle.putParcelable("record", child);
            }
            fragment.setArguments(bundle);
            // Registered before the selection check so that onPageSelected and showGameResult can
            // find this page.
            pageFragments.put(position, fragment);
            // The page created at the selected index starts loading and sets selectedIndex to -1,
            // so a later rebuild of that position does not load again on its own.
            if (selectedIndex == position) {
                selectedIndex = -1;
                fragment.loadIfEmpty();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return games.get(position).getTypeName();
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed before the base call so the map never holds a page the adapter has
            // destroyed.
            pageFragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
