/*
 * Hosts a two-tab betting screen for one period: a pager holds a BettingFragment and a
 * BetSlipFragment, which the inner adapter creates on first request and caches in fields so
 * callbacks and the submit handler can reach them. A BettingView presenter, built in onCreate from
 * the intent extras, drives the countdown and submission and calls back through the CountdownView2
 * methods implemented here. Amount callbacks update totalAmount and currentAmount only for the
 * selected tab. The throttled submit button sends that tab's bets with those totals. When the
 * countdown ends, or has reached zero while the screen was away, the presenter reloads the period.
 */
package com.alpha.common.ui.activity.tracking;

import app.betting.view.BettingPresenter;
import app.betting.view.BettingView;
import app.betting.view.CountdownView2;

import betting.BetSlipFragment;
import betting.BettingFragment;

import app.helper.SpanUtils;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.ThemeActivity;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.origin.entity.betting.LotteryRecord;
import com.google.android.material.tabs.TabLayout;

import binding.IntelligentTrackingBinding;

import app.base.PrefKeys;

import app.model.EnvelopeStyle;

import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

public class IntelligentTrackingActivity extends ThemeActivity implements CountdownView2,
        BettingFragment.AmountChangeListener, BetSlipFragment.OnSlipChangeListener, View.OnClickListener {

    private IntelligentTrackingBinding binding;
    private BettingView presenter;
    /**
     * Bet count shown and submitted: unitCount times the count last reported for the selected tab.
     */
    private int totalAmount;
    private int selectedTab;
    protected String[] tabTitles;
    /**
     * Multiplier read from the "count" intent extra, 1 when absent.
     */
    private int unitCount;
    /**
     * Amount last reported for the selected tab; it must be above zero for a submit to go through.
     */
    private double currentAmount;
    /**
     * Null until the pager adapter first asks for that page, which is why every use is
     * null-checked.
     */
    private BettingFragment primaryFragment;
    private BetSlipFragment secondaryFragment;
    private double value;
    /**
     * Set by hideLoading and checked in onResume together with a countdown at zero.
     */
    private boolean countdownExpired = false;
    /**
     * True between onResume and onPause, and gates the period-change toast.
     */
    private boolean visible;
    private String trackingId;

    /**
     * Builds the coloured summary from three parts: the formatted bet count, a space, and the
     * formatted amount followed by a suffix loaded from a stored preference. Part i gets colour i,
     * so the loop bound of 3 must match both arrays.
     */
    private SpannableStringBuilder buildTitleText(int count, double amount) {
        String format = String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.betCountFormat), Integer.valueOf(count));
        String formatAmount = MoneyFormatter.formatAmount(amount);
        int[] colors = {R.color.primary, R.color.text_secondary, R.color.amountHighlight};
        ArrayList<EnvelopeStyle> list = new ArrayList<>();
        String[] parts = {format, " ", formatAmount + PrefKeys.stringPrefCUpper0.load(this)};
        for (int i2 = 0; i2 < 3; i2++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(parts[i2]);
            envelopeStyle.setTextColorId(colors[i2]);
            list.add(envelopeStyle);
        }
        return SpanUtils.buildSpannable(list, this);
    }

    /**
     * Binds the pager to the lazily filling adapter and tracks the active tab; selectedTab starts
     * at 0 because the pager opens on its first page.
     */
    private void setupTabs() {
        // A limit of 1 keeps the neighbour of the visible page alive, so with two pages both
        // fragments stay in memory.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(new TrackingPagerAdapter(getSupportFragmentManager()));

        for (String str : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(str));
        }

        binding.tabLayout.setupWithViewPager(binding.pager);

        selectedTab = 0;
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the BettingFragment page and any other position the
                // BetSlipFragment page, as in the adapter. The newly shown fragment is asked to
                // refresh with zeros, and from then on only its amount callback takes effect.
                if (tab.getPosition() == 0) {
                    selectedTab = 0;
                    if (primaryFragment != null) {
                        primaryFragment.onSlipsRefresh(0, 0);
                    }
                } else {
                    selectedTab = 1;
                    if (secondaryFragment != null) {
                        secondaryFragment.onSlipsRefresh(0, 0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Runs when the countdown reaches zero and asks the presenter to reload the betting period for
     * trackingId.
     */
    private void onCountdownEnd(CountdownView countdownView) {
        presenter.loadBettingPeriod(trackingId, 1, false, true);
    }

    /**
     * Submit handler, run for at most one click per second. Focus is cleared on the active tab's
     * inputs before its bets are read. Both totals must be positive: a reported count of 0 leaves
     * totalAmount at 0, so the invalid-bet toast appears instead of a submit. The checkbox state
     * travels with the bets.
     */
    private void onTick(Object o) throws Exception {
        if (selectedTab == 0) {
            if (primaryFragment != null) {
                primaryFragment.clearFocusAll();
            }
        } else if (secondaryFragment != null) {
            secondaryFragment.clearAllFocus();
        }
        if (totalAmount > 0 && currentAmount > 0.0d) {
            if (selectedTab == 0) {
                if (primaryFragment != null) {
                    presenter.submitBets(totalAmount, currentAmount, primaryFragment.getBets(), binding.checkBox.isChecked());
                }
            } else if (secondaryFragment != null) {
                presenter.submitBets(totalAmount, currentAmount, secondaryFragment.getSlips(), binding.checkBox.isChecked());
            }
        } else {
            ToastUtils.show(R.string.invalidBetMessage, this);
        }
    }

    /**
     * Moves focus to the amount view, then shows the count and amount summary.
     */
    private void showAmount(int count, double amount) {
        binding.amountView.requestFocus();
        binding.amountView.setText(buildTitleText(count, amount));
    }

    /**
     * Only records a flag; onResume uses it to decide whether a countdown at zero needs a period
     * reload.
     */
    @Override
    public void hideLoading() {
        countdownExpired = true;
    }

    /**
     * Applies only while tab 1 is selected. For example, unitCount 3 and count 4 give totalAmount
     * 12, which is shown as the count in the summary.
     */
    @Override
    public void onAmountChanged(int count, double amount) {
        if (selectedTab == 1) {
            totalAmount = unitCount * count;
            currentAmount = amount;
            showAmount(totalAmount, amount);
        }
    }

    /**
     * Asks each fragment that has already been created to recompute its totals.
     */
    @Override
    public void showCountdownView() {
        if (primaryFragment != null) {
            primaryFragment.refreshTotals();
        }
        if (secondaryFragment != null) {
            secondaryFragment.updateTotals();
        }
    }

    /**
     * Called when submission finishes: it reports RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void onSubmitFinished() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the period label and restarts the countdown from millis. The period-change toast
     * appears only when requested and while the screen is in the foreground.
     */
    @Override
    public void startCountdown(String str, long millis, boolean showToast) {
        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.periodTitleFormat), str));
        binding.countdownView.start(millis);
        if (showToast && visible) {
            ToastUtils.showWithDuration(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.period_changed_format), str), 1, this);
        }
    }

    /**
     * Mirror of onAmountChanged for tab 0.
     */
    @Override
    public void onAmountChanged2(int count, double amount) {
        if (selectedTab == 0) {
            totalAmount = unitCount * count;
            currentAmount = amount;
            showAmount(totalAmount, amount);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    /**
     * Order matters: the presenter must exist and hold the bet list and the record before the
     * countdown listener, the tabs and the submit stream can call into it. Missing extras fall
     * back to a null id, value 0.0 and count 1.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = IntelligentTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabTitles = getResources().getStringArray(R.array.trackingTabs);
        binding.backButton.setOnClickListener(this);

        trackingId = getIntent().getStringExtra("id");
        value = getIntent().getDoubleExtra("value", 0.0);
        unitCount = getIntent().getIntExtra("count", 1);
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("data");
        presenter = new BettingPresenter(this, this);
        presenter.onCreate(bundle);
        presenter.setBettingList(parcelableArrayListExtra);

        LotteryRecord record = getIntent().getParcelableExtra("record");
        // Hands the record from the intent to the presenter for the countdown.
        presenter.refreshCountdown(record);

        binding.countdownView.setOnCountdownEndListener(countdownView -> onCountdownEnd(countdownView));
        setupTabs();
        // Submit clicks are throttled to one per second
        RxView.clicks(binding.submitButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> onTick(o));
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        // Cleared here so startCountdown shows no toast while the screen is paused.
        visible = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // If the countdown reached zero after the flag was set, the period is reloaded before the
        // presenter resumes.
        if (binding.countdownView.getRemainTime() == 0 && countdownExpired) {
            presenter.loadBettingPeriod(trackingId, 1, false, true);
        }
        presenter.onResume();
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

    /**
     * Exposes trackingId through the view interface.
     */
    @Override
    public String getPeriodNo() {
        return trackingId;
    }

    /**
     * Creates each page fragment on first request and stores it in the activity's fields, so later
     * requests and the activity's own callbacks all use the same instance.
     */
    private class TrackingPagerAdapter extends FragmentPagerAdapter {
        public TrackingPagerAdapter(FragmentManager fragmentManager) {
            // Behaviour flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Both fragments get the same id and value arguments from the intent, and the activity
            // registers itself as their listener.
            if (position == 0) {
                if (primaryFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", trackingId);
                    bundle.putDouble("value", value);
                    primaryFragment = new BettingFragment();
                    primaryFragment.setArguments(bundle);
                    primaryFragment.setListener(IntelligentTrackingActivity.this);
                }
                return primaryFragment;
            }

            if (secondaryFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", trackingId);
                bundle.putDouble("value", value);
                secondaryFragment = new BetSlipFragment();
                secondaryFragment.setArguments(bundle);
                secondaryFragment.setListener(IntelligentTrackingActivity.this);
            }
            return secondaryFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
