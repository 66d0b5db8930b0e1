/*
 * Shows an agent's finance report for a chosen time window and reloads it each time the window
 * changes. The window is kept in two shared Calendar fields. The user changes them through a
 * preset menu (today, yesterday, this or last week, this or last month) or through a picker that
 * goes down to the minute. After each accepted change the presenter is asked for records between
 * the two times, passed as "yyyy-MM-dd HH:mm:ss" strings. The "type" intent extra chooses between
 * the sell-records request, which also shows the profit/loss row, and the buy-records request.
 * onSellRecordsLoaded writes each returned total as a rounded amount followed by the currency
 * unit.
 */
package com.alpha.common.ui.activity.agentCenter.report;

import binding.AgentReportBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import config.AppConfig;
import app.helper.SpanUtils;
import helper.ViewHelper;
import app.model.EnvelopeStyle;
import app.records.BuyRecordPresenter;
import app.records.BuyRecordPresenterImpl;
import app.records.BuyRecordView;
import app.ui.ThemeActivity;
import app.util.DateUtils;
import app.util.ToastUtils;

import com.alpha.book.R;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import option.OptionItem;
import option.OptionPicker;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.agent.AgentFinanceSummary;
import com.alpha.origin.entity.agent.ReportSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Is its own click listener for the four clickable views and also the view that the presenter
 * reports results back to.
 */
public class AgentReportActivity extends ThemeActivity implements BuyRecordView, View.OnClickListener {

    private AgentReportBinding binding;
    private BuyRecordPresenter presenter;
    private Calendar startCalendar; //起始时间
    private Calendar endCalendar; //结束时间
    /**
     * Read once in onCreate from the "type" extra, with true as the default. It decides which
     * presenter load every range change calls, and whether the profit/loss row is shown and
     * filled.
     */
    private boolean showProfitLoss;

    /**
     * Builds three pieces in order (number, a space, currency unit), each with its own colour, and
     * hands them to SpanUtils to build one styled text.
     */
    private SpannableStringBuilder buildAmountText(double amount) {
        // BigDecimal rounds HALF_UP to two places. doubleValue then drops the scale, so 3.456
        // shows as "3.46" but 10 shows as "10.0", not "10.00".
        String[] strArray = new String[]{"" + new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), " ", AppConfig.CURRENCY_UNIT.getValue(this)};
        // Matched to strArray by index, so both arrays must keep the same length and order.
        int[] colorArray = new int[]{R.color.amountText, R.color.separatorText, R.color.unitText};
        ArrayList<EnvelopeStyle> envelopeStyleList = new ArrayList<>();
        for (int i = 0; i < strArray.length; i++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(strArray[i]);
            envelopeStyle.setTextColorId(colorArray[i]);
            envelopeStyleList.add(envelopeStyle);
        }
        return SpanUtils.buildSpannable(envelopeStyleList, this);
    }

    /**
     * Sets the window from the start of today to the current moment. It only fills the fields and
     * labels; onCreate starts the first load after this returns.
     */
    private void initDefaultRange() {
        binding.tvRange.setText(R.string.today);
        startCalendar = DateUtils.startOfToday();
        endCalendar = Calendar.getInstance();
        // Runs before the text is set so the first query covers :00 of the start minute through
        // :59 of the current minute.
        normalizeRange();
        binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * Pops a list of six presets under the range label. Picking one replaces both ends of the
     * window, updates all three labels and reloads at once.
     */
    private void showRangeMenu() {
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setSelectedPosition(-1);
        optionPicker.setBackground(R.drawable.popup_background);
        optionPicker.setTextColor(ContextCompat.getColor(this, R.color.secondaryText));
        optionPicker.setOnOptionSelectListener((adapterView, view, position, id, item) -> {
            // The ids tested here must match the OptionItem ids added below. An id with no case
            // leaves the window and the data unchanged.
            switch (item.id) {
                case 1://今日
                    binding.tvRange.setText(R.string.today);
                    startCalendar = DateUtils.startOfToday();
                    binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    endCalendar = Calendar.getInstance();
                    binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    // Runs after the labels are set. This is harmless because the labels show
                    // minutes only, and the seconds change affects only the query strings.
                    normalizeRange();
                    if (showProfitLoss) {
                        // For example, a start of 00:00 and a current time of 14:07 send "…
                        // 00:00:00" and "… 14:07:59".
                        presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                case 2://昨天
                    binding.tvRange.setText(R.string.yesterday);
                    startCalendar = DateUtils.startOfYesterday();
                    binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    // Yesterday's end comes from DateUtils. normalizeRange then forces its seconds
                    // to 59 whatever value it had.
                    endCalendar = DateUtils.endOfYesterday();
                    binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    normalizeRange();
                    if (showProfitLoss) {
                        presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                case 3://本周
                    binding.tvRange.setText(R.string.this_week);
                    startCalendar = DateUtils.startOfThisWeek();
                    binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    endCalendar = Calendar.getInstance();
                    binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    normalizeRange();
                    if (showProfitLoss) {
                        presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                case 4://上周
                    binding.tvRange.setText(R.string.last_week);
                    startCalendar = DateUtils.startOfLastWeek();
                    binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    // Past periods (yesterday, last week, last month) take their end from
                    // DateUtils; current periods end at Calendar.getInstance().
                    endCalendar = DateUtils.endOfLastWeek();
                    binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    normalizeRange();
                    if (showProfitLoss) {
                        presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                case 5://本月
                    binding.tvRange.setText(R.string.this_month);
                    startCalendar = DateUtils.startOfThisMonth();
                    binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    endCalendar = Calendar.getInstance();
                    binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    normalizeRange();
                    if (showProfitLoss) {
                        presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                case 6://上月
                    binding.tvRange.setText(R.string.last_month);
                    startCalendar = DateUtils.startOfLastMonth();
                    binding.tvStartTime.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    endCalendar = DateUtils.endOfLastMonth();
                    binding.tvEndTime.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                    normalizeRange();
                    if (showProfitLoss) {
                        presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
            }
        });
        // The display order here is the menu order, and each id ties an entry to its case in the
        // listener above.
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem(1, getString(R.string.today)));
        options.add(new OptionItem(2, getString(R.string.yesterday)));
        options.add(new OptionItem(3, getString(R.string.this_week)));
        options.add(new OptionItem(4, getString(R.string.last_week)));
        options.add(new OptionItem(5, getString(R.string.this_month)));
        options.add(new OptionItem(6, getString(R.string.last_month)));
        optionPicker.setOptions(options);
        optionPicker.setCyclic(false);
        optionPicker.showAt(binding.tvRange);
    }

    /**
     * Callback for the start picker. A start later than the end is refused with a toast, and both
     * calendars and the label stay as they were. A start equal to the end is accepted.
     */
    private void onStartDateSelected(Date date, View v) {
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.startAfterEndError, this);
            return;
        }
        // setTime replaces the whole instant, so the calendar takes exactly the date returned by
        // the picker.
        startCalendar.setTime(date);
        binding.tvStartTime.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        if (showProfitLoss) {
            presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Callback for the end picker. It refuses an end earlier than the start and allows them to be
     * equal.
     */
    private void onEndDateSelected(Date date, View v) {
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.endBeforeStartError, this);
            return;
        }
        endCalendar.setTime(date);
        // Keeps the chosen minute inclusive: picking 18:30 queries up to 18:30:59.
        endCalendar.set(Calendar.SECOND, 59);
        // The label shows the picked date directly; the seconds set above don't appear in this
        // format.
        binding.tvEndTime.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        if (showProfitLoss) {
            presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Widens the window to whole minutes. At 14:07:23 the end becomes 14:07:59, and a start of
     * 09:15:40 becomes 09:15:00. Milliseconds are not touched, but the query format leaves them
     * out anyway.
     */
    private void normalizeRange() {
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
    }

    /**
     * Changes the passed calendar in place by zeroing its seconds, even if the picker is later
     * cancelled. Here that calendar is always startCalendar or endCalendar.
     */
    private void showDatePicker(Calendar current, Calendar from, Calendar to, OnTimeSelectListener listener) {
        current.set(Calendar.SECOND, 0);
        // The type flags are year, month, day, hour, minute and second, so the seconds column is
        // hidden. setDate sets the first value shown, and setRangDate limits what can be chosen to
        // the span from 'from' to 'to'.
        new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setTitleText(getString(R.string.picker_title))
                .setSubmitText(getString(R.string.confirm))
                .setLabel("", "", "", "", "", "").setOutSideCancelable(true).isCyclic(false)
                .setBgColor(ContextCompat.getColor(this, R.color.picker_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.pickerCenterText))
                .setDividerColor(ContextCompat.getColor(this, R.color.secondaryText))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_button_text))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_button_text))
                .setDate(current).setRangDate(from, to)
                .setLabel(getString(R.string.yearLabel), getString(R.string.monthLabel), getString(R.string.dayLabel),
                        getString(R.string.hourLabel), getString(R.string.minuteLabel), getString(R.string.secondLabel))
                .setDividerVisible(true).setOutSideCancelable(false)
                .build()
                .show();
    }

    @Override
    public void onBuyRecordsLoaded(ReportSummary reportSummary) {
    }

    @Override
    public void onSellRecordsLoaded(AgentFinanceSummary agentFinanceSummary) {
        // The profit/loss total is written only in profit/loss mode, because its row is hidden
        // otherwise. The other six totals are always written.
        if (showProfitLoss) {
            binding.tvProfitLoss.setText(buildAmountText(agentFinanceSummary.getProfitLossTotal()));
        }
        binding.tvBuyTotal.setText(buildAmountText(agentFinanceSummary.getBuyTotal()));
        binding.tvPrizeTotal.setText(buildAmountText(agentFinanceSummary.getPrizeTotal()));
        binding.tvRebateTotal.setText(buildAmountText(agentFinanceSummary.getRebateTotal()));
        binding.tvRechargeTotal.setText(buildAmountText(agentFinanceSummary.getRechargeTotal()));
        binding.tvTakeFeeTotal.setText(buildAmountText(agentFinanceSummary.getTakeFeeTotal()));
        binding.tvFanliTotal.setText(buildAmountText(agentFinanceSummary.getFanliTotal()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnBack.getId()) {
            finish();
        } else if (v.getId() == binding.tvStartTime.getId()) {
            // The start picker reaches back two years from the current start, so a start in a
            // given month allows the same month two years earlier. It cannot go past the current
            // end.
            Calendar thisTwoYearCalendar = Calendar.getInstance();
            thisTwoYearCalendar.setTime(startCalendar.getTime());
            thisTwoYearCalendar.add(Calendar.YEAR, -2);
            thisTwoYearCalendar.set(Calendar.SECOND, 0);
            showDatePicker(startCalendar, thisTwoYearCalendar, endCalendar, this::onStartDateSelected);
        } else if (v.getId() == binding.tvEndTime.getId()) {
            // The end picker runs from the current start up to the present moment, so an end in
            // the future can't be chosen.
            showDatePicker(endCalendar, startCalendar, Calendar.getInstance(), this::onEndDateSelected);
        } else if (v.getId() == binding.tvRange.getId()) {
            showRangeMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AgentReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.tvRange.setOnClickListener(this);
        // Created before any load call, because every range change goes through it.
        presenter = new BuyRecordPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // The "title" extra replaces the layout's title only when it is present and not empty.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // With no "type" extra the screen starts in profit/loss mode and uses the sell-records
        // request.
        showProfitLoss = getIntent().getBooleanExtra("type", true);
        ViewHelper.setVisibleOrGone(binding.layoutProfitLoss, showProfitLoss);
        String userId = getIntent().getStringExtra("id");
        // The user id is handed over before the first load so that request already has it.
        presenter.setUserId(userId);
        // Must come before the load below, because startCalendar and endCalendar are null until
        // this runs.
        initDefaultRange();
        if (showProfitLoss) {
            presenter.loadSellRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            presenter.loadBuyRecords(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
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

    /**
     * onStart and onResume call super before the presenter, while onPause, onStop and onDestroy
     * notify the presenter before calling super.
     */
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
}
