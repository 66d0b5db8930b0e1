/*
 * Shows transfer records as a paged, pull-to-refresh list, and switches to an empty screen or a
 * no-platform screen when nothing comes back. initView creates a GameListPresenter as the loader
 * and sets up the RecyclerView. Requests then go out through loader.showOptions(page, 20,
 * isLoadingMore), and the presenter answers through showPlatformList or onNoPlatforms on the main
 * thread. The page counter and the flags loading, loadingMore and lastPage are shared state: they
 * keep first-page loads and appends from being sent twice and stop appends after the last page.
 * onDestroyView tells the presenter to drop its pending requests.
 */
package app.records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TransferRecordAdapter;
import app.commonbinding.EmptyRefreshListBinding;
import app.dialog.LoadMoreAdapter;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.chess.TransferRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.listener.EndlessScrollListener;

import com.alpha.book.R;

/**
 * 转账记录列表Fragment
 */
public class GameListFragment extends BaseBindingFragment<EmptyRefreshListBinding> implements PlatformListView {

    /**
     * Current 1-based page. It is reset to 1 for first-page loads and advanced before each append,
     * then multiplied by the fixed page size 20 to test for the last page.
     */
    private int page = 1;
    /**
     * Null until initView creates it, which is why requestData checks it.
     */
    private TransferView2 loader;

    /**
     * Wraps dataSet so the list can show a load-more footer; initRecyclerView creates both
     * together.
     */
    private LoadMoreAdapter adapter;
    private TransferRecordAdapter dataSet;
    /**
     * Lets requestData send at most one request until initView sets it back to false.
     */
    private boolean requested;
    /**
     * Set while a first-page request is out and cleared by either callback; loadingMore does the
     * same for appends, and lastPage stops appends once total is reached.
     */
    private boolean loading = false;
    private boolean loadingMore = false;
    private boolean lastPage = false;

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Only loading is checked, so a refresh can start while an append is still pending.
        if (!loading) {
            page = 1;
            lastPage = false;
            loading = true;
            // Passing false makes the answer replace the rows instead of being appended.
            loader.showOptions(page, 20, false);
        }
    }

    private void initRecyclerView() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        dataSet = new TransferRecordAdapter();
        adapter = new LoadMoreAdapter(R.layout.item_transfer_record, dataSet);
        binding.listView.setAdapter(adapter);
        // 设置分隔线
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider)
                .build());
        // The listener's onLoadMore callback starts an append; loadingMore is checked here and
        // again inside loadMore.
        binding.listView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadMore();
                }
            }
        });
    }

    /**
     * 下拉刷新触发
     */
    private void onRefresh() {
        if (!loading) {
            loadFirstPage();
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (!loadingMore && !lastPage) {
            loadingMore = true;
            // The page is advanced before the request so the answer's total is tested against the
            // new page; from page 1 this asks for page 2, rows 21 to 40.
            page += 1;
            loader.showOptions(page, 20, true);
            // Shows the footer only when rows are already listed; showPlatformList turns it off
            // when the append answer arrives.
            adapter.setLoadMoreEnabled(dataSet.getItemCount() > 0);
        }
    }

    public static GameListFragment newInstance() {
        Bundle args = new Bundle();
        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EmptyRefreshListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return EmptyRefreshListBinding.inflate(inflater, container, false);
    }

    /**
     * Asks for the current page without resetting it and without setting loading. requested is set
     * even when loader is still null, so such a call sends nothing, and later calls send nothing
     * until initView clears the flag.
     */
    public void requestData() {
        if (!requested) {
            requested = true;
            if (loader != null) {
                loader.showOptions(page, 20, false);
            }
        }
    }

    @Override
    public void showPlatformList(int total, List<TransferRecord> list, boolean isLoadingMore) {
        // Both flags are cleared whichever request this answers.
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (isLoadingMore) {
            adapter.setLoadMoreEnabled(false);
        }
        // Marks the last page when all rows fit in the pages asked for. With total 45 at page 2,
        // 45 <= 40 is false and appends continue; at page 3, 45 <= 60 sets it. The presenter's
        // empty answer carries total 0, so it always sets it.
        if (total <= page * 20) {
            lastPage = true;
        }
        // Only an empty first-page answer shows the empty screen; an empty append keeps the
        // current rows visible.
        if (list.size() == 0 && !isLoadingMore) {
            ViewAnimator.setVisibleOrGone(binding.emptyLayout, true);
            ViewAnimator.setVisibleOrGone(binding.listView, false);
            binding.emptyImage.setImageResource(R.drawable.empty_icon);
            binding.statusText.setText(R.string.empty_data);
        } else {
            ViewAnimator.setVisibleOrGone(binding.emptyLayout, false);
            ViewAnimator.setVisibleOrGone(binding.listView, true);
        }
        if (dataSet != null) {
            // An empty list leaves dataSet as it was, so after an empty first page the old rows
            // stay in the adapter behind the empty screen.
            if (list.size() > 0) {
                if (isLoadingMore) {
                    dataSet.addAll(list);
                } else {
                    dataSet.replaceItems(list);
                }
            }
        }
    }

    /**
     * Both loading and loadingMore are cleared here, so a later refresh or load-more can run
     * again.
     */
    @Override
    public void onNoPlatforms() {
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        adapter.setLoadMoreEnabled(false);
        ViewAnimator.setVisibleOrGone(binding.emptyLayout, true);
        ViewAnimator.setVisibleOrGone(binding.listView, false);
        binding.emptyImage.setImageResource(R.drawable.no_platform_icon);
        binding.statusText.setText(R.string.noPlatforms);
    }

    @Override
    public void initView() {
        requested = false;
        // The presenter gets this fragment as its PlatformListView and calls back into it.
        loader = new GameListPresenter(requireContext(), this);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending requests and drops its reference to this fragment, so
        // their callbacks no longer reach it.
        if (loader != null) {
            loader.onDestroy();
        }
    }
}
