/*
 * Shows the pending bet orders in a list and lets the user remove one, clear them all, add a
 * random pick through a betting script run in a WebView, submit them, or open the intelligent
 * tracking screen; the current period is reloaded when its countdown ends. onCreate feeds the
 * launch extras to a BetSlipPresenter, which drives this page back through BettingSlipsView
 * callbacks. Every change to the adapter's items goes through updateSlipList, so the presenter
 * always sees the whole list. The script reports back through the LotteryBet JavaScript bridge
 * into the presenter. On leaving, the page returns the remaining items, or an empty list after a
 * finished submit.
 */
package com.alpha.common.ui.activity.bettingSlips;

import app.betting.BetSlipPresenter;
import app.betting.BetSlipView;
import app.betting.BettingSlipsView;

import app.adapter.BetDetailAdapter;

import com.alpha.book.R;

import app.event.BalanceEvent;
import app.listener.ItemClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ThemeActivity;

import app.commonbinding.CountdownWebBinding;

import app.util.DeviceUtils2;
import app.util.TextSizeUtils;
import app.util.Logger;
import app.util.ToastUtils;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.common.ui.activity.betting.BettingConstants;
import com.alpha.common.ui.activity.tracking.IntelligentTrackingActivity;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.BetOrderEntity;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dialog.SimpleBetDialog;

public class BettingSlipsActivity extends ThemeActivity implements BettingSlipsView, ItemClickListener, View.OnClickListener {

    private CountdownWebBinding binding;
    /**
     * Request code for the tracking screen; onActivityResult treats RESULT_OK with this code like
     * a finished submit. As a final field with a constant value, it can serve as a switch case
     * label.
     */
    private final int trackingRequestCode = 1;

    private BetDetailAdapter adapter;
    /**
     * Set by onPeriodLoaded. onResume reloads the period only when this flag is set and the
     * countdown has reached zero, so a resume before any period has loaded does not start a load.
     */
    private boolean pendingRefresh = false;
    /**
     * True between onResume and onPause; startCountdown shows its period-changed toast only while
     * this is true.
     */
    private boolean isResumed;
    /**
     * Game id from the GAME_ID extra; it is passed to every period reload and to the tracking
     * screen.
     */
    private String gameId;
    private BetSlipView presenter;
    /**
     * Value of the INTERNAL_BALLS extra; it is given to the presenter in onCreate and quoted into
     * the randomBalls script call.
     */
    private String balls;

    /**
     * Packs a copy of the adapter's current items under RESULT_KEY as a RESULT_OK result. It does
     * not finish the page, so callers either finish it themselves or let the default back handling
     * do it.
     */
    private void sendResult() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BettingConstants.RESULT_KEY, new ArrayList<>(adapter.getItems()));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    @Override
    public String getLotteryId() {
        return gameId;
    }

    @Override
    public void onPeriodLoaded() {
        pendingRefresh = true;
    }

    /**
     * Hands the full list to the presenter to recompute. It is called after every add, remove and
     * clear, and once in onCreate with the launch list.
     */
    private void updateSlipList(List<BetOrderEntity> betList) {
        presenter.recalculate(betList);
    }

    /**
     * Puts the new order at the top, reports the list, then scrolls to position 0 so the new row
     * is in view.
     */
    @Override
    public void updateBetOrder(BetOrderEntity data) {
        adapter.addItemFirst(data);
        updateSlipList(adapter.getItems());
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * A null launch list leaves the adapter empty; item clicks come back to onItemClick through
     * setListener(this).
     */
    private void initRecyclerView(ArrayList<BetOrderEntity> betList) {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BetDetailAdapter();
        if (null != betList) {
            adapter.replaceItems(betList);
        }
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).sizeResId(R.dimen.divider_height).build());
    }

    // 页面只引入 assets/libs 下对应的投注脚本
    private static final String WEB_TEMPLATE = "<!DOCTYPE html><html><head><title></title><meta charset=\"utf-8\" />" +
            "</head><body><script src=\"file:///android_asset/libs/%s.js\"></script></body></html>";

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String libName) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setOnLongClickListener(v -> true);
        binding.webView.addJavascriptInterface(new BettingJsBridge(), "LotteryBet");
        String data = String.format(WEB_TEMPLATE, libName);
        binding.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    /**
     * Posts the load to the WebView's queue so it runs on the UI thread that WebView calls need,
     * whichever thread the presenter calls from.
     */
    @Override
    public void evaluate(String url) {
        binding.webView.post(() -> loadWebUrl(url));
    }

    private void loadWebUrl(String url) {
        binding.webView.loadUrl(url);
    }

    /**
     * Text size is fitted to the plain string before the spanned version is shown.
     */
    @Override
    public void setTitle(String value, SpannableStringBuilder ssb) {
        TextSizeUtils.fitTextSizeLarge(binding.labelThree, value);
        binding.labelThree.setText(ssb);
    }

    @Override
    public void setResultText(SpannableStringBuilder strb) {
        binding.labelOne.requestFocus();
        binding.labelOne.setText(strb);
    }

    @Override
    public void setSummaryText(SpannableStringBuilder spannedText) {
    }

    /**
     * Quotes balls into a javascript: URL, so a balls value of 12 gives randomBalls('12'); it runs
     * only through webView.post from the layoutFour click.
     */
    private void callRandomBalls() {
        Logger.log("randomBalls:" + balls);
        binding.webView.loadUrl("javascript:randomBalls('" + balls + "')");
    }

    /**
     * Asks the presenter to load the period again for this game once the countdown runs out.
     */
    private void onCountdownEnd(CountdownView view) {
        presenter.loadPeriod(gameId,1,false,true);
    }

    /**
     * Empties the list and reports it, so the presenter then sees no items.
     */
    private void onConfirmClick(SimpleBetDialog dialog, View v) {
        dialog.dismiss();
        adapter.clearItems();
        updateSlipList(adapter.getItems());
    }

    private static void onCancelClick(SimpleBetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Handles the submit button's throttled clicks: it submits every item when there is at least
     * one and otherwise shows the no-bet toast. It declares Exception to match the RxJava consumer
     * it is bound to.
     */
    private void onTimerTick(Object o) throws Exception {
        if (null != adapter && null != adapter.getItems() && adapter.getItems().size() > 0) {
            presenter.submitBets(adapter.getItems());
        } else {
            ToastUtils.showToast(R.string.no_bet_tip, this);
        }
    }

    /**
     * Shows the period label and restarts the countdown with remainTime. The toast appears only
     * when asked for and while the page is resumed, so a page in the background stays silent.
     */
    @Override
    public void startCountdown(String period, long remainTime, boolean showTips) {
        binding.labelFive.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.current_period_format), period));
        binding.countdownView.start(remainTime);
        if (showTips && isResumed) {
            ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.period_changed_format), period), Toast.LENGTH_LONG, this);
        }
    }

    /**
     * Golden devices get the golden window background and theme, and all other devices get the
     * default background. The status bar is made transparent so the window background shows
     * beneath it.
     */
    @Override
    public void setStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            Drawable drawable;
            if (DeviceUtils2.isVGolden(this)) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.bg_golden_window);
                setTheme(R.style.golden_theme);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.bg_window);
            }
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Only positions from 0 to count minus 1 are removed, but the list is reported either way.
     */
    @Override
    public void onItemClick(int position) {
        if (-1 < position && adapter.getItemCount() > position) {
            adapter.removeItem(position);
        }
        updateSlipList(adapter.getItems());
    }

    /**
     * An empty list under RESULT_KEY signals that the slips were used up. This method is also
     * reached when the tracking screen returns RESULT_OK.
     */
    @Override
    public void onSubmitFinished() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BettingConstants.RESULT_KEY, new ArrayList<>());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 供投注脚本回调的 JS 接口
    private class BettingJsBridge {

        /**
         * The one-argument form forwards an empty balls string. WebView calls bridge methods on
         * its own background thread, not on the UI thread.
         */
        @JavascriptInterface
        public void showBettingAmount(int value) {
            Logger.log("callback:" + value);
            presenter.updateBetCount(value, "");
        }

        /**
         * A pick chosen by the script is added as a bet using its number string.
         */
        @JavascriptInterface
        public void showRandomBalls(String balls) {
            Logger.log("callback:" + balls);
            presenter.addBetByNumber(balls);
        }

        /**
         * The two-argument form passes the count together with the balls it belongs to.
         */
        @JavascriptInterface
        public void showBettingAmount(int value, String balls) {
            Logger.log("callback:" + value + ",result:" + balls);
            presenter.updateBetCount(value, balls);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CountdownWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.layoutTwo.setOnClickListener(this);
        binding.layoutFive.setOnClickListener(this);
        binding.layoutFour.setOnClickListener(this);
        binding.layoutThree.setOnClickListener(this);

        // The presenter is built and created first because every extra read below is fed straight
        // into it.
        presenter = new BetSlipPresenter(this,this);
        presenter.onCreate(savedInstanceState);

        gameId = getIntent().getStringExtra(BettingConstants.GAME_ID);
        balls = getIntent().getStringExtra(BettingConstants.INTERNAL_BALLS);
        presenter.setCurrency(balls);

        // A period update happens only when a record was passed.
        LotteryRecord record = getIntent().getParcelableExtra(BettingConstants.RECORD);
        if (record != null)
            presenter.updatePeriod(record);

        ArrayList<BetOrderEntity> betData = getIntent().getParcelableArrayListExtra(BettingConstants.RESULT_KEY);
        // Only the first launch order becomes the current bet.
        if (betData != null && betData.size() > 0)
            presenter.setCurrentBet(betData.get(0));

        // The odds and format extras are passed on even when absent, while a missing
        // EXTERNAL_BALLS extra is skipped.
        ArrayList odds = getIntent().getParcelableArrayListExtra(BettingConstants.ODDS);
        presenter.setOddsByBall(odds);

        ArrayList charAtOne = getIntent().getParcelableArrayListExtra(BettingConstants.EXTERNAL_BALLS);
        if (charAtOne != null) presenter.setPositionItems(charAtOne);

        String format = getIntent().getStringExtra(BettingConstants.FORMAT);
        presenter.setPlayType(format);

        // The QUICK extra, false when absent, sets the presenter's data lock; BET_LIMIT defaults
        // to 0.
        boolean position = getIntent().getBooleanExtra(BettingConstants.QUICK, false);
        presenter.setDataLocked(position);

        double betLimit = getIntent().getDoubleExtra(BettingConstants.BET_LIMIT, 0);
        presenter.setBetLimit(betLimit);

        // The list and WebView are set up only after the presenter holds its data, because list
        // reports and bridge callbacks go to the presenter.
        initRecyclerView(betData);
        String url = getIntent().getStringExtra(BettingConstants.BETTING_URL);
        initWebView(url);
        updateSlipList(betData);
        binding.countdownView.setOnCountdownEndListener(this::onCountdownEnd);
        // 提交按钮点击防抖 1 秒
        RxView.clicks(binding.layoutOne)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onTimerTick);

        presenter.showTitle();
        // Registered last and unregistered in onDestroy; each BalanceEvent then asks the presenter
        // to show the title again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the page unsubscribes from EventBus.
        presenter.onDestroy();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // A period that ran out while the page was hidden is reloaded here, but only after
        // onPeriodLoaded has set the flag.
        if (0 == binding.countdownView.getRemainTime() && pendingRefresh) {
            presenter.loadPeriod(gameId,1,false,true);
        }
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onStop();
        isResumed = false;
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent mb) {
        if (presenter != null)
            presenter.showTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the tracking request is handled; all other codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case trackingRequestCode:
                    onSubmitFinished();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling finishes the page, so it is delivered
        // with it.
        sendResult();
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void onClick(@NonNull View v) {
        // The back button and layoutTwo both return the current items and close the page.
        if (v.getId() == binding.backButton.getId()) {
            sendResult();
            finish();
        } else if (v.getId() == binding.layoutTwo.getId()) {
            sendResult();
            finish();
        } else if (v.getId() == binding.layoutFive.getId()) {
            // Opens the tracking screen with the game id, the total money under BET_LIMIT, the bet
            // count, the items, the period and the current bet.
            Bundle bundle = new Bundle();
            bundle.putString(BettingConstants.GAME_ID, gameId);
            bundle.putDouble(BettingConstants.BET_LIMIT, presenter.getTotalMoney());
            bundle.putInt(BettingConstants.COUNT, presenter.getBetCount());
            bundle.putParcelableArrayList(BettingConstants.RESULT_KEY, (ArrayList<? extends Parcelable>) adapter.getItems());
            LotteryRecord r = presenter.getCurrentPeriod();
            if (r != null)
                r.setEndTime(r.getSysDate() + binding.countdownView.getRemainTime() - 1000);
            bundle.putParcelable(BettingConstants.RECORD, r);
            bundle.putParcelable(BettingConstants.BET_TYPE, presenter.getCurrentBet());
            startActivityForResultWithBundle(IntelligentTrackingActivity.class, trackingRequestCode, bundle);
        } else if (v.getId() == binding.layoutFour.getId()) {
            // Posted so the script call runs on the WebView's thread.
            binding.webView.post(this::callRandomBalls);

        } else if (v.getId() == binding.layoutThree.getId()) {
            // Clearing asks for confirmation first; only the positive button empties the list.
            SimpleBetDialog dialog = new SimpleBetDialog(this);
            dialog.setTitle(R.string.clear_slips_title);
            dialog.setPositiveButton(R.string.confirm, view -> onConfirmClick(dialog, view));
            dialog.setNegativeButton(R.string.cancel, view -> onCancelClick(dialog, view));
            dialog.show();
        }
    }
}
