/*
 * Shows a paged list of promotions for one platform type code taken from the fragment's arguments,
 * fetched 30 at a time through PromotionListPresenter. Four flags guard the requests: loading
 * covers the first page and refreshes, loadingMore covers the next page, noMoreData is set once
 * the total is reached, and initialLoaded makes the first load lazy. The parent fragment triggers
 * that first load through loadInitialPage when the tab is selected. Replies arrive in
 * showPromotions, which clears the flags, keeps only visible items and either replaces or appends
 * them. A click opens a web page or a detail screen depending on the item's content type.
 */
package com.alpha.common.ui.fragment.discount;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;

import app.adapter.HomepageItemAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.promotion.PromotionDetailActivity;
import com.alpha.common.ui.activity.promotion.PromotionListPresenter;
import com.alpha.common.ui.activity.promotion.PromotionListPresenterImpl;
import com.alpha.common.ui.activity.promotion.PromotionListView;
import com.alpha.origin.entity.homepage.HomeCourtesyItem;

import app.commonbinding.RefreshRecyclerBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

public class DiscountListFragment extends BaseBindingFragment<RefreshRecyclerBinding> implements PromotionListView, app.listener.ItemClickListener {

    private PromotionListPresenter presenter;
    private HomepageItemAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * The last page requested; it is raised before a next-page reply arrives and reset to 1 by a
     * refresh.
     */
    private int page = 1;
    /**
     * Set while a first-page or refresh request is in flight; showPromotions clears it.
     */
    private boolean loading = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;
    /**
     * Makes loadInitialPage act only once for each view.
     */
    private boolean initialLoaded = false;
    /**
     * Copied into the adapter in setupRecyclerView, so it must be set before initView runs.
     */
    private boolean showIndex = false;

    /**
     * Resets the paging state and requests page 1 without appending, so the reply replaces the
     * list.
     */
    private void loadFirstPage() {
        if (loading) {
            return;
        }
        page = 1;
        noMoreData = false;
        loading = true;
        // The presenter is null until initView has run.
        if (presenter != null) {
            presenter.loadPromotions(1, 30, false);
        }
    }

    private void setupRecyclerView() {
        page = 1;
        // Pull-to-refresh goes through onRefresh, which ignores pulls while a first-page load is
        // running.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new HomepageItemAdapter();
        adapter.setShowIndex(showIndex);
        adapter.setClickListener(this);
        // Wraps the item adapter so a loading footer can be shown below the items.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_layout, adapter);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_size)
                .build());
        // 滚动到底部加载更多数据
        binding.recyclerView.addOnScrollListener(new app.listener.EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // loadNextPage checks the same flag; checking here as well avoids the call while a
                // page is loading.
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void onRefresh() {
        if (loading) {
            return;
        }
        loadFirstPage();
    }

    /**
     * For example, with page at 1 this requests page 2 with append set. The footer is shown only
     * when the list already has items.
     */
    private void loadNextPage() {
        if (loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;
        int nextPage = ++page;
        presenter.loadPromotions(nextPage, 30, true);
        loadMoreAdapter.setLoadingVisible(adapter.getItemCount() > 0);
    }

    /**
     * Stores the position and type code as arguments, which initView reads; the "all" tab passes
     * an empty code.
     */
    public static DiscountListFragment newInstance(int position, String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("code", code);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RefreshRecyclerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RefreshRecyclerBinding.inflate(inflater, container, false);
    }

    /**
     * Acts only on the first call and requests the current page, normally 1, without appending. It
     * is called from initView for position 0 and by the parent fragment when a page is selected.
     */
    public void loadInitialPage() {
        if (initialLoaded) {
            return;
        }
        initialLoaded = true;
        if (presenter != null) {
            presenter.loadPromotions(page, 30, false);
        }
    }

    @Override
    public void showPromotions(int total, List<HomeCourtesyItem> promotions, boolean append) {
        // Any reply ends both kinds of loading and stops the refresh spinner.
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (append) {
            loadMoreAdapter.setLoadingVisible(false);
        }
        // Compares the server total with the number of items requested so far, before filtering.
        // For example, a total of 75 gives 60 at page 2, so paging goes on, and 90 at page 3,
        // which stops it.
        if (total <= page * 30) {
            noMoreData = true;
        }
        List<HomeCourtesyItem> filtered = new ArrayList<>();
        // Only items with isShow equal to 1 are displayed; for example, 30 received with 5 hidden
        // shows 25.
        for (HomeCourtesyItem item : promotions) {
            if (1 == item.getIsShow()) {
                filtered.add(item);
            }
        }
        // The empty-list toast appears only for a first page or refresh, never for an appended
        // page.
        if (filtered.size() == 0 && !append) {
            ToastUtils.show(R.string.emptyListTip, requireActivity());
        }
        if (adapter != null) {
            if (append) {
                adapter.addAll(filtered);
            } else {
                adapter.replaceItems(filtered);
            }
        }
    }

    @Override
    public void onConfigLoaded() {

    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public void onItemClick(int position) {
        if (adapter == null) {
            return;
        }
        // Content type -1 opens the target URL in a web view when it is not empty; types 1 and 2
        // open the detail screen with the courtesy and resource ids; any other type does nothing.
        if (-1 == adapter.getItems().get(position).getContentType()) {
            //直接跳转
            if (!TextUtils.isEmpty(adapter.getItems().get(position).getTargetUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.promotionTitle));
                bundle.putString("url", adapter.getItems().get(position).getTargetUrl());
                startActivityWithExtras(CommonWebViewActivity.class, bundle);
            }
        } else if (1 == adapter.getItems().get(position).getContentType()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.promotionTitle));
            bundle.putString("data", adapter.getItems().get(position).getCourtesyId());
            bundle.putString("id", adapter.getItems().get(position).getResourceId());
            startActivityWithExtras(PromotionDetailActivity.class, bundle);
        } else if (2 == adapter.getItems().get(position).getContentType()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.promotionTitle));
            bundle.putString("data", adapter.getItems().get(position).getCourtesyId());
            bundle.putString("id", adapter.getItems().get(position).getResourceId());
            startActivityWithExtras(PromotionDetailActivity.class, bundle);
        }
    }

    @Override
    public void initView() {
        // Reset here because a loadInitialPage call that came before the presenter existed sets
        // the flag without sending a request.
        initialLoaded = false;
        presenter = new PromotionListPresenterImpl(requireContext(), this);
        setupRecyclerView();
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
            String type = getArguments().getString("code");
            presenter.setPlatType(type);
            // Only the first tab loads itself; the other tabs wait for the parent to select them.
            if (position == 0) {
                loadInitialPage();
            }
        }
        // Sets the background by device style; styles not listed keep the layout's own background.
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.contentLayout.setBackgroundResource(R.color.pageBgGolden);
        } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.contentLayout.setBackgroundResource(R.color.pageBgWhiteBlue);
        } else if (DeviceUtils2.isDf(requireContext()) || DeviceUtils2.isVx(requireContext()) || DeviceUtils2.isV2(requireContext())) {
            binding.contentLayout.setBackgroundResource(R.color.pageBgDefault);
        }
    }
}
