/*
 * Hosts a lottery tabs fragment beneath two text tickers and a row of entry buttons.
 * HelpCenterPresenter loads help articles and hands notices to showNotices and FAQs to showFaqs,
 * which append them to items and items2. A notice delivery posts a tick to TickerHandler, which
 * shows the next title of each list and reschedules itself every 2500 ms while notices exist.
 * Clicks go through onClick, except the banker entry, which is throttled and then routed through a
 * login and lock check.
 */
package com.alpha.common.ui.activity.lottery;

import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.presenter.LotteryPresenter;
import app.presenter.HelpCenterPresenter;
import app.presenter.LotteryView;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.ContainerActivity;
import com.alpha.common.ui.activity.banker.BankerActivity;
import com.alpha.common.ui.activity.infoCenter.InfoCenterActivity;
import com.alpha.origin.entity.helpCenter.HelpArticle;

import app.commonbinding.ActivityLotteryBinding;

import app.base.PrefKeys;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.lottery.LotteryTabsWithCodeFragment;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;

public class LotteryActivity extends ThemeActivity implements LotteryView, View.OnClickListener {

    LotteryPresenter presenter;
    private ActivityLotteryBinding binding;
    /**
     * Next position in items; it starts at 1, so with three notices the top ticker shows item 1,
     * then 2, then 0, wrapping by modulo in TickerHandler.
     */
    private int index = 1;
    /**
     * Same counter for items2, advanced only on ticks where items2 is non-empty.
     */
    private int index2 = 1;
    private TickerHandler handler;
    private final List<HelpArticle> items = new ArrayList<>();
    private final List<HelpArticle> items2 = new ArrayList<>();
    /**
     * Message code for ticker ticks; it is static and mutable, shared by every instance, and
     * TickerHandler ignores any other code.
     */
    public static int tickerWhat = 1;

    /**
     * The click payload is ignored; the throws clause matches the RxJava consumer that calls this
     * from onCreate.
     */
    private void onLoginCheck(Object event) throws Exception {
        routeAfterLoginCheck();
    }

    // Opens the banker screen for a logged-in user unless it is locked; otherwise asks to log in.
    private void routeAfterLoginCheck() {
        // A non-empty stored string counts as logged in; null or empty sends the user to login.
        String user = PrefKeys.stringPrefB.load(this);
        if (!TextUtils.isEmpty(user)) {
            if (!PrefKeys.bankerLocked.get(this)) {
                this.goToActivityAnimated(BankerActivity.class);
            } else {
                ToastUtils.show(R.string.bankerLockedToast, this);
            }
        } else {
            Navigator.toLogin(this);
        }
    }

    @Override
    public void setStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            Drawable drawable;
            // Golden devices get the gold window background and the translucent theme; all others
            // keep the current theme with the default background.
            if (DeviceUtils2.isVGolden(this)) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.gold_background);
                this.setTheme(R.style.translucentTheme);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.default_background);
            }

            // A transparent status bar lets the window background drawable show behind it.
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }

    }

    @Override
    public void showNotices(List<HelpArticle> list) {
        // Null or empty lists are ignored, so the ticker is never started without notices.
        if (list != null && list.size() > 0) {
            this.items.addAll(list);
            // Each non-empty delivery appends and posts an immediate tick; after onDestroy handler
            // is null, so a late result starts nothing.
            if (this.handler != null) {
                this.handler.sendEmptyMessageDelayed(tickerWhat, 0L);
            }
        }

    }

    @Override
    public void showFaqs(List<HelpArticle> list) {
        // FAQs only fill items2; they appear on ticks started by showNotices, so without notices
        // the bottom ticker never changes.
        if (list != null && list.size() > 0) {
            this.items2.addAll(list);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        // Views are matched by id against the binding; a click from any other view does nothing.
        if (view.getId() == this.binding.back.getId()) {
            this.finish();
        } else if (view.getId() == this.binding.firstEntry.getId()) {
            bundle = new Bundle();
            // Both entries open ContainerActivity and differ only in the "code" extra, 0 here and
            // 1 for the second entry.
            bundle.putInt("code", 0);
            this.goToActivityWithBundle(ContainerActivity.class, bundle);
        } else if (view.getId() == this.binding.secondEntry.getId()) {
            bundle = new Bundle();
            bundle.putInt("code", 1);
            this.goToActivityWithBundle(ContainerActivity.class, bundle);
        } else if (view.getId() == this.binding.infoCenter.getId()) {
            this.goToActivityAnimated(InfoCenterActivity.class);
        }
    }

    @Override
    @SuppressLint({"CheckResult"})
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this, true);
        super.onCreate(savedInstanceState);
        this.binding = ActivityLotteryBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.binding.back.setOnClickListener(this);
        this.binding.firstEntry.setOnClickListener(this);
        this.binding.secondEntry.setOnClickListener(this);
        this.binding.infoCenter.setOnClickListener(this);
        // infoCenter starts hidden even though it has a click listener above.
        ViewAnimator.setVisibleOrGone(this.binding.infoCenter, false);
        // The statusBar spacer takes the system status bar height so content starts below the
        // transparent bar.
        ViewGroup.LayoutParams layoutParams = this.binding.statusBar.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        this.binding.statusBar.setLayoutParams(layoutParams);
        // The banker entry shows only when the device is not Vg and the showBankerEntry preference
        // is on.
        ViewAnimator.setVisibleOrGone(this.binding.banker, !DeviceUtils2.isVg(this) && PrefKeys.showBankerEntry.get(this));
        this.presenter = new HelpCenterPresenter(this, this);
        if (this.handler == null) {
            this.handler = new TickerHandler(this);
        }

        // value stays null without an intent and is passed to the fragment as is.
        String value = null;
        if (this.getIntent() != null) {
            value = this.getIntent().getStringExtra("value");
            this.binding.title.setText(this.getIntent().getStringExtra("title"));
        }

        // Results come back through showNotices and showFaqs in either order; each tick reads
        // whatever both lists hold at that moment.
        this.presenter.loadNotices();
        this.presenter.loadFaqs();
        LotteryTabsWithCodeFragment fragment = LotteryTabsWithCodeFragment.newInstance(value, true);
        // commitAllowingStateLoss adds the fragment without throwing if state was already saved.
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commitAllowingStateLoss();
        // throttleFirst drops further banker clicks for one second after an accepted one, so a
        // double tap opens one screen; the returned Disposable is not kept, hence the CheckResult
        // suppression.
        RxView.clicks(this.binding.banker).throttleFirst(1L, TimeUnit.SECONDS).subscribe((clicked) -> {
            this.onLoginCheck(clicked);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks and dropping the handler ends the 2500 ms loop with the activity.
        if (this.handler != null) {
            this.handler.removeMessages(tickerWhat);
            this.handler = null;
        }

    }

    /**
     * Static with a weak reference, so queued ticks do not hold the activity strongly.
     */
    public static class TickerHandler extends Handler {

        private final WeakReference<LotteryActivity> activityRef;

        TickerHandler(LotteryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        // Shows the next item of each list and schedules the next tick.
        @Override
        public void handleMessage(Message message) {
            LotteryActivity activity = this.activityRef.get();
            // Only tickerWhat messages with at least one notice do anything; otherwise no next
            // tick is scheduled and the loop stops.
            if (message.what == LotteryActivity.tickerWhat && activity.items.size() != 0) {
                // With five notices and index 7, position is 7 % 5 = 2, and index becomes 8.
                int position = activity.index % activity.items.size();
                activity.binding.topTicker.resetAnimations();
                activity.binding.topTicker.setText((activity.items.get(position)).getTitle());
                activity.index = activity.index + 1;
                if (activity.items2.size() != 0) {
                    int position2 = activity.index2 % activity.items2.size();
                    activity.binding.bottomTicker.resetAnimations();
                    activity.binding.bottomTicker.setText((activity.items2.get(position2)).getTitle());
                    activity.index2 = activity.index2 + 1;
                }

                activity.handler.sendEmptyMessageDelayed(LotteryActivity.tickerWhat, 2500L);
            }

        }
    }
}
