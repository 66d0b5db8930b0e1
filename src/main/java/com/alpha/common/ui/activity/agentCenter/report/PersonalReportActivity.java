/*
 * Shows a personal report for the user id passed in the launching intent, over a chosen time
 * range. The activity keeps the range in two Calendar fields, startTime and endTime. The default
 * setup, the six-entry preset dropdown and the two time-picker callbacks all write to these
 * fields. After each change the range is formatted as "yyyy-MM-dd HH:mm:ss" and passed to the
 * presenter's loadBuyRecords. The presenter answers through onBuyRecordsLoaded or
 * onSellRecordsLoaded, which set the total text and replace the adapter's rows. Lifecycle
 * callbacks are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.agentCenter.report;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import option.OptionItem;
import option.OptionPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.agent.AgentFinanceSummary;
import com.alpha.origin.entity.agent.ReportSummary;
import com.alpha.origin.entity.agent.SummaryItem;

import binding.PersonalReportBinding;

import app.adapter.AgentListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.records.BuyRecordPresenter;
import app.records.BuyRecordPresenterImpl;
import app.records.BuyRecordView;

import app.util.DateUtils;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

/**
 * 个人报表
 */
public class PersonalReportActivity extends ThemeActivity implements BuyRecordView, View.OnClickListener {

    /**
     * Created in onCreate before anything else touches a view; every view access in this class
     * goes through it.
     */
    private PersonalReportBinding binding;
    private BuyRecordPresenter presenter;
    /**
     * Start of the report range. Seconds are zeroed by clampSeconds, so the range begins on a
     * whole minute. It is replaced by the presets and changed in place by the start picker.
     */
    private Calendar startTime;
    /**
     * End of the report range. Seconds are set to 59, so the last minute is fully included. The
     * end picker changes it in place, and it also serves as the start picker's upper bound.
     */
    private Calendar endTime;
    private AgentListAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PersonalReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.startTimeText.setOnClickListener(this);
        binding.endTimeText.setOnClickListener(this);
        binding.typeButton.setOnClickListener(this);
        // The activity is passed twice: once as the context and once as the BuyRecordView that
        // receives results.
        presenter = new BuyRecordPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        // Read without a null check; a missing "id" extra reaches setUserId as null.
        String id = getIntent().getStringExtra("id");
        presenter.setUserId(id);
        // Must run before the load below, because that call formats both calendars.
        initDefaultTimes();
        // The adapter has to exist before any result arrives; both callbacks skip the list while
        // it is null.
        setupAdapter();
        presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    private void initDefaultTimes() {
        // The default label matches preset 1, and the times set below match that preset's range.
        binding.typeButton.setText(R.string.today);
        startTime = DateUtils.getTodayStart();
        endTime = Calendar.getInstance();
        // Current time 14:37:12 becomes an end of 14:37:59, while today's start gets second 0.
        clampSeconds();
        // The display pattern stops at minutes, so the clamped seconds never show on screen.
        binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void setupAdapter() {
        adapter = new AgentListAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void onBuyRecordsLoaded(final ReportSummary data) {
        // data is dereferenced without a check, so the presenter must never pass null here. The
        // total comes from formatAmount with arguments 2 and 4.
        binding.totalText.setText(MoneyFormatter.formatAmount(data.getWinTotal(), 2, 4));
        binding.remarksText.setText(data.getRemarks());
        // A null list and an empty list both fall through to the clearing branch, so rows from the
        // previous range do not stay on screen.
        if (data.getReportList() != null && data.getReportList().size() > 0) {
            if (adapter != null) {
                adapter.replaceItems(data.getReportList());
                adapter.notifyDataSetChanged();
            }
        } else if (adapter != null) {
            adapter.replaceItems(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSellRecordsLoaded(AgentFinanceSummary summary) {
        // A null summary, or a missing adapter, leaves both the total and the list untouched.
        if (adapter != null && summary != null) {
            // The total is prize minus buy plus rebate, fanli and discount. Example: prize 100,
            // buy 80, rebate 5, fanli 2, discount 1 gives 28. The recharge and take-fee totals are
            // not part of it.
            binding.totalText.setText(MoneyFormatter.formatAmount(
                    summary.getPrizeTotal() - summary.getBuyTotal() + summary.getRebateTotal() + summary.getFanliTotal() + summary.getDiscountTotal(),
                    2, 4));
            // Nine rows are added in a fixed display order, each value formatted with formatPlain.
            // They replace whatever list was shown before.
            List<SummaryItem> targets = new ArrayList<>();
            SummaryItem summaryItem = new SummaryItem();
            summaryItem.setValue(MoneyFormatter.formatPlain(summary.getBuyTotal()));
            summaryItem.setName(getString(R.string.buy_total));
            targets.add(summaryItem);

            SummaryItem summaryItem2 = new SummaryItem();
            summaryItem2.setValue(MoneyFormatter.formatPlain(summary.getPrizeTotal()));
            summaryItem2.setName(getString(R.string.prize_total));
            targets.add(summaryItem2);

            SummaryItem summaryItem3 = new SummaryItem();
            summaryItem3.setValue(MoneyFormatter.formatPlain(summary.getRebateTotal()));
            summaryItem3.setName(getString(R.string.rebate_total));
            targets.add(summaryItem3);

            SummaryItem summaryItem4 = new SummaryItem();
            summaryItem4.setValue(MoneyFormatter.formatPlain(summary.getRechargeTotal()));
            summaryItem4.setName(getString(R.string.recharge_total));
            targets.add(summaryItem4);

            SummaryItem summaryItem5 = new SummaryItem();
            summaryItem5.setValue(MoneyFormatter.formatPlain(summary.getTakeFeeTotal()));
            summaryItem5.setName(getString(R.string.take_fee_total));
            targets.add(summaryItem5);

            SummaryItem summaryItem6 = new SummaryItem();
            summaryItem6.setValue(MoneyFormatter.formatPlain(summary.getFanliTotal()));
            summaryItem6.setName(getString(R.string.fanli_total));
            targets.add(summaryItem6);

            SummaryItem summaryItem7 = new SummaryItem();
            summaryItem7.setValue(MoneyFormatter.formatPlain(summary.getDiscountTotal()));
            summaryItem7.setName(getString(R.string.discount_total));
            targets.add(summaryItem7);

            SummaryItem summaryItem9 = new SummaryItem();
            summaryItem9.setValue(MoneyFormatter.formatPlain(summary.getBettingMoney()));
            summaryItem9.setName(getString(R.string.betting_money));
            targets.add(summaryItem9);

            SummaryItem summaryItem10 = new SummaryItem();
            summaryItem10.setValue(MoneyFormatter.formatPlain(summary.getWinMoney()));
            summaryItem10.setName(getString(R.string.win_money));
            targets.add(summaryItem10);

            adapter.replaceItems(targets);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(final View v) {
        // Views are matched by comparing ids with the bound views.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.startTimeText.getId()) {
            // The earliest start allowed is three months before now, with seconds zeroed. The
            // latest is the current endTime, so the picker cannot offer a start after the end.
            Calendar minAllowed = Calendar.getInstance();
            minAllowed.add(Calendar.MONTH, -3);
            minAllowed.set(Calendar.SECOND, 0);
            showTimeRangePicker(startTime, minAllowed, endTime, this::onStartTimePicked);
        } else if (v.getId() == binding.endTimeText.getId()) {
            // The end is bounded below by the current start and above by the current time.
            showTimeRangePicker(endTime, startTime, Calendar.getInstance(), this::onEndTimePicked);
        } else if (v.getId() == binding.typeButton.getId()) {
            showTypePicker();
        }
    }

    /**
     * Opens a dropdown of six preset ranges under the type button. Each branch sets the label,
     * replaces both calendars, shows them, clamps seconds and reloads. An item id outside 1 to 6
     * does nothing.
     */
    private void showTypePicker() {
        OptionPicker picker = new OptionPicker(this);
        picker.setSelectedPosition(-1);
        picker.setBackground(R.drawable.dropdown_background);
        picker.setTextColor(ContextCompat.getColor(this, R.color.accent));
        picker.setOnItemSelectedListener((parent, view, position, id, item) -> {
            switch (item.id) {
                case 1:
                    binding.typeButton.setText(R.string.today);
                    // The open-ended presets (today, this week, this month) end at the current
                    // time. The closed ones take their end from the matching DateUtils helper.
                    startTime = DateUtils.getTodayStart();
                    binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                    endTime = Calendar.getInstance();
                    binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                    // Clamping after setText is harmless because the shown text has no seconds. It
                    // must still come before the load, which sends seconds.
                    clampSeconds();
                    presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 2:
                    binding.typeButton.setText(R.string.yesterday);
                    startTime = DateUtils.getYesterdayStart();
                    binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                    endTime = DateUtils.getYesterdayEnd();
                    binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                    clampSeconds();
                    presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 3:
                    binding.typeButton.setText(R.string.this_week);
                    startTime = DateUtils.getWeekStart();
                    binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                    endTime = Calendar.getInstance();
                    binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                    clampSeconds();
                    presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 4:
                    binding.typeButton.setText(R.string.last_week);
                    startTime = DateUtils.getLastWeekStart();
                    binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                    endTime = DateUtils.getLastWeekEnd();
                    binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                    clampSeconds();
                    presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 5:
                    binding.typeButton.setText(R.string.this_month);
                    startTime = DateUtils.getMonthStart();
                    binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                    endTime = Calendar.getInstance();
                    binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                    clampSeconds();
                    presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 6:
                    binding.typeButton.setText(R.string.last_month);
                    startTime = DateUtils.getLastMonthStart();
                    binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                    endTime = DateUtils.getLastMonthEnd();
                    binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                    clampSeconds();
                    presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
            }
        });
        // These ids must match the switch cases above; the labels reuse the same strings set on
        // the type button.
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem(1, getString(R.string.today)));
        options.add(new OptionItem(2, getString(R.string.yesterday)));
        options.add(new OptionItem(3, getString(R.string.this_week)));
        options.add(new OptionItem(4, getString(R.string.last_week)));
        options.add(new OptionItem(5, getString(R.string.this_month)));
        options.add(new OptionItem(6, getString(R.string.last_month)));
        picker.setItems(options);
        picker.setCyclic(false);
        picker.showAsDropDown(binding.typeButton);
    }

    /**
     * Rejects a start later than endTime with a toast, leaving the range and the list unchanged.
     * Otherwise it writes into the existing startTime object, which the end picker later uses as
     * its lower bound.
     */
    private void onStartTimePicked(final Date date, final View v) {
        if (date.getTime() > endTime.getTimeInMillis()) {
            ToastUtils.showToast(R.string.start_time_after_end_time, this);
            return;
        }
        startTime.setTime(date);
        binding.startTimeText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    private void onEndTimePicked(final Date date, final View v) {
        // The check runs before the seconds are set, so an end equal to the start minute is
        // accepted.
        if (date.getTime() < startTime.getTimeInMillis()) {
            ToastUtils.showToast(R.string.end_time_before_start_time, this);
            return;
        }
        endTime.setTime(date);
        // Forced to 59 so the whole picked minute is included. Picking 18:30 sends an end of
        // "…18:30:59".
        endTime.set(Calendar.SECOND, 59);
        // The text is formatted from the picked date itself; that is fine because the pattern
        // stops at minutes, where it agrees with endTime.
        binding.endTimeText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        presenter.loadBuyRecords(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Gives whole-minute bounds: the start at second 0 and the end at second 59. Both calendars
     * must be non-null when this is called.
     */
    private void clampSeconds() {
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * Builds and shows a date-time wheel picker preselected on selected and limited to min and
     * max. It zeroes the seconds of the passed calendar, which is the caller's own startTime or
     * endTime field, before the dialog opens.
     */
    private void showTimeRangePicker(final Calendar selected, final Calendar min, final Calendar max, final OnTimeSelectListener listener) {
        selected.set(Calendar.SECOND, 0);
        // The six setType flags are year, month, day, hour, minute and second. The last one is
        // false, so no seconds wheel appears and the callbacks add seconds themselves.
        TimePickerBuilder builder = new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setTitleText(getString(R.string.select_time))
                .setSubmitText(getString(R.string.confirm))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isCyclic(false)
                .setBgColor(ContextCompat.getColor(this, R.color.picker_background))
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title_text))
                .setSubmitColor(ContextCompat.getColor(this, R.color.accent))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_cancel_text))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_cancel_text))
                .setDate(selected)
                .setRangDate(min, max)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day), getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCyclic(true)
                .setOutSideCancelable(false);
        // The chosen Date and the picker's View are delivered to the listener, which is
        // onStartTimePicked or onEndTimePicked.
        builder.build().show();
    }

}
