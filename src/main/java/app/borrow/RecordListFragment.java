/*
 * Lists borrow or return records page by page, chosen by the "type" argument ("borrow_record" or
 * "return_record"), with pull-to-refresh and endless scrolling. onCreate builds the
 * RecordListPresenterImpl and requests page 0 before the view exists; initView then sets up the
 * list and the refresh handler. Each mode keeps its own page counter, and the refreshing,
 * loadingMore and noMoreData flags block overlapping requests and stop paging once the total is
 * reached. Results arrive through onRecordsPage for data, updateEmptyView for an empty page and
 * onRecordsLoaded after an error.
 */
package app.borrow;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import app.adapter.BorrowRecordAdapter;
import app.commonbinding.RefreshListBinding8;
import app.dialog.LoadMoreAdapter;
import app.helper.ViewAnimator;
import app.listener.EndlessScrollListener;

import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordListFragment extends BaseBindingFragment<RefreshListBinding8> implements RecordView {

    private BorrowRecordAdapter recordAdapter;
    private LoadMoreAdapter concatAdapter;
    private RecordListPresenter presenter;
    /**
     * Empty until onCreate reads the argument; any value other than the two record types makes the
     * load methods send no request.
     */
    private String recordType = "";
    /**
     * Zero-based page counters, one per mode, advanced by loadNextPage and reset by loadFirstPage.
     */
    private int borrowPage = 0;
    private int returnPage = 0;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Set once a page shows the total is reached; only loadFirstPage clears it.
     */
    private boolean noMoreData = false;

    /**
     * 初始化第一页数据
     */
    private void loadFirstPage() {
        if (!refreshing) {
            refreshing = true;
            noMoreData = false;
            // Page size is 20 throughout; passing false as the append flag makes the result
            // replace the list.
            if (recordType.equals("borrow_record")) {
                borrowPage = 0;
                presenter.loadBorrowRecords(borrowPage, 20, false);
            }
            if (recordType.equals("return_record")) {
                returnPage = 0;
                presenter.loadReturnRecords(returnPage, 20, false);
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setNestedScrollingEnabled(false);
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recordAdapter = new BorrowRecordAdapter();
        recordAdapter.setRecordType(recordType);
        concatAdapter = new LoadMoreAdapter(R.layout.load_more_footer, recordAdapter);
        binding.listView.setAdapter(concatAdapter);
        // Each onLoadMore asks for the next page unless one is already loading.
        binding.listView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) loadNextPage();
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::refreshRecords);
    }

    private void refreshRecords() {
        if (!refreshing) loadFirstPage();
    }

    private void loadNextPage() {
        if (recordType.equals("borrow_record") && !loadingMore && !noMoreData) {
            loadingMore = true;
            // The counter is advanced before the request, so it already names the page being
            // loaded when onRecordsPage checks the total.
            borrowPage++;
            presenter.loadBorrowRecords(borrowPage, 20, true);
            // The footer is shown only when the list already has rows.
            concatAdapter.setLoadMoreVisible(recordAdapter.getItemCount() > 0);
        }
        if (recordType.equals("return_record") && !loadingMore && !noMoreData) {
            loadingMore = true;
            returnPage++;
            presenter.loadReturnRecords(returnPage, 20, true);
            concatAdapter.setLoadMoreVisible(recordAdapter.getItemCount() > 0);
        }
    }

    @Override
    public RefreshListBinding8 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RefreshListBinding8.inflate(inflater, container, false);
    }

    @Override
    public void onRecordsPage(int total, List<BorrowRecord> data, boolean loadMore) {
        ViewAnimator.setVisibleOrGone(binding.emptyText, false);
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        // The footer shown by loadNextPage is hidden once its page arrives.
        if (loadMore) concatAdapter.setLoadMoreVisible(false);
        if (recordType.equals("borrow_record")) {
            // Paging stops when the total fits in the pages loaded so far; e.g. total 45 on page 1
            // gives 45 <= 40, false, so page 2 may load, and on page 2 45 <= 60 sets noMoreData.
            if (total <= (borrowPage + 1) * 20) noMoreData = true;
            if (recordAdapter != null) {
                if (loadMore) {
                    recordAdapter.addAll(data);
                } else {
                    // A first page or refresh replaces all rows instead of appending.
                    recordAdapter.replaceItems(data);
                }
            }
        }
        if (recordType.equals("return_record")) {
            if (total <= (returnPage + 1) * 20) noMoreData = true;
            if (recordAdapter != null) {
                if (loadMore) {
                    recordAdapter.addAll(data);
                } else {
                    recordAdapter.replaceItems(data);
                }
            }
        }
    }

    @Override
    public void initView() {
        setupRecyclerView();
        setupRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here rather than in initView so the first page can be requested
        // as soon as the fragment is created, with both counters still at 0.
        presenter = new RecordListPresenterImpl(requireContext(), this);
        presenter.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordType = getArguments().getString("type");
            if (recordType.equals("borrow_record")) {
                presenter.loadBorrowRecords(borrowPage, 20, false);
            } else if (recordType.equals("return_record")) {
                presenter.loadReturnRecords(returnPage, 20, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onRecordsLoaded(List<BorrowRecord> data, int currentIndex, int total, boolean loadMore) {
        // Called after a failed request with an empty list, which replaces the current rows; the
        // index, total and loadMore values are not used.
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
        recordAdapter.replaceItems(data);
    }

    @Override
    public void updateEmptyView() {
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
        if (recordAdapter != null) {
            // The empty text shows only when the adapter holds no rows; rows from earlier pages
            // stay visible when a later page comes back empty.
            if (recordAdapter.getItems().size() == 0) {
                ViewAnimator.setVisibleOrGone(binding.emptyText, true);
                recordAdapter.replaceItems(new ArrayList<>());
            } else if (recordAdapter.getItems().size() > 0) {
                ViewAnimator.setVisibleOrGone(binding.emptyText, false);
            }
        }
    }
}
