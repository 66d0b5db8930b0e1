/*
 * Shows a swipe-refreshable list of lottery results and opens a detail screen for a tapped item.
 * initView builds a LotteryPresenterImpl and the RecyclerView. The presenter answers every reload
 * through showLotteryList, which clears the loading flag and stops the refresh spinner. The first
 * fetch starts at once when the arguments ask for a back button; otherwise it starts when a host
 * calls loadOnce. onDestroyView hands teardown to the presenter.
 */
package app.lottery;

import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.LotteryHistoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.lottery.LotteryItemActivity;
import com.alpha.origin.entity.lottery.LotteryResult;

import app.binding.BackRefreshListBinding;

import java.util.List;

import app.util.ToastUtils;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemClickListener;

public class LotteryListFragment extends BaseBindingFragment<BackRefreshListBinding> implements LotteryView, ItemClickListener, View.OnClickListener {
    private LotteryResultPresenter presenter;
    private LotteryHistoryAdapter adapter;
    /**
     * True from a swipe refresh until showLotteryList runs, and it blocks overlapping refreshes.
     * loadOnce does not set it.
     */
    private boolean loading = false;
    /**
     * Guards loadOnce so that the first reload happens once per view; initView sets it back to
     * true.
     */
    private boolean firstLoad = true;
    /**
     * Comes from the "value" argument: when true, the back button is shown and loading starts
     * immediately.
     */
    private boolean showBack = false;
    /**
     * Comes from the "type" argument: when true, the divider is not resized to the status bar
     * height.
     */
    private boolean ignoreStatusBar = false;

    @Override
    public BackRefreshListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return BackRefreshListBinding.inflate(inflater, parent, false);
    }

    /**
     * Lets a host start the first fetch lazily. Later calls do nothing until initView resets
     * firstLoad.
     */
    public void loadOnce() {
        if (firstLoad) {
            firstLoad = false;
            presenter.reload();
        }
    }

    @Override
    public void initView() {
        binding.backButton.setOnClickListener(this);
        if (!ignoreStatusBar) {
            // Makes the top divider exactly as tall as the status bar.
            ViewGroup.LayoutParams lp = binding.divider.getLayoutParams();
            lp.height = StatusBarHelper.getStatusBarHeight(requireContext());
            binding.divider.setLayoutParams(lp);
        }

        firstLoad = true;
        // presenter
        presenter = new LotteryPresenterImpl(requireContext(), this);
        // setup
        setupRecycler();

        // start
        presenter.start();
        // Without a back button no load starts here, and the list stays empty until loadOnce or a
        // swipe refresh.
        if (showBack) {
            ViewAnimator.setVisibleOrGone(binding.backButton, true);
            loadOnce();
        } else {
            ViewAnimator.setVisibleOrGone(binding.backButton, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            requireActivity().finish();
        }
    }

    private void setupRecycler() {
        binding.refreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
        // ui
        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // adapter
        adapter = new LotteryHistoryAdapter();
        adapter.setListener(this);
        // attach
        binding.list.setAdapter(adapter);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider_color).sizeResId(R.dimen.divider_size).build());
    }

    private void onSwipeRefresh() {
        if (!loading) {
            refresh();
        }
    }

    /**
     * Checks loading again, so every caller of refresh is guarded and not only the swipe listener.
     */
    private void refresh() {
        if (!loading) {
            loading = true;
            presenter.reload();
        }
    }

    @Override
    public void showLotteryList(List<LotteryResult> items) {
        // Both the loading flag and the spinner are reset before any branch, so each outcome ends
        // the refresh.
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        // Null comes from a missing list or an error. The old rows are cleared and no toast is
        // shown.
        if (items == null) {
            if (adapter != null) {
                adapter.clearItems();
            }
            return;
        } else if (items.size() == 0) {
            ToastUtils.showToast(R.string.EMPTY_LIST, requireContext());
        }
        if (adapter != null) {
            adapter.replaceItems(items);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped item's id, name and code as the "id", "title" and "code" extras.
        bundle.putString("id", adapter.getItem(position).getLotteryId());
        bundle.putString("title", adapter.getItem(position).getLotteryName());
        bundle.putString("code", adapter.getItem(position).getCode());
        startActivityWithExtras(LotteryItemActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both flags default to false when absent and are read later by initView.
            showBack = getArguments().getBoolean("value");
            ignoreStatusBar = getArguments().getBoolean("type", false);
        }
    }

    // destroy
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's subscriptions and clears its view. Loading is reset so that a
        // rebuilt view can refresh again.
        presenter.onDestroy();
        loading = false;
    }
}
