/*
 * Shows the user's bet orders from a fixed start time up to the current minute as a paged list,
 * with pull-to-refresh and loading of more pages on scroll. Requests go through
 * BettingListPresenterImpl with a page size of 20. Results come back through showBettingList,
 * which clears the loading flags, decides when paging stops, and either replaces or appends the
 * adapter items. The page counter and the loading, loadingMore and noMoreData flags are shared by
 * refresh and load-more to keep requests from overlapping. Tapping an item opens its detail
 * screen, a RESULT_OK return refreshes the list, and the action button finishes the host activity
 * with RESULT_OK.
 */
package app.betting;

import com.alpha.book.R;

import app.adapter.LotteryOrderAdapter;
import app.base.PrefKeys;
import app.commonbinding.RefreshListWithButtonBinding;
import app.dialog.LoadMoreAdapter;
import app.helper.ViewAnimator;
import app.lottery.betting.BettingListPresenter;
import app.lottery.betting.BettingListPresenterImpl;
import app.lottery.betting.BettingListView;
import app.ui.BaseBindingFragment;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.common.ui.activity.orderItem.OrderItemActivity;
import com.alpha.origin.entity.chat.LotteryBetRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.balance.request.BettingInfo;

import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 订单记录
 */
public class OrderRecordFragment extends BaseBindingFragment<RefreshListWithButtonBinding> implements BettingListView, ItemClickListener, View.OnClickListener {

    /**
     * 投注数
     */
    private String betMoneyText;

    /**
     * 奖励数
     */
    private String prizeMoneyText;
    /**
     * Item adapter wrapped by loadMoreAdapter, which is the one the RecyclerView uses; results are
     * added to this one.
     */
    private LotteryOrderAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    private BettingListPresenter presenter;

    /**
     * 分页参数
     */
    private final int initialPage = 1; // 初始页码
    /**
     * Last page requested; it is increased before a load-more request and reset to initialPage on
     * refresh.
     */
    private int page = initialPage; // 当前页码
    /**
     * Set by refreshData and cleared in showBettingList; while it is true, another refresh is
     * refused.
     */
    private boolean loading = false; // 是否正在加载数据
    /**
     * Set by loadMoreData and cleared in showBettingList; while it is true, scroll triggers are
     * ignored.
     */
    private boolean loadingMore = false; // 是否正在加载更多数据
    /**
     * Set once the total count fits within the pages already requested; only refreshData clears
     * it.
     */
    private boolean noMoreData = false; // 是否没有更多数据
    /**
     * Fixed in initView, so the start of the range stays the same across refreshes while the end
     * time is rebuilt for each request.
     */
    private String startTime; // 开始时间

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        startTime = DateUtils.format(DateUtils.startCalendar().getTime(), "yyyy-MM-dd HH:mm:ss");

        binding.actionButton.setOnClickListener(this);

        // Created here and released in onDestroyView; refreshData returns early while it is still
        // null.
        presenter = new BettingListPresenterImpl(requireContext(), this);
        setupRecyclerView();
        updateTitle();
    }

    /**
     * 更新标题文本
     */
    private void updateTitle() {
        // Fills the title format's single argument with an empty string.
        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.order_title_format), ""));
    }

    /**
     * 构建结束时间
     *
     * @return 格式化后的当前时间字符串
     */
    private String buildEndTime() {
        Calendar calendar = Calendar.getInstance();
        // Seconds are set to 59 so that the range covers the whole current minute; for example,
        // 14:05:12 becomes 14:05:59.
        calendar.set(Calendar.SECOND, 59);
        return DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        adapter = new LotteryOrderAdapter();
        adapter.setClickListener(this);
        // Wraps the item adapter and adds a footer row that shows while a next page is loading.
        loadMoreAdapter = new LoadMoreAdapter(
                R.layout.item_load_more,
                adapter
        );
        binding.listView.setAdapter(loadMoreAdapter);

        Context context = requireContext();
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider_gray)
                .sizeResId(R.dimen.divider_height)
                .build());
        // 添加滚动监听器
        binding.listView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Skips the trigger while a page is already loading; loadMoreData checks this
                // again and also stops once noMoreData is set.
                if (!loadingMore) {
                    // 加载更多数据
                    loadMoreData();
                }
            }
        });
    }

    private void onRefresh() {
        if (!loading) {
            refreshData();
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        if (loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;
        // The page is increased before the request, so after the first page a scroll asks for page
        // 2; showBettingList compares the total against this new value.
        page++;
        presenter.loadBettingList("", startTime, buildEndTime(), null, page, 20, true);
        // The loading footer is only shown when the list already has items.
        loadMoreAdapter.showLoading(adapter.getItemCount() > 0);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Refuses while a refresh is in flight or before initView has created the presenter.
        if (loading || presenter == null) {
            return; // 防止重复刷新
        }

        // 重置分页参数
        page = initialPage;
        noMoreData = false;
        loading = true;

        // false marks a fresh load, so showBettingList replaces the items instead of appending
        // them.
        presenter.loadBettingList("", startTime, buildEndTime(), null, page, 20, false);
    }

    @Override
    public RefreshListWithButtonBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RefreshListWithButtonBinding.inflate(inflater, container, false);
    }

    @Override
    public void showBettingList(int all_total, List<BettingInfo> list, boolean is_load_more) {

        // Both flags are cleared whichever request this result answers.
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);

        if (is_load_more) {
            loadMoreAdapter.showLoading(false);
        }

        // Paging stops once all rows fit in the pages fetched. With 45 total, page 2 covers 40, so
        // paging continues; page 3 covers 60, so noMoreData is set.
        if (all_total <= page * 20) {
            noMoreData = true;
        }

        // A null list, or an empty list from a refresh, hides the list and shows the empty container.
        if (list != null) {
            if (list.size() > 0) {
                ViewAnimator.setVisibleOrGone(binding.listView, true);
                ViewAnimator.setVisibleOrGone(binding.container, false);
                if (adapter != null) {
                    if (is_load_more) {
                        // A load-more result is appended and a refresh result replaces the list;
                        // an empty load-more page leaves the current rows on screen.
                        adapter.addAll(list);
                    } else {
                        adapter.replaceItems(list);
                    }
                }
            } else if (!is_load_more) {
                ViewAnimator.setVisibleOrGone(binding.listView, false);
                ViewAnimator.setVisibleOrGone(binding.container, true);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.listView, false);
            ViewAnimator.setVisibleOrGone(binding.container, true);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped row's record id to the detail screen; request code 1 is the value
        // onActivityResult checks.
        bundle.putString("id", adapter.getItem(position).getUserBettingRecordId());
        bundle.putBoolean("can_requst", true);
        Intent intent = new Intent(requireActivity(), OrderItemActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
        // Only a RESULT_OK return causes a reload; cancelling the detail screen leaves the list as
        // it is.
        if (_resultCode != Activity.RESULT_OK) {
            return;
        }
        if (_requestCode == 1) {
            // This reloads the list from the first page as a fresh load, resetting the paging state.
            refreshData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.actionButton.getId()) {
            // Reports RESULT_OK to whatever started the host activity, then closes it.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Releases the presenter's work when the view goes away; the field itself is kept.
            presenter.onDestroy();
        }
    }

    @Override
    public void showSummaryInfo(LotteryBetRecord textShareHelper) {

        // A parse failure is printed and keeps the earlier text; both fields are null before the
        // first successful parse.
        try {
            betMoneyText = MoneyFormatter.format(Double.parseDouble(textShareHelper.getBetMoney()));
            prizeMoneyText = MoneyFormatter.format(Double.parseDouble(textShareHelper.getPrizeMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The divider and the summary line only appear when sharing is allowed; otherwise the
        // subtitle text is not cleared.
        if (textShareHelper.isAllowShare()) {
            ViewAnimator.setVisibleOrGone(binding.divider, true);
            binding.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.share_summary_format), betMoneyText, PrefKeys.CURRENCY_NAME.get(requireContext()), prizeMoneyText));
        } else {
            ViewAnimator.setVisibleOrGone(binding.divider, false);
        }
    }
}
