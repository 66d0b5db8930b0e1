/*
 * Lists the interest wallet's trades, filtered from a drawer. onCreate sets up the list, the
 * drawer and the VelneLinDetailsFragment filter, and creates the PagedListPresenter. The first
 * load waits for onPostCreate, and each query from the filter loads page 1 of 20 again. Every
 * result replaces the whole adapter list, so only the first 20 matches show.
 */
package com.alpha.common.ui.activity.velnelin;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.screen.VelneLinDetailsFragment;

import java.util.List;

import app.adapter.TradeRecordAdapter3;
import app.balance.request.TradeRecordPage;
import app.model.TradeRecord;
import app.ui.ThemeActivity;
import app.wallet.ListResultCallback;
import app.wallet.PagedListPresenter;

/**
 * The interest wallet's trades (queryYebTradeList through app.wallet.PagedListPresenter, rows of
 * TradeRecordAdapter3), filtered by type and time in VelneLinDetailsFragment in the drawer.
 */
public class VelneLinRecordActivity extends ThemeActivity implements ListResultCallback, VelneLinDetailsFragment.TradeListener {

    private final TradeRecordAdapter3 adapter = new TradeRecordAdapter3();
    private PagedListPresenter presenter;
    private VelneLinDetailsFragment filter;
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.velne_lin_records);
        drawer = findViewById(R.id.velne_lin_records_drawer);
        findViewById(R.id.velne_lin_records_back).setOnClickListener(v -> finish());
        findViewById(R.id.velne_lin_records_filter).setOnClickListener(v -> drawer.openDrawer(GravityCompat.END));
        RecyclerView list = findViewById(R.id.velne_lin_records_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        filter = new VelneLinDetailsFragment();
        filter.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.velne_lin_records_filter_frame, filter).commit();
        // The presenter is created here but first used in onPostCreate, after the filter fragment
        // has been attached.
        presenter = new PagedListPresenter(this, this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The filter's view (and its default time range) exists once the screen has started.
        presenter.loadPage(1, 20, false, filter.buildRequest());
    }

    @Override
    public void onListLoaded(int totalCount, List<TradeRecord> todayRecordList, boolean isLoadMore) {
        // Each result replaces the list, whatever isLoadMore says, because every load asks for
        // page 1.
        adapter.replaceItems(todayRecordList);
    }

    @Override
    public void onQuery(TradeRecordPage request) {
        drawer.closeDrawer(GravityCompat.END);
        // A new filter always restarts at page 1 with 20 rows, using the request the fragment
        // built.
        presenter.loadPage(1, 20, false, request);
    }

    @Override
    public void onReset() {
        // Reset only closes the drawer; the list keeps its last query's rows.
        drawer.closeDrawer(GravityCompat.END);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
