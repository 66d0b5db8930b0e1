/*
 * Lists live rooms in a two-column grid, with pull-to-refresh and pages of 20 requested from the
 * presenter, which answers through showLiveList. Three flags keep one refresh and one page load in
 * flight at a time and stop paging after a short page. A tap passes the room's ids to
 * presenter.enterRoom. showRoomInfo, given a position and stream info, opens LiveActivity with
 * that room's avatar, nickname and hot number.
 */
package com.alpha.book.ui.activity.live;

import app.ui.adapter.RoomAdapter;

import ui.install.BaseActivity;

import app.binding.BackRefreshListBinding;

import app.dialog.LoadMoreAdapter;

import app.liveroom.LiveRoomDataView;
import app.liveroom.LiveRoomView;
import app.liveroom.LiveRoomPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.origin.entity.live.LiveRoomInfo;
import com.alpha.origin.entity.live.LiveStreamInfo;

import java.util.List;

import app.listener.ItemClickListener;

import app.util.ToastUtils;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import app.listener.EndlessScrollListener;

public class LiveMenuActivity extends BaseActivity implements LiveRoomDataView, ItemClickListener, View.OnClickListener {

    private BackRefreshListBinding binding;
    private LiveRoomView presenter;
    private RoomAdapter adapter;
    private LoadMoreAdapter concatAdapter;
    /**
     * The number of the last page requested. It starts at 1, is raised before each next-page
     * request and is lowered again when that page comes back short.
     */
    private int page = 1;
    private boolean refreshing = false, loadingMore = false, noMoreData = false;

    private void initRecyclerView() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.list.setHasFixedSize(true);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RoomAdapter();
        adapter.setClickListener(this);
        // Wraps the room adapter; its load-more view is switched with setLoadMoreVisible.
        concatAdapter = new LoadMoreAdapter(R.layout.view_refresh, new RecyclerView.Adapter[]{adapter});
        binding.list.setAdapter(concatAdapter);
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.page_line_size).build());
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.page_line_size).build());
        // Fired when scrolling nears the end; loadNextPage also checks noMoreData.
        binding.list.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void onRefresh() {
        if (!refreshing) {
            refreshData();
        }
    }

    /**
     * After page 1 is loaded, scrolling to the end moves page to 2 and requests (2, 20, true). The
     * load-more view is shown only when rooms are already listed.
     */
    private void loadNextPage() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            page++;
            presenter.loadLiveList(page, 20, true);
            concatAdapter.setLoadMoreVisible(adapter.getItemCount() > 0);
        }
    }

    /**
     * Resetting noMoreData lets paging start again after the last page was reached.
     */
    private void refreshData() {
        if (!refreshing) {
            page = 1;
            noMoreData = false;
            refreshing = true;
            presenter.loadLiveList(page, 20, false);
        }
    }

    @Override
    public void showLiveList(List<LiveRoomInfo> roomList, boolean loadMore) {
        // Both flags are cleared whichever request answered.
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (loadMore) {
            concatAdapter.setLoadMoreVisible(false);
        }
        // A page under 20 rooms ends paging. If page 3 returns 7 rooms, noMoreData becomes true
        // and page drops back to 2. A final page of exactly 20 allows one more request, which
        // returns fewer than 20 and ends paging.
        if (roomList.size() < 20) {
            noMoreData = true;
            if (loadMore) {
                page--;
            }
        }
        // An empty first page shows a toast and still replaces the list, clearing it.
        if (roomList.size() == 0 && !loadMore) {
            ToastUtils.show(R.string.no_10items, this);
        }
        if (adapter != null) {
            if (loadMore) {
                adapter.addAll(roomList);
            } else {
                adapter.replaceItems(roomList);
            }
        }
    }

    @Override
    public void showRoomInfo(int position, LiveStreamInfo liveStreamInfo) {
        // The position is checked against the current count because a refresh may have replaced
        // the items in the meantime.
        if (adapter != null && adapter.getItemCount() > position) {
            Bundle bundle = new Bundle();
            bundle.putString("pic", adapter.getItem(position).getAvatar());
            bundle.putString("name", adapter.getItem(position).getNickname());
            bundle.putString("value", adapter.getItem(position).getHotNum());
            bundle.putParcelable("data", liveStreamInfo);
            Intent intent = new Intent(this, LiveActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (adapter != null && adapter.getItemCount() > position) {
            presenter.enterRoom(position, adapter.getItem(position).getRoomId(), adapter.getItem(position).getUid(), adapter.getItem(position).getRoomName());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        presenter = new LiveRoomPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        initRecyclerView();

        // The first load calls the presenter directly rather than through refreshData, so
        // refreshing stays false while it runs.
        presenter.loadLiveList(page, 20, false);
    }

    /**
     * Teardown callbacks call the presenter before super, and setup callbacks call it after super.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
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
        presenter.onStop();
        super.onStop();
    }

}
