/*
 * Displays bet records in a paged list with pull-to-refresh and loading on scroll, 20 rows per
 * page. initView creates a RecordPresenter as the loader, builds the list and asks for the first
 * page. The loader answers through showRecords or showEmpty, which clear the busy flags and decide
 * whether the last page has been reached. The loading and loadingMore flags stop overlapping
 * refreshes or next-page requests, and onDestroyView tells the loader to stop its work.
 */
package app.records;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RecordAdapter;
import app.commonbinding.EmptyRefreshListBinding;
import app.dialog.LoadMoreAdapter;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.chess.BetRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.listener.EndlessScrollListener;

public class RecordFragment extends BaseBindingFragment<EmptyRefreshListBinding> implements RecordView {

    private RecordAdapter adapter;
    private LoadMoreAdapter footer;
    private RecordLoader loader;
    /**
     * 1-based number of the page most recently requested; showRecords compares the total against
     * it.
     */
    private int page = 1;
    /**
     * Set only by refresh; loadFirstPage does not set it.
     */
    private boolean loading = false;
    /**
     * Set by loadNextPage; both flags are cleared in showRecords and showEmpty.
     */
    private boolean loadingMore = false;
    private boolean lastPage = false;
    /**
     * Makes loadFirstPage fetch once per view; initView resets it.
     */
    private boolean requested;

    private void refresh() {
        if (!loading) {
            // Back to page 1 with lastPage cleared, so paging can resume after an earlier end of
            // list.
            page = 1;
            lastPage = false;
            loading = true;
            loader.loadRecords(page, 20, false);//刷新
        }
    }


    private void setupList() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);//下拉刷新
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new RecordAdapter();
        footer = new LoadMoreAdapter(R.layout.load_more_footer, adapter);
        binding.listView.setAdapter(footer);//加载更多
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider).sizeResId(R.dimen.divider_height).build());
        binding.listView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // The same check is repeated inside loadNextPage, which also stops at the last
                // page.
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void onRefresh() {
        if (!loading) {
            refresh();
        }
    }

    private void loadNextPage() {
        if (!loadingMore && !lastPage) {
            loadingMore = true;
            // Pre-increment: from page 1 this requests page 2, and showRecords then tests the
            // total against the new page value.
            loader.loadRecords(++page, 20, true);
            // The footer shows its loading row only when the list already has items.
            footer.setHasMore(adapter.getItemCount() > 0);
        }
    }

    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RecordFragment newInstanceOfType(boolean isCpRecord) {
        Bundle args = new Bundle();
        args.putBoolean("type", isCpRecord);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EmptyRefreshListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return EmptyRefreshListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showRecords(int total, List<BetRecord> records, boolean append) {
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (append) {
            // Any appended response hides the footer row, whether or not more pages remain.
            footer.setHasMore(false);
        }
        // Example: total 45 on page 2 gives 45 <= 40, false, so paging continues; on page 3, 45 <=
        // 60 sets lastPage. A total of 0 always ends paging.
        if (total <= page * 20) {
            lastPage = true;
        }
        // An empty refresh shows the no-records state; an empty appended page leaves the list
        // visible.
        if (records.size() == 0 && !append) {
            ViewAnimator.setVisibleOrGone(binding.emptyLayout, true);
            ViewAnimator.setVisibleOrGone(binding.listView, false);
            binding.emptyImage.setImageResource(R.drawable.empty_records);
            binding.statusText.setText(R.string.noRecords);
        } else {
            ViewAnimator.setVisibleOrGone(binding.emptyLayout, false);
            ViewAnimator.setVisibleOrGone(binding.listView, true);
        }
        // Empty results leave the adapter untouched, so after an empty refresh the old rows stay
        // in the adapter behind the empty layout.
        if (adapter != null && records.size() > 0) {
            if (append) {
                adapter.addAll(records);
            } else {
                adapter.replaceItems(records);
            }
        }
    }

    public void loadFirstPage() {
        if (requested) {
            return;
        }
        requested = true;
        if (loader != null) {
            loader.loadRecords(page, 20, false);
        }
    }

    @Override
    public void showEmpty() {
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        ViewAnimator.setVisibleOrGone(binding.emptyLayout, true);
        ViewAnimator.setVisibleOrGone(binding.listView, false);
        binding.emptyImage.setImageResource(R.drawable.load_error);
        binding.statusText.setText(R.string.load_failed);
    }

    @Override
    public void initView() {
        requested = false;
        loader = new RecordPresenter(requireContext(), this);
        // A missing bundle or key counts as false, as with newInstance.
        boolean isCpRecord = getArguments() != null && getArguments().getBoolean("type", false);
        if (isCpRecord) {
            ViewAnimator.setVisibleOrGone(binding.bottomDivider, true);
        }
        setupList();
        loadFirstPage();
        // The top divider is hidden regardless of the record type.
        ViewAnimator.setVisibleOrGone(binding.topDivider, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loader is null if the view is destroyed before initView ran.
        if (loader != null) {
            loader.onDestroy();
        }
    }
}
