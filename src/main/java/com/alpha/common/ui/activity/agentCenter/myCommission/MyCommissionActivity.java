/*
 * Shows a paged list of commission trade records in a RecyclerView, with a side drawer that holds
 * a screen fragment for filters. Rows come from the presenter in pages of 50. The first page,
 * loaded on create or after a filter query, replaces the list. Scrolling to the end requests the
 * next page, which is appended when showList is called back. The fields page, loading and
 * noMoreData are shared by the load methods and showList, so only one load-more runs at a time and
 * loading stops once the total is reached.
 */
package com.alpha.common.ui.activity.agentCenter.myCommission;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;


import app.adapter.TradeRecordAdapter2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.screen.ScreenFragment;
import com.alpha.origin.entity.homepage.TradeBalanceRecord;

import app.commonbinding.DrawerPageBinding;

import java.util.List;

import app.listener.EndlessScrollListener;

import app.balance.request.TradeTimePage;
import app.balance.request.TradeTypePageRequest;

import app.agent.mycommission.HomePresenter;
import app.agent.mycommission.HomePresenterImpl;
import app.agent.mycommission.HomeView;

import app.util.ToastUtils;

public class MyCommissionActivity extends ThemeActivity implements View.OnClickListener, HomeView, ScreenFragment.ScreenListener {
    private DrawerPageBinding binding;
    private LoadMoreAdapter adapter;
    private TradeRecordAdapter2 dataHolder;
    private HomePresenter presenter;
    /**
     * One-based number of the last requested page; showList multiplies it by the page size of 50
     * to decide whether more rows remain.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight; loadNextPage sets it and showList clears it.
     */
    private boolean loading = false;
    private boolean noMoreData = false;
    private ScreenFragment screenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.textTwo.setOnClickListener(this);
        // The screen fragment is declared in the layout, so it is looked up by id and registered
        // as the listener for reset and query events.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.screen_fragment);
        screenFragment = (ScreenFragment) fragment;
        if (screenFragment != null) {
            screenFragment.setListener(this);
        }
        presenter = new HomePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        //初次加载列表
        loadFirstPage();
    }

    //页码管理
    private void loadFirstPage() {
        page = 1;
        setupRecyclerView();
        // Requests the first page of 50 rows, not as a load-more, with the time filter built by
        // the screen fragment.
        presenter.loadPage(page, 50, false, screenFragment.applyTimeFilter(true));
    }

    //给明细Recycler绑定事件
    private void setupRecyclerView() {
        binding.recyclerTwo.setHasFixedSize(true);
        binding.recyclerTwo.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        dataHolder = new TradeRecordAdapter2();
        // The load-more adapter wraps the row adapter and adds a footer whose visibility is
        // switched while a next page loads.
        adapter = new LoadMoreAdapter(R.layout.item_commission, dataHolder);
        binding.recyclerTwo.setAdapter(adapter);

        binding.recyclerTwo.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loading) {
                    loadNextPage();
                }
            }
        });
    }

    private void loadNextPage() {
        if (loading || noMoreData) return;
        loading = true;
        // The page is advanced before the request, so showList compares the total against all rows
        // covered up to this page.
        page++;
        presenter.loadPage(page, 50, true, screenFragment.applyTimeFilter(true));
        // The footer shows only when rows already exist, so an empty list gets no loading footer.
        adapter.setLoadMoreVisible(dataHolder.getItemCount() > 0);
    }

    /**
     * 刷新+展示列表
     */
    @Override
    public void showList(int allNumber, List<TradeBalanceRecord> iniTrade, boolean loadMore) {
        loading = false;
        if (loadMore) adapter.setLoadMoreVisible(false);
        // For example, with 120 records in total, page 2 covers 100 and more remain; page 3 covers
        // 150 and sets noMoreData, so loadNextPage stops asking.
        if (allNumber <= page * 50) {
            noMoreData = true;
        }
        // An empty page shows a toast but still replaces or appends, so a filter with no results
        // empties the list.
        if (iniTrade.size() == 0) {
            ToastUtils.show(R.string.no_data, this);
        }
        if (dataHolder != null) {
            if (loadMore) {
                dataHolder.addAll(iniTrade);
            } else {
                dataHolder.replaceItems(iniTrade);
            }
        }
    }

    @Override
    public void onReset() {
        closeDrawerIfOpen();
    }

    @Override
    public void onAccountQuery(TradeTimePage request) {
        closeDrawerIfOpen();
        // A new filter lets paging start again from page 1, and the request is not a load-more,
        // so the rows are replaced.
        noMoreData = false;
        page = 1;
        presenter.loadPage(page, 50, false, request);
    }

    @Override
    public void onTradeQuery(TradeTypePageRequest request) {
    }

    private void closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(binding.frameLayout)) {
            binding.drawerLayout.closeDrawer(binding.frameLayout);
        }
    }


    /**
     * Text View的点击事件监听
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.textTwo.getId()) {
            binding.drawerLayout.openDrawer(binding.frameLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is told before the activity pauses, stops or is destroyed, and after it
        // starts or resumes.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }
}
