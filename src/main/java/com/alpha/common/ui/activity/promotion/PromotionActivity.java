/*
 * Shows a paged, pull-to-refresh list of promotion items, with a popup for filtering by promotion
 * type. onCreate builds the view and requests page 1. Refresh and end-of-scroll events go through
 * loadFirstPage and loadMore, whose loading flags are cleared only in showPromotions, which keeps
 * visible items and replaces or appends them. Tapping the header image asks the presenter for the
 * platform config; onConfigLoaded then builds the type popup from JSON stored in preferences, and
 * a tab tap sets the type code and reloads from page 1. Item taps open a web page or
 * PromotionDetailActivity depending on content type.
 */
package com.alpha.common.ui.activity.promotion;

import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import app.popup.FilterPopupWindow;

import app.adapter.IconListAdapter;
import app.adapter.TypeTabAdapter;

import app.popupview.PopupContentView;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.origin.entity.homepage.HomeCourtesyItem;
import com.alpha.origin.entity.homepage.LotteryTypeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.commonbinding.RefreshListBinding6;

import app.base.PrefKeys;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listener.ItemClickListener;
import app.listener.EndlessScrollListener;

import app.util.ToastUtils;

/**
 * 优惠页面
 */
public class PromotionActivity extends ThemeActivity implements PromotionListView,
        ItemClickListener, TypeTabAdapter.OnTypeTabClickListener, View.OnClickListener {

    private IconListAdapter adapter;
    /**
     * Exists only while a popup is built; onPopupDismiss sets it back to null.
     */
    private TypeTabAdapter filterAdapter;

    private PromotionListPresenter presenter;
    private LoadMoreAdapter adapterWrapper;
    private RefreshListBinding6 binding;

    private FilterPopupWindow popupWindow;

    /**
     * Types loaded from preferences with a synthetic "all" entry at index 0, filtered to status
     * "1"; the same list is given to filterAdapter, so a tab index indexes this list directly.
     */
    private ArrayList<LotteryTypeInfo> promotions;

    /**
     * Guards first-page loads; set by loadFirstPage and cleared only in showPromotions.
     */
    private boolean loading = false;
    /**
     * Guards next-page loads the same way, so scroll events arriving before a response are
     * ignored.
     */
    private boolean loadingMore = false;
    private boolean popupShowing = false;
    private boolean typeSelected = false;
    /**
     * Toggled by header-image taps and not reset when the popup is dismissed from outside; onClick
     * handles that case by requesting the config again when popupWindow is already null.
     */
    private boolean filterOpen = false;

    /**
     * One-based page number; loadMore increments it before requesting.
     */
    private int page = 1;
    private final int pageSize = 30;
    /**
     * Set in showPromotions once totalCount <= page * pageSize; after that loadMore does nothing
     * until a first-page load clears it.
     */
    private boolean noMoreData = false;

    /**
     * Survives popup rebuilds, so the next TypeTabAdapter starts with the previously chosen tab
     * highlighted.
     */
    private int selectedIndex = 0;

    @Override
    public void onTypeTabClick(int index) {
        filterAdapter.setSelectedIndex(index);
        selectedIndex = index;
        // The highlight and selectedIndex always update, but only a tap on a showing popup closes
        // it and triggers a reload.
        if (popupShowing && null != popupWindow) {
            typeSelected = true;
            popupShowing = false;
            popupWindow.dismiss();
            // For the "all" entry the code is an empty string.
            presenter.setPlatType(promotions.get(index).getCode());
            page = 1;
            noMoreData = false;
            // append false makes the response replace the list; page 1 and a cleared noMoreData
            // let scrolling page through the new type from the start.
            presenter.loadPromotions(page, pageSize, false);
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IconListAdapter();
        adapter.setListener(this);
        // Wraps the item adapter with a footer row that loadMore shows and showPromotions hides.
        adapterWrapper = new LoadMoreAdapter(R.layout.item_load_more_footer, adapter);
        binding.listView.setAdapter(adapterWrapper);
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.list_divider_height).build());
        // Fires as the list nears its end; loadMore repeats the loadingMore check and also stops
        // once noMoreData is set.
        binding.listView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore)
                    loadMore();
            }
        });

    }

    private void onRefresh() {
        loadFirstPage();
    }

    /**
     * 弹窗关闭
     */
    private void onPopupDismiss(FilterPopupWindow popupWindowBase) {
        // Clearing both references makes the next header tap build a fresh popup and adapter in
        // onConfigLoaded.
        this.popupShowing = false;
        filterAdapter = null;
        popupWindow = null;
    }

    /**
     * 加载下一页
     */
    private void loadMore() {
        if (!this.loadingMore && !this.noMoreData) {
            this.loadingMore = true;
            // The page advances before the request, so showPromotions compares totalCount with the
            // page just requested.
            page = page + 1;
            presenter.loadPromotions(page, pageSize, true);
            // The footer shows only when rows already exist, so an empty list gets no loading row.
            adapterWrapper.setFooterVisible(adapter.getItemCount() > 0);

        }
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // A pull-to-refresh while a first page is still pending is dropped.
        if (!this.loading) {
            this.page = 1;
            this.noMoreData = false;
            this.loading = true;
            presenter.loadPromotions(page, pageSize, false);
        }
    }

    /**
     * 显示优惠列表
     */
    @Override
    public void showPromotions(int totalCount, List<HomeCourtesyItem> items, boolean append) {
        // Both flags are cleared whatever the append mode, so any response unlocks both kinds of
        // loading.
        this.loading = false;
        this.loadingMore = false;
        this.binding.refreshLayout.setRefreshing(false);
        if (append)
            adapterWrapper.setFooterVisible(false);
        // totalCount is compared before hidden items are filtered out. Example: totalCount 75 on
        // page 3 gives 75 <= 90, so paging stops; on page 2, 75 <= 60 is false and one more page
        // may load.
        if (totalCount <= page * pageSize)
            this.noMoreData = true;
        List<HomeCourtesyItem> promotionfilterlist = new ArrayList<>();
        for (HomeCourtesyItem item : items) {
            // Only items whose isShow equals 1 are displayed.
            if (1 == item.getIsShow()) {
                promotionfilterlist.add(item);
            }
        }
        // The empty-list toast is limited to replacing loads; an empty appended page shows
        // nothing.
        if (promotionfilterlist.size() == 0 && !append) {
            ToastUtils.showToast(R.string.no_promotions, this);
        }
        if (null != adapter) {
            if (append) {
                adapter.addAll(promotionfilterlist);
            } else {
                adapter.replaceItems(promotionfilterlist);
            }
        }

    }

    /**
     * get the active types config
     */
    @Override
    public void onConfigLoaded() {
        View container = LayoutInflater.from(this).inflate(R.layout.popup_promotion_types, null);
        RecyclerView recyclerView = container.findViewById(R.id.type_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 10 dp top padding, none at the bottom.
        recyclerView.setPadding(0, ViewAnimator.dpToPxRounded(10.0F, this), 0, ViewAnimator.dpToPxRounded(0.0F, this));
        // Four type tabs per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        filterAdapter = new TypeTabAdapter(selectedIndex);

        String gson = PrefKeys.promotionTypes.load(this);
        Gson gson2 = new Gson();
        // Parses the stored JSON array of type entries into the ArrayList held in promotions.
        promotions = gson2.fromJson(gson, new TypeToken<List<LotteryTypeInfo>>() {
        }.getType());
        // Synthetic first entry: status "1" keeps it through the filter below, and its empty code
        // clears the type filter when chosen.
        LotteryTypeInfo activityReward = new LotteryTypeInfo();
        activityReward.setStatus("1");
        activityReward.setCode("");
        activityReward.setTypeName(getString(R.string.all_promotion_types));
        promotions.add(0, activityReward);

        // Removes through the iterator, since removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        for (Iterator<LotteryTypeInfo> iter = promotions.iterator(); iter.hasNext(); ) {
            LotteryTypeInfo x = iter.next();
            if (!x.getStatus().equals("1"))
                iter.remove();
        }
        filterAdapter.setListener(this);
        filterAdapter.replaceItems(promotions);
        recyclerView.setAdapter(filterAdapter);
        PopupContentView contentView = new PopupContentView(container);
        // 44 dp converted to pixels, passed as the popup's vertical offset.
        int offsetY = ViewAnimator.dpToPxRounded(44.0F, this);
        popupWindow = FilterPopupWindow.builder(this).setContentView(contentView)
                .setHeight(48).setFocusable(false).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this::onPopupDismiss)
                .setOutsideTouchable(true).setOffset(0, offsetY, 0, 0)
                .build();
        // Marks the popup as open so onTypeTabClick acts on tab taps.
        if (null != popupWindow) {
            popupShowing = true;
            popupWindow.show();
        }
    }

    /**
     * 点击条目
     */
    @Override
    public void onItemClick(int position) {
        if (null != adapter) {
            // Content type -1 opens the target URL in CommonWebViewActivity and is skipped when
            // the URL is empty; types 1 and 2 both open PromotionDetailActivity with the resource
            // id; any other type does nothing.
            if (-1 == adapter.getItems().get(position).getContentType()) {
                if (!TextUtils.isEmpty(adapter.getItems().get(position).getTargetUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.promotion_detail_title));
                    bundle.putString("url", adapter.getItems().get(position).getTargetUrl());
                    goToActivityWithBundle(CommonWebViewActivity.class, bundle);
                }
            } else if (1 == adapter.getItems().get(position).getContentType()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.promotion_detail_title));
                // PromotionDetailActivity loads the resource named by "id"; without a "data" extra
                // its conditions card stays hidden.
                bundle.putString("id", adapter.getItems().get(position).getResourceId());
                goToActivityWithBundle(PromotionDetailActivity.class, bundle);
            } else if (2 == adapter.getItems().get(position).getContentType()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.promotion_detail_title));
                bundle.putString("id", adapter.getItems().get(position).getResourceId());
                goToActivityWithBundle(PromotionDetailActivity.class, bundle);


            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.headerImage.getId()) {
            // Tap sequence: the first tap requests the config and sets filterOpen; a second tap
            // dismisses the open popup; if the popup was already dismissed another way, the tap
            // requests the config again.
            if (!filterOpen) {
                presenter.loadPlatformConfig();
                filterOpen = true;
            } else if (null != popupWindow) {
                filterOpen = false;
                popupWindow.dismiss();
            } else {
                presenter.loadPlatformConfig();
                filterOpen = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding6.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.headerImage.setOnClickListener(this);

        presenter = new PromotionListPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        initView();
        // This first load bypasses loadFirstPage, so loading stays false while it runs.
        presenter.loadPromotions(page, pageSize, false);
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onPause forwards to the presenter's onStop, while onStop below forwards to its onPause.
        this.presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onPause();
        super.onStop();
    }
}
