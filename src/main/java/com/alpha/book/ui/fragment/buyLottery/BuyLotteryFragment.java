/*
 * Shows lottery types as tab pages, one page per group. initView builds the presenter and wires
 * the tab, page-scroll and pull-to-refresh listeners. A load starts through loadLotteryTypesOnce
 * or the refresh handler, and the presenter answers through showLotteryTypes and hideLoading. The
 * loading flag is shared by both load paths and those callbacks, so only one request runs at a
 * time. Each group becomes a BettingListFragment kept in the fragments list, which the public
 * refresh helpers walk. A shortcut button for the first tab sits in the top bar only while a later
 * tab is selected.
 */
package com.alpha.book.ui.fragment.buyLottery;

import app.helper.ViewAnimator;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.BaseBindingFragment;

import com.alpha.book.R;
import com.alpha.common.widget.FixedSlidingTabLayout;
import com.alpha.origin.entity.betting.LotteryTypeGroup;

import app.commonbinding.TabPagerBinding13;

import java.util.ArrayList;
import java.util.List;

import app.betting.countdown.BettingListFragment;

/**
 * 投注页面，显示彩种列表
 */
public class BuyLotteryFragment extends BaseBindingFragment<TabPagerBinding13> implements com.flyco.tablayout.listener.OnTabSelectListener, FixedSlidingTabLayout.OnFixPageScrolledListener, LotteryTypeView {
    /**
     * Created in initView and released in onDestroyView; it is null before initView, which is why
     * the load entry points check it.
     */
    private LotteryTypePresenter presenter;
    /**
     * Set by both load paths and cleared by hideLoading and showLotteryTypes; while it is true,
     * further load requests are ignored.
     */
    private boolean loading = false; // 彩种列表加载中
    /**
     * Offset of page 0 from the previous onPageScrolled call, used to tell whether the pager is
     * moving back toward the first tab.
     */
    private float lastOffset;

    /**
     * Pages built by the last non-empty showLotteryTypes call, in list order, so a list index
     * equals its tab index.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public TabPagerBinding13 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding13.inflate(inflater, container, false);
    }

    /**
     * Public entry for the host: does nothing until initView has created the presenter, and after
     * that loads only if no load is already running.
     */
    public void loadIfReady() {
        if (presenter == null) return;
        loadLotteryTypesOnce();
    }

    /**
     * Passes the flag to setVisibleToUser on each BettingListFragment page; pages of other types
     * are skipped, and an empty list does nothing.
     */
    public void setChildRefreshEnabled(boolean enabled) {
        if (fragments.size() > 0) {
            for (Fragment item : fragments) {
                if (item instanceof BettingListFragment) {
                    ((BettingListFragment) item).setVisibleToUser(enabled);
                }
            }
        }
    }

    /**
     * Calls refreshLayout on every BettingListFragment page built so far.
     */
    public void refreshChildren() {
        if (fragments.size() > 0) {
            for (Fragment item : fragments) {
                if (item instanceof BettingListFragment) {
                    ((BettingListFragment) item).refreshLayout();
                }
            }
        }
    }

    @Override
    public void initView() {
        // The presenter is created first because the refresh listener and every later load call
        // dereference it.
        presenter = new LotteryTypePresenterImpl(requireContext(), this);
        binding.tabLayout.setOnTabSelectListener(this);
        binding.tabLayout.setFixPageScrolledListener(this);
        bindRefresh();
        presenter.prepare();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In LotteryTypePresenterImpl this disposes the pending request subscriptions and drops
        // the presenter's reference to this view.
        presenter.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scrolling between page 0 and page 1 affects the top-bar button.
        if (position != 0) {
            return;
        }
        // A smaller offset than last time means the pager is moving back toward page 0, e.g. 0.6
        // then 0.4, so the shortcut button is removed before the first tab comes back into view.
        if (lastOffset > positionOffset && binding.topBar.getChildCount() > 0) {
            binding.topBar.removeAllViews();
        }
        lastOffset = positionOffset;
    }

    @Override
    public void onScrollChanged(FixedSlidingTabLayout layout, int l, int t, int oldl, int oldt) {

    }

    /**
     * 添加顶部按钮
     */
    private void addTabButton() {
        // Skips when the button already exists, so repeated selections add only one; also skips
        // when there are no tabs or no adapter to supply a title.
        if (binding.topBar.getChildCount() > 0 || binding.tabLayout.getTabCount() <= 0 || binding.viewPager.getAdapter() == null) {
            return;
        }
        View button = View.inflate(requireContext(), R.layout.tab_lottery_top_btn, null);
        // The button shows the first page's title and, when clicked, jumps back to tab 0.
        CharSequence title = binding.viewPager.getAdapter().getPageTitle(0);
        TextView txtTitle = button.findViewById(R.id.txt_title);
        txtTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_323232));
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        if (title != null) {
            txtTitle.setText(title);
        }
        button.setOnClickListener(this::selectFirstTab);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins and padding are given in dp and converted to rounded pixels for the current
        // display.
        params.setMargins(ViewAnimator.dpToPxRounded(12.0f, requireContext()), 0, ViewAnimator.dpToPxRounded(7.0f, requireContext()), 0);
        button.setPadding(ViewAnimator.dpToPxRounded(20.0f, requireContext()), 0, ViewAnimator.dpToPxRounded(3.0f, requireContext()), 0);
        binding.topBar.addView(button, params);
    }

    // 绑定下拉刷新
    private void bindRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::refreshLotteryTypes);
    }

    private void selectFirstTab(View view) {
        binding.tabLayout.setCurrentTab(0);
    }

    // 手动刷新彩种列表
    private void refreshLotteryTypes() {
        // Pull-to-refresh is ignored while a load is running; the presenter callbacks clear the
        // flag.
        if (!loading) {
            loading = true;
            presenter.loadLotteryTypes();
        }
    }

    // 未在加载中且 presenter 已创建时加载彩种列表
    private void loadLotteryTypesOnce() {
        // Same guard as refreshLotteryTypes plus a presenter null check, because this also runs
        // from onViewCreated and loadIfReady.
        if (!loading && presenter != null) {
            loading = true;
            presenter.loadLotteryTypes();
        }
    }

    @Override
    public void hideLoading() {
        // The flag is cleared before the binding check, so a callback arriving after the view is
        // gone still allows the next load.
        loading = false;
        if (binding != null) {
            ViewAnimator.setVisibleOrGone(binding.refreshLayout, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load once the view exists; the null check inside makes this a no-op if
        // there is no presenter yet.
        loadLotteryTypesOnce();
    }

    @Override
    public void showLotteryTypes(List<LotteryTypeGroup> list) {
        // A null list, which the presenter sends on error, or an empty list keeps the existing
        // pages. It only restores the refresh layout, clears the flag and stops the spinner.
        if (list == null || list.size() <= 0) {
            if (!ViewAnimator.isVisible(binding.refreshLayout)) {
                ViewAnimator.setVisibleOrGone(binding.refreshLayout, true);
                ViewAnimator.setVisibleOrGone(binding.viewPager, true);
            }
            loading = false;
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        // With data, a visible refresh layout is hidden and the pager is shown; if the refresh
        // layout is already hidden, only the pager's visibility is restored.
        if (ViewAnimator.isVisible(binding.refreshLayout)) {
            loading = false;

            binding.refreshLayout.setRefreshing(false);
            ViewAnimator.setVisibleOrGone(binding.refreshLayout, false);
            ViewAnimator.setVisibleOrGone(binding.viewPager, true);


        } else if (!ViewAnimator.isVisible(binding.viewPager)) {
            ViewAnimator.setVisibleOrGone(binding.viewPager, true);
        }
        // Keeps every page alive offscreen, e.g. 4 groups give a limit of 4, so switching tabs
        // does not rebuild the lists.
        binding.viewPager.setOffscreenPageLimit(list.size());
        // Old pages are dropped, and all pages are rebuilt from scratch on each result.
        fragments.clear();
        String[] titles = new String[list.size()];
        int index = 0;
        for (LotteryTypeGroup item : list) {
            BettingListFragment fragment = new BettingListFragment();
            Bundle args = new Bundle();
            // Each page gets a fixed position of 0, its own index as value, the group type and the
            // group's lottery list; e.g. the third group gets value 2, and titles[2] is set to its
            // name.
            args.putInt("position", 0);
            args.putInt("value", index);
            args.putString("type", item.getLotteryType());
            args.putParcelableArrayList("data", item.getLotteryList());
            fragment.setArguments(args);
            fragments.add(fragment);
            titles[index] = item.getLotteryTypeName();
            index++;
        }
        // Binds the titles and the new pages to the pager through the child fragment manager, so
        // this fragment owns the pages.
        binding.tabLayout.setViewPager(binding.viewPager, titles, getChildFragmentManager(), fragments);
    }

    @Override
    public void onTabSelect(int count) {
        // The argument is the selected tab index: any tab after the first shows the shortcut
        // button, and tab 0 removes it.
        if (count > 0) {
            addTabButton();
        } else {
            binding.topBar.removeAllViews();
        }
    }

}
