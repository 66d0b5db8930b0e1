/*
 * Shows a pull-to-refresh list of records that is filled 20 at a time from a presenter, with the
 * record type taken from the fragment arguments. The first page replaces the adapter's items, and
 * later pages are appended as the user scrolls to the end. Three flags keep requests from
 * overlapping: loading guards the first page, loadingMore guards the next page, and noMoreData
 * stops paging once the total is reached. The presenter calls showList with each result. showList
 * clears those flags and switches between the list and the empty container.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.balance.request.BettingInfo;

import app.ui.VisibilityFragment;

import app.commonbinding.RefreshListBinding2;

import java.util.List;
import java.util.Locale;

import app.listener.EndlessScrollListener;

import app.adapter.BetRecordAdapter3;

public class ChatListFragment extends VisibilityFragment<RefreshListBinding2> implements ChatListView {

    private LoadMoreAdapter loadMoreAdapter;
    private BetRecordAdapter3 listAdapter;
    /**
     * Read from the "type" argument; it chooses the empty-message label and is passed to every
     * loadList call.
     */
    private String type;
    private ChatListPresenter presenter;
    /**
     * One-based number of the page last requested; loadFirstPage resets it to 1, loadNextPage
     * raises it before each request, and showList compares it with the total.
     */
    private int page = 1;
    private String keyword;
    private String sortOrder;
    private String category;

    /**
     * 是否正在刷新第一页
     */
    private boolean loading = false;

    /**
     * 是否正在加载下一页（用于加载更多按钮）
     */
    private boolean loadingMore = false;

    /**
     * 是否已无更多数据（总条数已全部加载完）
     */
    private boolean noMoreData = false;

    @Override
    public RefreshListBinding2 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RefreshListBinding2.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        page = 1;
        presenter = new BettingRecordPresenter(requireContext(), this);
        initRecycler();
        updateTitle();
        // The initial request passes append false, so showList replaces rather than appends the
        // items it receives.
        presenter.loadList(type,keyword,sortOrder,category, page, 20, false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result does anything, and only request code 1 reloads the first page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:

                loadFirstPage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // keyword and sortOrder start as empty strings only when arguments exist; category is
            // never assigned here and stays null.
            keyword = "";
            sortOrder = "";
        }
    }

    private void updateTitle() {
        // An empty or null type fills the format with an empty string; "02", "01" and "05" use
        // their own labels; any other type leaves emptyText as it was.
        if (TextUtils.isEmpty(type)) {
            binding.emptyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.emptyRecordFormat), ""));
        } else if ("02".equals(type)) {
            binding.emptyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.emptyRecordFormat), getString(R.string.recordTypeLabel02)));
        } else if ("01".equals(type)) {
            binding.emptyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.emptyRecordFormat), getString(R.string.recordTypeLabel01)));
        } else if ("05".equals(type)) {
            binding.emptyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.emptyRecordFormat), getString(R.string.recordTypeLabel05)));
        }
    }

    private void initRecycler() {

        binding.refresh.setOnRefreshListener(this::onRefresh);
        binding.list.setHasFixedSize(true);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        listAdapter = new BetRecordAdapter3();
        // The wrapper adds a footer row from load_more_footer around listAdapter; its setLoading
        // toggles that footer.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_footer, listAdapter);
        binding.list.setAdapter(loadMoreAdapter);
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider_color).sizeResId(R.dimen.divider_height).build());
        binding.list.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Only loadingMore is checked here; loadNextPage also rejects the call while the
                // first page is loading or when no more data remains.
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void loadFirstPage() {
        // A second refresh while one is in flight is dropped; noMoreData is cleared so that
        // endless scrolling can page again after the reload.
        if (loading) {
            return;
        }
        if (presenter != null) {
            page = 1;
            loading = true;
            noMoreData = false;
            presenter.loadList(type,keyword,sortOrder,category, 1, 20, false);
        }
    }

    private void onRefresh() {
        if (loading) {
            return;
        }
        loadFirstPage();
    }

    private void loadNextPage() {
        if (loadingMore || loading || noMoreData) {
            return;
        }
        loadingMore = true;
        // The page is raised before the request, so showList measures the total against the page
        // just asked for; the footer spinner shows only if rows are already listed.
        page++;
        presenter.loadList(type,keyword,sortOrder,category, page, 20, true);
        loadMoreAdapter.setLoading(listAdapter.getItemCount() > 0);
    }

    @Override
    public void showList(int total, List<BettingInfo> list, boolean append) {

        loading = false;
        loadingMore = false;
        binding.refresh.setRefreshing(false);
        if (append) {
            loadMoreAdapter.setLoading(false);
        }
        // 判断是否已加载完所有数据
        if (total <= page * 20) {
            noMoreData = true;
        }
        // A null or empty list hides the list and shows the empty container, whether or not this
        // call was appending.
        if (list != null) {
            if (list.size() > 0) {
                ViewAnimator.setVisibleOrGone(binding.list, true);
                ViewAnimator.setVisibleOrGone(binding.container, false);

                if (listAdapter != null) {
                    if (append) {
                        listAdapter.addAll(list);
                    } else {
                        listAdapter.replaceItems(list);
                    }
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.list, false);
                ViewAnimator.setVisibleOrGone(binding.container, true);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.list, false);
            ViewAnimator.setVisibleOrGone(binding.container, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view, since initView creates a new one each time.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
