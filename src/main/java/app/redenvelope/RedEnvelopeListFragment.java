/*
 * Paged list of envelope rooms for one tab, filled through RedEnvelopeListPresenter and shown in a
 * RecyclerView wrapped by LoadMoreAdapter. Its content sits in a ViewStub that is inflated lazily:
 * the tab at position 0 inflates at once, and other tabs wait for ensureContentLoaded. The flags
 * loading, loadingMore, endReached and appendStale coordinate pull-to-refresh with endless
 * scrolling. They allow only one request of each kind at a time and discard a page append that a
 * refresh has overtaken. Tapping a room hands it to RoomLauncher, and a RESULT_OK return with
 * request code 2 reloads page one.
 */
package app.redenvelope;

import com.alpha.book.R;


import app.adapter.RedEnvelopeAdapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.commonbinding.ViewStubBinding;
import app.dialog.LoadMoreAdapter;
import app.helper.RoomLauncher;
import app.listener.EndlessScrollListener;
import app.listener.EnvelopeWarListener;
import app.listener.ItemClickListener;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;

import java.util.List;

public class RedEnvelopeListFragment extends BaseBindingFragment<ViewStubBinding> implements RedEnvelopeListView, ItemClickListener, EnvelopeWarListener {

    private final int prefetchThreshold = 2;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private RedEnvelopeAdapter2 adapter;

    private LoadMoreAdapter loadMoreAdapter;
    private RedEnvelopeListPresenter presenter;

    /**
     * 1-based index of the last page requested; loadNextPage increments it before sending.
     */
    private int page = 1;
    private final int pageSize = 10;

    private String type;
    private String code;

    private boolean loading = false;
    private boolean loadingMore = false;
    private boolean endReached = false;
    private boolean viewInflated = false;
    /**
     * Set when a refresh starts while an append is still pending, so showRedEnvelopes ignores that
     * append's result.
     */
    private boolean appendStale = false;


    public static RedEnvelopeListFragment newRedEnvelopeListFragment(int position, String type, String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("type", type);
        bundle.putString("code", code);
        RedEnvelopeListFragment fragment = new RedEnvelopeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewStubBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return ViewStubBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {
        presenter = new RedEnvelopeListPresenterImpl(requireActivity(), this);
        int pos = -1;
        if (getArguments() != null) {
            pos = getArguments().getInt("position", -1);
            type = getArguments().getString("type");
            code = getArguments().getString("code");
        }
        // Only the first tab loads eagerly. A missing argument gives -1 and leaves the content
        // uninflated.
        if (pos == 0) {
            ensureContentLoaded();
        }
    }

    private void initContentView() {
        // A ViewStub can inflate only once; viewInflated keeps ensureContentLoaded from calling
        // this twice.
        View contentView = binding.stubView.inflate();
        refreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = contentView.findViewById(R.id.recycler);
        setupRecyclerView();
        loadFirstPage();
        viewInflated = true;
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new RedEnvelopeAdapter2();
        adapter.setType(code);

        adapter.setClickListener(this);
        // LoadMoreAdapter wraps the item adapter so it can show the l_load_more footer.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.l_load_more,adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                loadNextPage();
            }
        });
    }

    private void onRefresh() {
        if (loading) {
            return;
        }
        loadFirstPage();
    }

    private void loadFirstPage() {
        if (loading || presenter == null) return;
        // A pending append would belong to the old list, so it is marked stale before page one is
        // requested.
        appendStale = loadingMore;
        page = 1;
        loading = true;
        endReached = false;
        // load=false tells showRedEnvelopes to replace the items rather than append them.
        presenter.loadRedEnvelopes(1, pageSize, false, type);
    }

    private void loadNextPage() {
        if (loadingMore || endReached) return;
        loadingMore = true;
        page += 1;
        presenter.loadRedEnvelopes(page, pageSize, true, type);
        // The footer spinner appears only when there are already items above it.
        loadMoreAdapter.setShowLoading(adapter.getItemCount() > 0);
    }

    public void ensureContentLoaded() {
        if (!viewInflated) {
            initContentView();
        }
    }

    @Override
    public void onPasswordAccepted(int pos, String roomId, RedEnvelopeRoomInfo data) {
        // Each of the four entry outcomes opens the room screen with request code 2, which
        // onActivityResult watches.
        RoomLauncher.openEnvelopeWar(this, 2, pos, roomId, data);
    }

    @Override
    public void onPasswordLevelMismatch(int pos, String roomId, RedEnvelopeRoomInfo data) {
        RoomLauncher.openEnvelopeWar(this, 2, pos, roomId, data);
    }

    @Override
    public void onNoPasswordLevel(int pos, String roomId, RedEnvelopeRoomInfo data) {
        RoomLauncher.openEnvelopeWar(this, 2, pos, roomId, data);
    }

    @Override
    public void onEnterDirectly(int pos, String roomId, RedEnvelopeRoomInfo data) {
        RoomLauncher.openEnvelopeWar(this, 2, pos, roomId, data);
    }

    @Override
    public void showRedEnvelopes(int total, List<RedEnvelopeRoomInfo> items, boolean load) {
        // A stale append is dropped without touching the items or endReached. loadingMore is still
        // cleared, so scrolling can request again.
        if (load && appendStale) {
            appendStale = false;
            loadingMore = false;
            loadMoreAdapter.setShowLoading(false);
            return;
        }
        hideLoading();
        loadingMore = false;
        if (load) {
            loadMoreAdapter.setShowLoading(false);
        }
        // For example, with pageSize 10 and total 25, pages 1 and 2 give 10 and 20, both below 25.
        // Page 3 gives 30, so endReached is set and no fourth page is requested.
        if (total <= page * pageSize) {
            endReached = true;
        }
        // The flags are updated before this check, so a null list or a destroyed view still
        // unblocks later loads.
        if (items == null || adapter == null) return;
        if (load) adapter.addAll(items);
        else adapter.replaceItems(items);
    }

    @Override
    public void hideLoading() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onItemClick(int pos) {
        // Positions at or past the current item count are ignored.
        if (adapter != null&&adapter.getItemCount() > pos) RoomLauncher.joinEnvelopeWar(requireActivity(), getChildFragmentManager(), pos, code, adapter.getItem(pos),this);
    }

    @Override
    public void onPasswordDialogShown(int pos) {

    }

    @Override
    public void onLevelDenied(int pos) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 2 triggers a reload; any other result leaves the list as
        // it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                loadFirstPage();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.onDestroy();
        // Resetting these flags lets a re-created view inflate its stub and load page one again.
        // presenter.onDestroy has already dropped any pending response.
        viewInflated = false;
        loading = false;
        loadingMore = false;
        appendStale = false;
        refreshLayout = null;
        recyclerView = null;
        adapter = null;
        loadMoreAdapter = null;
    }
}
