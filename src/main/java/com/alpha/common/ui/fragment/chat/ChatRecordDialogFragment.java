/*
 * Shows a full-screen dialog with a paged list of chat media records and a row of tab shortcuts.
 * initView builds a ChatRecordPresenter, lays out the tabs for the device theme, wires the list
 * and asks for page 1. The presenter answers through onDataLoaded, which replaces or appends rows
 * and updates the paging flags. Pull-to-refresh restarts at page 1, and scrolling to the end asks
 * for the next page of 20. A tab tap reports its index to the registered listener and closes the
 * dialog.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.base.FeatureFlags;
import app.commonbinding.ChatRecordDialogBinding;
import app.dialog.LoadMoreAdapter;
import app.helper.ViewAnimator;
import app.ui.BaseDialogFragment;

import app.adapter.ImageMessageAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.origin.entity.chat.ImageMessage2;

import java.util.List;

import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

public class ChatRecordDialogFragment extends BaseDialogFragment<ChatRecordDialogBinding> implements MessageListView, ItemClickListener, View.OnClickListener {
    private BetRecordView presenter;
    private ImageMessageAdapter adapter;
    private LoadMoreAdapter concatAdapter;
    /**
     * Page last requested, starting at 1. Each request asks for 20 rows, so page n covers rows up
     * to n * 20.
     */
    private int page = 1;
    /**
     * True while a page-1 request from refreshData is in flight, which blocks another refresh
     * until onDataLoaded clears it.
     */
    private boolean loading = false;
    private boolean loadingMore = false;
    /**
     * Set once the reported total fits within the pages fetched so far. It stops loadMore until a
     * refresh clears it.
     */
    private boolean noMoreData = false;



    private void refreshData() {
        if (!loading) {
            // Resetting page and noMoreData lets a refresh after the list reached its end page
            // again from the start.
            page = 1;
            noMoreData = false;
            loading = true;
            // append false makes onDataLoaded replace the adapter's rows instead of adding to
            // them.
            presenter.onPlaceBetResult(page, 20, false);
        }
    }

    private void setupRecycler() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefreshList);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ImageMessageAdapter();
        adapter.setListener(this);
        // Wraps the row adapter so a footer from the given layout can be shown after the rows
        // while a next page loads.
        concatAdapter = new LoadMoreAdapter(R.layout.l8, adapter);
        binding.recyclerView.setAdapter(concatAdapter);
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(requireActivity())
            .colorResId(R.color.W1)
            .sizeResId(R.dimen.k)
            .build());
        // This guard and the one in loadMore both read loadingMore, so a page already being
        // fetched is not asked for again by later scroll-end events.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadMore();
                }
            }
        });
    }

    private void onRefreshList() {
        if (!loading) {
            refreshData();
        }
    }

    private void openActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(requireActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.l, R.anim.k);
    }

    private void loadMore() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            // page moves forward before the request, so onDataLoaded's end check uses the page
            // just asked for.
            page++;
            presenter.onPlaceBetResult(page, 20, true);
            // The loading footer shows only when there are rows above it. onDataLoaded hides it
            // again once the appended page arrives.
            concatAdapter.setLoadMoreEnabled(adapter.getItemCount() > 0);
        }
    }

    public static ChatRecordDialogFragment newInstance() {
        Bundle args = new Bundle();

        ChatRecordDialogFragment fragment = new ChatRecordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * betting true shows the betting variants of tabs one, two, four and five and hides the normal
     * ones as INVISIBLE, so they still hold their space. betting false shows the normal ones and
     * makes the betting ones GONE.
     */
    private void applyThemeMode(boolean betting) {

        ViewAnimator.setVisibleOrInvisible(binding.tabPanel.tabOne, !betting);
        ViewAnimator.setVisibleOrGone(binding.tabPanel.bettingTabOne, betting);
        ViewAnimator.setVisibleOrInvisible(binding.tabPanel.tabTwo, !betting);
        ViewAnimator.setVisibleOrGone(binding.tabPanel.bettingTabTwo, betting);
        ViewAnimator.setVisibleOrInvisible(binding.tabPanel.tabFour, !betting);
        ViewAnimator.setVisibleOrGone(binding.tabPanel.bettingTabFour, betting);
        ViewAnimator.setVisibleOrInvisible(binding.tabPanel.tabFive, !betting);
        ViewAnimator.setVisibleOrGone(binding.tabPanel.bettingTabFive, betting);

        // tabSix follows the feature flag here, but in betting mode it is then forced GONE below
        // whatever the flag says.
        ViewAnimator.setVisibleOrGone(binding.tabPanel.tabSix, FeatureFlags.EXTRA_TAB.isEnabled(requireContext()));
        ViewAnimator.setVisibleOrGone(binding.tabPanel.tabThree, !betting);

        // Both modes route every tab click to onClick, which handles the tab ids of both modes.
        binding.closeButton.setOnClickListener(this);

        if (betting) {
            binding.tabPanel.bettingExtraTab.setOnClickListener(this);
            binding.tabPanel.bettingTabOne.setOnClickListener(this);
            binding.tabPanel.bettingTabTwo.setOnClickListener(this);
            binding.tabPanel.bettingTabFour.setOnClickListener(this);
            binding.tabPanel.bettingTabFive.setOnClickListener(this);
            ViewAnimator.setVisibleOrGone(binding.tabPanel.tabSix, false);
        } else {
            binding.tabPanel.tabOne.setOnClickListener(this);
            binding.tabPanel.tabTwo.setOnClickListener(this);
            binding.tabPanel.tabThree.setOnClickListener(this);
            binding.tabPanel.tabFour.setOnClickListener(this);
            binding.tabPanel.tabFive.setOnClickListener(this);
            binding.tabPanel.tabSix.setOnClickListener(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }

    @Override
    public void onDataLoaded(int total, List<ImageMessage2> items, boolean append) {
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (append) {
            concatAdapter.setLoadMoreEnabled(false);
        }
        // Example: total 45 at page 2 gives 45 <= 40, false, so paging goes on. At page 3, 45 <=
        // 60 ends it. A total of 0 ends paging at once.
        if (total <= (page * 20)) {
            noMoreData = true;
        }
        // An empty first page shows a toast. An empty next page adds nothing and shows no toast
        // from here.
        if ((items.size() == 0) && !append) {
            ToastUtils.showResource(R.string.G7, requireContext());
        }
        if (adapter != null) {
            if (append) {
                adapter.addAll(items);
            } else {
                adapter.replaceItems(items);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions at or past the row count are ignored, so no item is read out of range.
        if (adapter != null && adapter.getItemCount() > position) {
            // Only rows with a non-empty resource URL open the web activity, with a fixed title
            // string. Other rows show a toast.
            if (!TextUtils.isEmpty(adapter.getItem(position).getResourceUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.X3));
                bundle.putString("url", adapter.getItem(position).getResourceUrl());
                openActivity(CommonWebViewActivity.class, bundle);
            } else {
                ToastUtils.showResource(R.string.R7, requireContext());
            }
        }
    }

    @Override
    protected ChatRecordDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatRecordDialogBinding.inflate(inflater, container, false);
    }

    private OnTabSelectedListener tabListener;

    public void setTabListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    @Override
    public void initView() {
        // The presenter must exist before the first request below, and setupRecycler runs before
        // that request so onDataLoaded has an adapter to fill.
        presenter = new ChatRecordPresenter(requireContext(), this);
        applyThemeMode(DeviceUtils2.isVg(requireContext()));
        setupRecycler();
        presenter.onPlaceBetResult(page, 20, false);

        if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            binding.tabPanel.tabOne.setImageResource(R.drawable.a2);
            binding.tabPanel.tabTwo.setImageResource(R.drawable.h2);
            binding.tabPanel.tabFive.setImageResource(R.drawable.s2);
            binding.tabPanel.tabFour.setImageResource(R.drawable.y2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab pair, normal and betting, maps to one fixed index: 1, 2, 4 and 5, and 6 for
        // tabSix or bettingExtraTab. The listener is optional, and the dialog closes after any of
        // these clicks.
        if (view.getId() == binding.closeButton.getId()) {
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.tabPanel.tabOne.getId() || view.getId() == binding.tabPanel.bettingTabOne.getId()) {
            if (tabListener != null) {
                tabListener.onTabSelected(1);
            }
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.tabPanel.tabTwo.getId() || view.getId() == binding.tabPanel.bettingTabTwo.getId()) {
            if (tabListener != null) {
                tabListener.onTabSelected(2);
            }
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.tabPanel.tabFour.getId() || view.getId() == binding.tabPanel.bettingTabFour.getId()) {
            if (tabListener != null) {
                tabListener.onTabSelected(4);
            }
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.tabPanel.tabFive.getId() || view.getId() == binding.tabPanel.bettingTabFive.getId()) {
            if (tabListener != null) {
                tabListener.onTabSelected(5);
            }
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.tabPanel.tabSix.getId() || view.getId() == binding.tabPanel.bettingExtraTab.getId()) {
            if (tabListener != null) {
                tabListener.onTabSelected(6);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the presenter disposes pending requests, so no response reaches onDataLoaded
        // after the binding is gone.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
