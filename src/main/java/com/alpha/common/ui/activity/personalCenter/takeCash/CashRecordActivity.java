/*
 * Shows a paged list of withdrawal records with pull-to-refresh, endless scrolling and a filter
 * drawer. The drawer holds a CashRecordFragment that builds the query. Each request goes through
 * PagedListPresenter, which calls back onResult; that method clears the in-flight flags, decides
 * whether more pages exist, and appends or replaces the adapter's items. The fields page,
 * refreshing, loadingMore and noMoreData are shared by the request methods and onResult to keep
 * refresh and load-more from repeating. Tapping an item opens CashRecordDetailActivity with that
 * record, and the activity's lifecycle callbacks are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FeeRecordAdapter;
import app.balance.request.CashRecordQuery;
import app.commonbinding.DrawerScreenBinding2;
import app.dialog.LoadMoreAdapter;
import app.presenter.PagedListPresenter;
import app.presenter.PagedListView;
import app.presenter.PageResultCallback;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

import com.alpha.book.R;

import com.alpha.common.ui.fragment.screen.CashRecordFragment;
import com.alpha.origin.entity.homepage.TakeFeeRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;

//提现记录
public class CashRecordActivity extends ThemeActivity implements PageResultCallback, CashRecordFragment.CashRecordListener, ItemClickListener, View.OnClickListener {

    private DrawerScreenBinding2 binding;

    private CashRecordFragment recordFragment;

    /**
     * 1-based number of the last page requested; onResult compares it with the total.
     */
    private int page = 1;

    private static final int pageSize = 20;

    private LoadMoreAdapter loadMoreAdapter;

    private FeeRecordAdapter adapter;

    /**
     * Created in onCreate before refreshData, which needs it.
     */
    private PagedListView presenter;

    /**
     * True from requestFirstPage until onResult; blocks a second swipe refresh.
     */
    private boolean refreshing = false;

    /**
     * True from loadNextPage until onResult; blocks a second page request.
     */
    private boolean loadingMore = false;

    /**
     * Set once the total is reached; only requestFirstPage and onSearch clear it.
     */
    private boolean noMoreData = false;

    private void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.frameLayout)) {
            binding.drawerLayout.closeDrawer(binding.frameLayout);
        }
    }

    /**
     * Wraps FeeRecordAdapter in LoadMoreAdapter, which adds the loading footer, and hooks
     * scrolling to loadNextPage. Called from refreshData, which onCreate runs once.
     */
    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeeRecordAdapter();
        adapter.setListener(this);
        loadMoreAdapter = new LoadMoreAdapter(R.layout.item_load_more, adapter);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        binding.recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.divider_size)
                        .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                        .build()
        );

        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });

    }

    /**
     * First load in onCreate. It relies on recordFragment having been found there, since
     * buildQuery is called on it.
     */
    private void refreshData() {
        page = 1;
        initRecyclerView();
        presenter.loadPage(page, pageSize, false, recordFragment.buildQuery());
    }

    private void onSwipeRefresh() {
        if (!refreshing)
            requestFirstPage();
    }

    private void loadNextPage() {
        if (loadingMore || noMoreData) return;
        loadingMore = true;
        // Pre-increment, so page holds the page just asked for: after page 1 this requests 2.
        // Passing true makes onResult append.
        presenter.loadPage(++page, pageSize, true, recordFragment.buildQuery());
        // The footer spinner shows only when the list already has rows.
        loadMoreAdapter.setLoading(adapter.getItemCount() > 0);
    }

    private void requestFirstPage() {
        if (!refreshing) {
            page = 1;
            // Clearing this lets endless scrolling resume after a refresh.
            noMoreData = false;
            refreshing = true;
            presenter.loadPage(1, pageSize, false, recordFragment.buildQuery());
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The record goes out under "data", the key CashRecordDetailActivity reads.
        bundle.putParcelable("data", adapter.getItem(position));
        goToActivityWithBundle(CashRecordDetailActivity.class, bundle);
    }

    @Override
    public void onResult(int total, List<TakeFeeRecord> list, boolean isLoadMore) {
        // Any result clears both flags and the swipe spinner, whether it was a refresh or a
        // load-more.
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (isLoadMore) {
            loadMoreAdapter.setLoading(false);
        }
        // End check: with total 45 and 20 per page, page 2 gives 45 ≤ 40, false; page 3 gives 45 ≤
        // 60, true, so no further loads happen.
        if (total <= page * pageSize) {
            noMoreData = true;
        }
        // Shows the toast for any empty result, load-more pages included.
        if (list.size() == 0) {
            ToastUtils.show(R.string.no_data, this);
        }
        if (adapter != null) {
            if (isLoadMore) {
                adapter.addAll(list);
            } else {
                adapter.replaceItems(list);
            }
        }
    }

    /**
     * Starts again from page 1 with a fresh list, so a search made after scrolling does not skip
     * the first pages.
     */
    @Override
    public void onSearch(CashRecordQuery query) {
        closeDrawer();
        // Passing false makes onResult replace the list rather than append.
        page = 1;
        noMoreData = false;
        presenter.loadPage(page, pageSize, false, query);
    }

    /**
     * Reset only closes the drawer; it does not reload.
     */
    @Override
    public void onReset() {
        closeDrawer();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.titleText.getId()) {
            binding.drawerLayout.openDrawer(binding.frameLayout);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DrawerScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        // The fragment comes from the layout by id. If it is absent, no listener is set.
        recordFragment = (CashRecordFragment) getSupportFragmentManager().findFragmentById(R.id.cash_record_fragment);

        if (recordFragment != null) {
            recordFragment.setListener(this);
        }

        // Receives this activity twice; it implements PageResultCallback, so results arrive in
        // onResult.
        presenter = new PagedListPresenter(this, this);
        presenter.onCreate(bundle);

        refreshData();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }
}
