/*
 * Shows one lottery's details and its paged draw history. onCreate reads the id and code from the
 * intent and loadFirstPage builds the list and requests page 1 of 20 rows. The presenter answers
 * through showLottery with the detail, one page of rows and an append flag that picks adding or
 * replacing. Pull-to-refresh, endless scrolling and matching RecentEvents all ask for pages again,
 * using page, refreshing, loadingMore and noMoreData to keep requests from overlapping or running
 * past the last page. Lifecycle calls are forwarded to the presenter, and clicks open trend,
 * betting or the official site.
 */
package com.alpha.common.ui.activity.lottery;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.ImageLoader;

import app.dialog.LoadMoreAdapter;

import app.presenter.LotteryItemPresenter;
import app.presenter.LotteryItemView;
import app.presenter.LotteryItemPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alpha.book.R;

import app.adapter.LotteryResultAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.util.TypedValue;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.common.ui.activity.trend.TrendActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.lottery.LotteryDetail;

import app.commonbinding.ActivityLotteryItemBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.event.RecentEvent;

import java.util.ArrayList;
import java.util.List;

import app.listener.EndlessScrollListener;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

public class LotteryItemActivity extends ThemeActivity implements LotteryItemView, View.OnClickListener {

    private LotteryItemPresenter presenter;
    private ActivityLotteryItemBinding binding;
    /**
     * Adapter set on the RecyclerView, built around dataList, which holds the rows.
     */
    private LoadMoreAdapter adapter;
    private LotteryResultAdapter dataList;
    private String lotteryId;
    /**
     * officialUrl, lotteryIcon and lotteryStatus are filled by showLottery and read by onClick.
     */
    private String officialUrl;
    private String lotteryIcon;
    private String lotteryStatus;
    private String lotteryCode;
    /**
     * 1-based index of the last requested page.
     */
    private int page = 1;
    /**
     * Set while a load-more request is pending; cleared in showLottery.
     */
    private boolean loadingMore = false;
    /**
     * Set while a refresh is pending; cleared in showLottery.
     */
    private boolean refreshing = false;
    /**
     * Set once a page returns fewer than 20 rows; cleared by refresh or a matching RecentEvent.
     */
    private boolean noMoreData = false;

    /**
     * Builds a new adapter pair; it is called only from loadFirstPage, once per onCreate.
     */
    private void setupRecyclerView() {
        this.binding.refreshLayout.setOnRefreshListener(() -> {
            this.onRefresh();
        });
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.dataList = new LotteryResultAdapter();
        this.adapter = new LoadMoreAdapter(R.layout.item_layout, this.dataList);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.addItemDecoration((new HorizontalDividerItemDecoration.Builder(this)).colorResId(R.color.divider_color).marginResId(R.dimen.divider_margin).marginResId(R.dimen.divider_size, R.dimen.divider_size).build());
        this.binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // loadMore checks again, adding the noMoreData test.
                if (!LotteryItemActivity.this.loadingMore) {
                    LotteryItemActivity.this.loadMore();
                }

            }
        });
    }

    private void loadFirstPage() {
        this.page = 1;
        this.setupRecyclerView();
        // append is false so the result replaces the rows; every request uses 20 rows per page,
        // and the short-page test in showLottery relies on it.
        this.presenter.loadLotteryHistory(this.lotteryId, this.page, 20, false);
    }

    private void onRefresh() {
        if (!this.refreshing) {
            this.refreshData();
        }

    }

    private void loadMore() {
        // Skipped while a page is in flight or after a short page marked the end.
        if (!this.loadingMore && !this.noMoreData) {
            this.loadingMore = true;
            // page rises before the request; if that page comes back short, showLottery lowers it
            // again.
            ++this.page;
            this.presenter.loadLotteryHistory(this.lotteryId, this.page, 20, true);
            // Passes true only when dataList already holds rows.
            this.adapter.setHasMore(this.dataList.getItemCount() > 0);
        }

    }

    /**
     * Restarts at page 1 and clears noMoreData so scrolling can load again; refreshing blocks a
     * second pull until showLottery runs.
     */
    private void refreshData() {
        if (!this.refreshing) {
            this.page = 1;
            this.noMoreData = false;
            this.refreshing = true;
            this.presenter.loadLotteryHistory(this.lotteryId, 1, 20, false);
        }

    }

    @Override
    public void showLottery(LotteryDetail detail, List<PrizeHistory> list, boolean append) {
        // Both flags and the spinner are cleared on every result, appended or not.
        this.refreshing = false;
        this.loadingMore = false;
        this.binding.refreshLayout.setRefreshing(false);
        // Icon and status are kept for the bet click, which passes them to BettingActivity.
        this.lotteryIcon = detail.getLotteryIcon();
        ImageLoader.loadImage(this.binding.lotteryIcon, detail.getLotteryIcon(), R.color.placeholderIcon, this);
        this.binding.lotteryName.setText(detail.getLotteryName());
        this.binding.periodNo.setText(detail.getPeriodNo());
        this.lotteryStatus = detail.getStatus();
        // The site button shows only for selfFlag "0" with a non-empty URL; when hidden,
        // officialUrl keeps any earlier value.
        if ("0".equals(detail.getSelfFlag()) && !TextUtils.isEmpty(detail.getOfficialUrl())) {
            ViewAnimator.setVisibleOrGone(this.binding.officialSite, true);
            this.officialUrl = detail.getOfficialUrl();
        } else {
            ViewAnimator.setVisibleOrGone(this.binding.officialSite, false);
        }

        // dataList is null only before setupRecyclerView runs, which loadFirstPage does before any
        // request.
        if (this.dataList != null) {
            this.dataList.setLotteryType(detail.getCode());
        }

        // Any status other than "0", including null, gets the green bet button.
        if (!"0".equals(detail.getStatus())) {
            this.binding.bet.setBackgroundResource(R.drawable.green_background);
        } else {
            this.binding.bet.setBackgroundResource(R.drawable.gray_background);
        }

        // For an appended page setHasMore(false) is called before its rows are added.
        if (append) {
            this.adapter.setHasMore(false);
        }

        if (list != null) {
            // A short page means the last page was reached.
            if (list.size() < 20) {
                this.noMoreData = true;
                // Example: page 3 returning 12 rows sets noMoreData and moves page back to 2; a
                // refresh returning 12 rows leaves page at 1.
                if (append) {
                    --this.page;
                }
            }

            // Any empty page, appended or not, shows the no-data toast.
            if (list.size() == 0) {
                ToastUtils.show(R.string.noDataToast, this);
            }

            if (this.dataList != null) {
                if (append) {
                    this.dataList.addAll(list);
                } else {
                    this.dataList.replaceItems(list);
                }
            }
        } else if (this.dataList != null) {
            this.dataList.replaceItems(new ArrayList<>());
        }

    }

    @Override
    public void onClick(View view) {
        // lotteryName also has this listener but matches no branch, so its clicks do nothing.
        if (view.getId() == this.binding.back.getId()) {
            this.finish();
        } else if (view.getId() == this.binding.trend.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.lotteryId);
            // The name passed on is the intent title, not the loaded lotteryName.
            bundle.putString("name", this.getIntent().getStringExtra("title"));
            bundle.putString("code", this.lotteryCode);
            this.goToActivityWithBundle(TrendActivity.class, bundle);
        } else if (view.getId() == this.binding.bet.getId()) {
            // Status "0" is a lottery not on sale, as in the lobby and lists: a not-open toast
            // instead of opening betting.
            if ("0".equals(this.lotteryStatus)) {
                ToastUtils.show(R.string.notOpenToast, this.getBaseContext());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", this.lotteryId);
                bundle.putString("code", this.lotteryCode);
                // pic is added only once a non-empty icon has been loaded; status is always passed
                // and is null before the first result.
                if (!TextUtils.isEmpty(this.lotteryIcon)) {
                    bundle.putString("pic", this.lotteryIcon);
                }

                bundle.putString("status", this.lotteryStatus);
                this.goToActivityWithBundle(BettingActivity.class, bundle);
            }
        } else if (view.getId() == this.binding.officialSite.getId() && !TextUtils.isEmpty(this.officialUrl)) {
            BrowserLauncher.open(this, this.officialUrl);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityLotteryItemBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.binding.back.setOnClickListener(this);
        this.binding.trend.setOnClickListener(this);
        this.binding.bet.setOnClickListener(this);
        this.binding.lotteryName.setOnClickListener(this);
        this.binding.officialSite.setOnClickListener(this);
        this.presenter = new LotteryItemPresenterImpl(this, this);
        this.presenter.onCreate(savedInstanceState);
        String title = this.getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            this.binding.title.setText(title);
        }

        // On Vg devices outside Chinese locales the title is set to 15dp to fit longer text.
        if (DeviceUtils2.isVg(this) && !LocaleUtil.getAppLanguage(this).contains("zh")) {
            this.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        }

        // id and code must be read before loadFirstPage, which requests history for lotteryId.
        this.lotteryId = this.getIntent().getStringExtra("id");
        this.lotteryCode = this.getIntent().getStringExtra("code");
        this.loadFirstPage();
        // Registered after the first request; onReceiveLottery runs on the main thread until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before unregistering and before super.onDestroy.
        this.presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // On the way down the presenter is told before super, as in onStop; on the way up, in
        // onStart and onResume, after it.
        this.presenter.onPause();
        super.onPause();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onReceiveLottery(RecentEvent event) {
        // Only events carrying this screen's non-empty lottery id trigger a reload.
        if (event != null && !TextUtils.isEmpty(event.getLotteryId()) && event.getLotteryId().equals(this.lotteryId)) {
            this.page = 1;
            this.noMoreData = false;
            // This reload resets page and noMoreData but leaves the loading flags as they are.
            this.presenter.refreshLotteryHistorySilently(this.lotteryId, 1, 20, false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        super.onStop();
    }
}
