/*
 * Shows a pull-to-refresh, endlessly scrolling list of balance details loaded 20 rows at a time
 * through a BalanceDetailPresenter. The filters type, begin, end and code come from the fragment
 * arguments in onCreate; initView creates the presenter and the list and asks for page one.
 * Results come back through onDataLoaded, which replaces or appends rows, or shows headerLayout in
 * place of the list when there are none. The loading, loadingMore and noMoreData flags keep
 * refreshes and next-page loads from overlapping, and onDestroyView tells the presenter to drop
 * pending requests.
 */
package app.balance.ui;

import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;

import app.adapter.TransactionAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.VisibilityFragment;

import app.commonbinding.RefreshRecyclerBinding2;

import com.alpha.origin.entity.agent.BalanceDetail;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.EndlessScrollListener;

import java.util.List;

public class BalanceDetailFragment extends VisibilityFragment<RefreshRecyclerBinding2> implements ExpandListCallback {


        /**
         * Created in initView and null before that, which loadFirstPage checks.
         */
        private JobChildren presenter;
        private TransactionAdapter itemSource;
        /**
         * Wraps itemSource with the item_load_more layout; its load-more indicator is shown by
         * loadNextPage and hidden by onDataLoaded on appended results.
         */
        private LoadMoreAdapter pagingAdapter;

        /**
         * 1-based page number, reset to 1 on each first-page load and incremented before each
         * next-page request.
         */
        private int page = 1;
        /**
         * loading guards first-page loads and loadingMore guards next-page loads; onDataLoaded
         * clears both, and noMoreData stops further pages once the total fits in the pages
         * fetched.
         */
        private boolean loading = false;
        private boolean loadingMore = false;
        private boolean noMoreData = false;

        private String type;

        private String begin;
        private String end;
        private String code;

        private void loadFirstPage() {
            // Skipped while a first-page request is pending or before initView has created the
            // presenter.
            if (!loading && presenter != null) {
                page = 1;
                noMoreData = false;
                loading = true;
                // Page 1 with 20 rows and isAppend false, so the result replaces the list.
                presenter.showCodes(type,begin,end,code, page, 20, false);
            }
        }

        private void setupRecyclerView() {
            binding.refreshView.setOnRefreshListener(() -> BalanceDetailFragment.this.handleRefresh());
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

            itemSource = new TransactionAdapter();
            pagingAdapter = new LoadMoreAdapter(R.layout.item_load_more, itemSource);
            binding.recyclerView.setAdapter(pagingAdapter);
            binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                    .colorResId(R.color.divider)
                    .sizeResId(R.dimen.divider_height)
                    .build());
            // When the listener reports onLoadMore, the next page is requested unless one is
            // already in flight.
            binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
                @Override
                public void onLoadMore() {
                    if (!loadingMore) {
                        loadNextPage();
                    }
                }
            });
        }

        private void handleRefresh() {
            if (!loading) {
                loadFirstPage();
            }
        }

        private void loadNextPage() {
            // No request once the last page has been reached or while one is already pending.
            if (!loadingMore && !noMoreData) {
                loadingMore = true;
                // Incremented before the request, so onDataLoaded's total check uses the page just
                // asked for.
                page++;// 增加页码
                presenter.showCodes(type,begin,end,code, page, 20, true);
                // Shows the load-more indicator only when rows are already listed.
                pagingAdapter.setLoadMoreVisible(itemSource.getItemCount() > 0);
            }
        }

        @Override
        public RefreshRecyclerBinding2 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
            return RefreshRecyclerBinding2.inflate(inflater, container, false);
        }

        @Override
        public void onDataLoaded(int total, List<BalanceDetail> items, boolean isAppend) {
            // Both flags are cleared on every result, including the empty one the presenter sends
            // on errors, so a failed load does not block later ones.
            loading = false;
            loadingMore = false;
            binding.refreshView.setRefreshing(false);
            if (isAppend) {
                pagingAdapter.setLoadMoreVisible(false);
            }
            // Assumes 20 rows per page: with page 2 and total 35, 35 <= 40 ends paging, while a
            // total of 41 lets page 3 load. A total of 0 ends paging on any page.
            if(total <= page*20){
                noMoreData = true;
            }

            // A null or empty list hides the recycler and shows headerLayout, whether or not the
            // call was an append.
            if (items != null) {
                if (items.size() > 0) {
                    ViewAnimator.setVisibleOrGone(binding.recyclerView, true);
                    ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
                    if (itemSource != null) {
                        if (isAppend) {
                            itemSource.addAll(items);
                        } else {
                            itemSource.replaceItems(items);
                        }
                    }
                } else {
                    ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
                    ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
                }
            }else {
                ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
                ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
            }
        }

        /**
         * Keeps the current type and reloads from page one, even if a first-page request is still
         * pending.
         */
        public void updateFilter(String begin,String end,String code){
            this.begin = begin;
            this.end = end;
            noMoreData = false;
            this.code = code;
            // Without this reset, a pending first-page load would make loadFirstPage return
            // without requesting the new filter.
            loading = false;
            loadFirstPage();
        }

        @Override
        public void initView() {
            // The presenter is created before setupRecyclerView because the refresh and scroll
            // listeners call into it; this first request bypasses loadFirstPage, so loading stays
            // false while it runs.
            page = 1;
            presenter = new BalanceDetailPresenter(requireContext(),this);
            setupRecyclerView();
            presenter.showCodes(type,begin, end,code,page,20,false);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Missing arguments leave all four filters null; the presenter then sends no trade
            // type, since it skips an empty type.
            if (getArguments() != null) {
                type = getArguments().getString("type");
                begin = getArguments().getString("begin");
                end = getArguments().getString("end");
                code = getArguments().getString("code");
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Disposes in-flight requests and detaches this fragment from the presenter.
            if (presenter != null) {
                presenter.onDestroy();
            }
        }
}
