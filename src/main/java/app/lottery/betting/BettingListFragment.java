/*
 * Shows a paged, pull-to-refresh list of betting records filtered by bet type, time range and
 * record id, with an optional share summary. Filters arrive as fragment arguments in onCreate or
 * later through applyFilter. initView creates the presenter, wires up the list and requests page
 * 1. Results return through showBettingList, which clears the loading flags and either replaces or
 * appends rows, and scrolling to the end requests the next page of 20. When showSummary is set,
 * loads also fetch the summary, and showSummaryInfo formats the two amounts that the share dialog
 * displays.
 */
package app.lottery.betting;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.LotteryOrderAdapter;
import app.base.PrefKeys;
import app.commonbinding.RefreshListBinding;
import app.dialog.LoadMoreAdapter;
import app.ui.VisibilityFragment;
import app.util.MoneyFormatter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.common.ui.activity.orderItem.OrderItemActivity;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.balance.request.BettingInfo;

import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BettingListFragment
    extends VisibilityFragment<RefreshListBinding>
    implements BettingListView, ItemClickListener, View.OnClickListener {

    private BettingListPresenter presenter;
    private LotteryOrderAdapter adapter;
    private LoadMoreAdapter mergedAdapter;
    private final int firstPage = 1;
    /**
     * Last page requested; it is advanced before the response arrives and compared with the total
     * to detect the last page.
     */
    private int page = firstPage;
    private boolean loadingRefresh = false; // 标记是否正在下拉刷新
    private boolean loadingMore = false; // 标记是否正在加载更多
    /**
     * Set by showBettingList once the total fits within page * 20; only loadFirstPage clears it
     * again.
     */
    private boolean noMoreData = false; // 是否已加载至最后一页

    /**
     * Read from the "status" argument; when false, no summary request is ever made.
     */
    private boolean showSummary = false;
    private String betType;
    private String beginTime;
    private String endTime;
    private String recordId;

    /**
     * Formatted amounts from the latest summary; they stay null until showSummaryInfo parses them
     * and keep their old values if parsing fails.
     */
    private String betMoneyText;
    private String prizeMoneyText;

    // 刷新列表
    // 加载第一页——下拉刷新、筛选后时调用
    private void loadFirstPage() {

        // 判断是否正在下拉刷新过程中
        // 若是，直接返回，不再重复刷新
        if (loadingRefresh) {
            return;
        }

        if (presenter != null) {
            page = firstPage;
            // 重置为未加载至最后一页
            noMoreData = false;

            // Set before the request, so another pull or filter change during the load is ignored
            // until showBettingList clears it.
            loadingRefresh = true;
            presenter.loadBettingList(betType,
                beginTime,endTime,recordId,
                 1, 20, false);
            if(showSummary) {
                presenter.loadSummary();
            }
        }
    }

    private void updateStatusText() {

        // An empty type formats the title with an empty string; any type other than the three
        // listed leaves the title text as it was.
        if (TextUtils.isEmpty(betType)) {
            binding.emptyTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.title_format), ""));

        } else if ("02".equals(betType)) {
            binding.emptyTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.title_format), getString(R.string.typeName02)));

        } else if ("00".equals(betType)) {
            binding.emptyTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.title_format), getString(R.string.typeName00)));

        } else if ("05".equals(betType)) {
            binding.emptyTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.title_format), getString(R.string.typeName05)));
        }
    }

    private void setupRecyclerView() {

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::refreshList);

        // 列表项尺寸固定
        binding.recyclerView.setHasFixedSize(true);

        // 设置默认的动画
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置布局管理器
        binding.recyclerView.setLayoutManager(
            new LinearLayoutManager(requireActivity())
        );

        // 列表适配器及点击监听
        adapter = new LotteryOrderAdapter();
        adapter.setClickListener(this);

        // 带加载更多底部的适配器
        mergedAdapter = new LoadMoreAdapter(R.layout.load_more_footer, adapter);
        // The wrapper adapter adds the load_more_footer row after the records; the RecyclerView
        // only sees this merged adapter.
        binding.recyclerView.setAdapter(mergedAdapter);

        // 列表分割线样式
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
            .colorResId(R.color.divider_color)
            .sizeResId(R.dimen.divider_size)
            .build());

        // 加载更多项——滑动触底派发接口
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    requestLoadMore();
                }
            }
        });
    }

    private void refreshList() {

        if (!loadingRefresh) {
            loadFirstPage();
        }
    }

    private void showWelcomeDialog(Object o) throws Exception {


        // The dialog shows the last formatted bet and prize amounts, which are still null if no
        // summary has arrived yet.
        ShareDetailDialog dialog = ShareDetailDialog.newInstance(betMoneyText, prizeMoneyText);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialog, "tg_gift_center_welcome");
        // commitAllowingStateLoss lets the add go through even after the fragment state was saved,
        // instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    // 用户手动下拉 RecyclerView 列表触底时加载
    private void requestLoadMore() {

        // 已加载至最后一页，或上一次加载尚未完成，直接返回
        if (loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;

        loadNextPage();
    }

    // 加载下一页——用户手动下拉列表控件末尾时
    private void loadNextPage() {
        // page is incremented before the request and is not rolled back if the request fails;
        // after page 2, for example, this asks for page 3.
        int nextPage = ++page;
        presenter.loadBettingList(betType,
            beginTime,endTime,recordId,
            nextPage, 20, true);

        // With showSummary set, the summary is fetched again on every page load, not only on
        // refresh.
        if(showSummary) {
            presenter.loadSummary();
        }
        // The footer appears only when rows are already listed; showBettingList hides it when the
        // appended page arrives.
        mergedAdapter.setFooterVisible(adapter.getItemCount() > 0);
    }

    @Override
    public void showBettingList(int total,
                                List<BettingInfo> bettingInfoList,
                                boolean fromMore) {

        // Both flags clear on every response, including the empty one the presenter sends after an
        // error, so a later load is not blocked.
        loadingRefresh = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);


        if(fromMore) {
            mergedAdapter.setFooterVisible(false);
        }

        // 判断是否已加载至最后一页
        if (total <= page * 20) {
            noMoreData = true;
        }
        if(bettingInfoList != null) {
            if (bettingInfoList.size() > 0) {

                // 有数据：显示列表
                ViewAnimator.setVisibleOrGone(binding.recyclerView, true);
                ViewAnimator.setVisibleOrGone(binding.emptyLayout, false);

                // 加载更多时追加，否则全量替换
                if (adapter != null) {
                    if (fromMore) {
                        adapter.addAll(bettingInfoList);
                    } else {
                        adapter.replaceItems(bettingInfoList);
                    }
                }

            } else if (!fromMore) {

                // 数据为空
                ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
                ViewAnimator.setVisibleOrGone(binding.emptyLayout, true);
            }
        }else if (!fromMore) {
            // 数据为空
            ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
            ViewAnimator.setVisibleOrGone(binding.emptyLayout, true);
        }
    }

    @Override
    public RefreshListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RefreshListBinding.inflate(inflater, container, false);
    }

    /**
     * Replaces the time range and record id but keeps betType, then reloads from page 1. The new
     * values are stored even when the reload is skipped because a refresh is already running.
     */
    public void applyFilter(String start, String end, String id) {

        this.beginTime = start;
        this.endTime = end;
        this.recordId = id;

        loadFirstPage();
    }

    @Override
    public void onItemClick(int position) {

        Bundle bundle = new Bundle();
        // Opens the detail screen with request code 1; onActivityResult reloads the list when it
        // comes back with RESULT_OK.
        bundle.putString("id", adapter.getItem(position).getUserBettingRecordId());
        bundle.putBoolean("can_requst", true);

        Intent intent = new Intent(requireActivity(), OrderItemActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
        requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {

        binding.retryButton.setOnClickListener(this);

        page = firstPage;
        presenter = new BettingListPresenterImpl(requireContext(), this);
        setupRecyclerView();
        updateStatusText();
        presenter.loadBettingList(betType,
            beginTime,endTime,recordId,
            page, 20, false);

        // skipSummaryPref suppresses only this first summary request; later loads check
        // showSummary alone.
        if(showSummary && !PrefKeys.skipSummaryPref.get(requireContext())) {
            presenter.loadSummary();
        }

        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // open one dialog.
        RxView.clicks(binding.progressView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::showWelcomeDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 1 is the detail screen started from onItemClick.
        if (requestCode == 1) {

            // Reloads from the first page and resets the paging state.
            loadFirstPage();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == binding.retryButton.getId()) {

            // Retry opens LotteryActivity, then reports RESULT_OK to the host activity's caller
            // and closes the host.
            startActivityClassWithTransition(LotteryActivity.class);

            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // Missing keys leave these strings null and showSummary false, and the null values are
            // passed on to the query unchanged.
            betType = getArguments().getString("type");
            beginTime = getArguments().getString("begin");
            endTime = getArguments().getString("end");
            recordId = getArguments().getString("id");
            showSummary = getArguments().getBoolean("status");

        }
    }

    @Override
    public
    void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            // Disposes the presenter's pending requests and drops its view reference, so no result
            // reaches the destroyed binding.
            presenter.onDestroy();
        }
    }

    @Override
    public void showSummaryInfo(com.alpha.origin.entity.chat.LotteryBetRecord summaryInfo) {

        try {
            // Amounts arrive as strings. A null or non-numeric value throws and is logged, and it
            // leaves the texts as they were; if the first amount fails, the second is not parsed.
            betMoneyText = MoneyFormatter.format(Double.parseDouble(summaryInfo.getBetMoney()));
            prizeMoneyText = MoneyFormatter.format(Double.parseDouble(summaryInfo.getPrizeMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // isAllowShare decides whether progressView, whose clicks open the share dialog, is
        // visible and whether the summary message is written.
        if(summaryInfo.isAllowShare()) {

            ViewAnimator.setVisibleOrGone(binding.progressView, true);
            binding.emptyMessage.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.share_summary_format), betMoneyText, PrefKeys.shareLabel.get(requireContext()), prizeMoneyText));
        }else{
            ViewAnimator.setVisibleOrGone(binding.progressView, false);
        }
    }
}
