/*
 * Shows an agent's rebate totals and a paged list of rebate records for a chosen time range,
 * loading each page through a RebatePresenter and receiving results back through the RebateView
 * callbacks. The range lives in the startTime and endTime calendars. They are set either from a
 * six-entry preset picker or from two date-time pickers, and every query formats them as
 * yyyy-MM-dd HH:mm:ss strings. Pull-to-refresh, a range change and the endless scroll listener all
 * share the page, loading, loadingMore and noMoreData fields, which showRebateRecords clears or
 * updates when a result arrives. onCreate sets the default range before issuing the first query,
 * since that query reads both calendars.
 */
package com.alpha.common.ui.activity.agentCenter.commission;

import app.adapter.AgentAdapter;
import app.base.PrefKeys;
import app.commonbinding.RefreshListBinding5;
import app.dialog.LoadMoreAdapter;
import app.ui.ThemeActivity;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.agent.RebateRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.listener.EndlessScrollListener;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import rebate.RebatePresenter;
import rebate.RebatePresenterImpl;
import rebate.RebateView;

import option.OptionItem;
import option.OptionPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AgentCommissionActivity extends ThemeActivity implements RebateView, View.OnClickListener {

    private RefreshListBinding5 binding;
    /**
     * Bounds of the queried range. Presets replace these objects, while the two pickers edit them
     * in place, and the labels show them only to the minute.
     */
    private Calendar startTime, endTime;
    /**
     * One-based page index sent with each query. It is reset to 1 whenever a refresh or a range
     * change restarts the list, and only loadMoreData advances it.
     */
    private int page = 1;
    /**
     * Also used by showRebateRecords to decide when the last page has been reached.
     */
    private final int pageSize = 20;

    /**
     * Set only by refreshData and cleared by showRebateRecords, so a second pull-to-refresh is
     * ignored while one is in flight.
     */
    private boolean loading = false;
    /**
     * Guards the endless scroll listener so only one next-page query is outstanding at a time.
     */
    private boolean loadingMore = false;
    /**
     * Once true, loadMoreData does nothing until a refresh or range change clears it.
     */
    private boolean noMoreData = false;

    private AgentAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    private RebatePresenter presenter;

    /**
     * The default range matches preset 1: from the start of today to the current moment, with
     * seconds snapped by resetRangeSeconds.
     */
    private void initDefaultRange() {
        binding.dateLabel.setText(R.string.today);
        startTime = DateUtils.startOfToday();
        endTime = Calendar.getInstance();
        resetRangeSeconds();
        binding.nameLabel.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.statusLabel.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * Wraps AgentAdapter in a LoadMoreAdapter so a footer row from item_load_more can be toggled
     * below the records. The RecyclerView is given the wrapper, while records go into the inner
     * adapter.
     */
    private void setupList() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.list.setHasFixedSize(true);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AgentAdapter();
        loadMoreAdapter = new LoadMoreAdapter(R.layout.item_load_more, adapter);
        binding.list.setAdapter(loadMoreAdapter);
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.list_divider_height)
                .build());
        // loadMoreData is called only when no page load is pending. It repeats that check itself
        // and also stops once noMoreData is set.
        binding.list.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Opens a non-cyclic option list anchored to dateLabel and hands the chosen item to
     * onTypeChosen.
     */
    private void showTypePicker() {
        OptionPicker picker = new OptionPicker(this);

        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setBackground(R.drawable.picker_background);
        picker.setTextColor(ContextCompat.getColor(this, R.color.picker_text));

        picker.setOnOptionSelectedListener(this::onTypeChosen);

        // The ids 1 to 6 given here are the keys onTypeChosen switches on, so adding or reordering
        // a preset needs a matching case there.
        List<OptionItem> typeItems = new ArrayList<>();
        typeItems.add(new OptionItem(1, getString(R.string.today)));
        typeItems.add(new OptionItem(2, getString(R.string.yesterday)));
        typeItems.add(new OptionItem(3, getString(R.string.this_week)));
        typeItems.add(new OptionItem(4, getString(R.string.last_week)));
        typeItems.add(new OptionItem(5, getString(R.string.this_month)));
        typeItems.add(new OptionItem(6, getString(R.string.last_month)));
        picker.setOptions(typeItems);

        picker.setCyclic(false);
        picker.show(binding.dateLabel);
    }

    /**
     * Pull-to-refresh callback. refreshData checks loading again itself.
     */
    private void onRefresh() {
        if (!loading) refreshData();
    }

    /**
     * Each case relabels dateLabel, writes a summary line into emailLabel and replaces both
     * calendars with the preset's bounds. It then mirrors them in nameLabel and statusLabel and
     * queries page 1 as a fresh list (isLoadMore false). Presets that run to the present (today,
     * this week, this month) end at Calendar.getInstance(), while the others end where the
     * helper's past period ends. An id outside 1 to 6 changes only page and noMoreData.
     */
    private void onTypeChosen(AdapterView parent, View view, int position, long id, OptionItem item) {
        String datePattern = "yyyy-MM-dd HH:mm";
        String queryPattern = "yyyy-MM-dd HH:mm:ss";
        page = 1;
        noMoreData = false;
        switch (item.id) {
            case 1:
                binding.dateLabel.setText(R.string.today);
                binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.today), getString(R.string.range_suffix)));
                startTime = DateUtils.startOfToday();
                binding.nameLabel.setText(DateUtils.format(startTime.getTime(), datePattern));
                endTime = Calendar.getInstance();
                binding.statusLabel.setText(DateUtils.format(endTime.getTime(), datePattern));
                // Runs after the labels are set. It changes only the seconds, which the
                // minute-precision labels never show, but it does shape the query strings: an end
                // of 14:32:07 is sent as 14:32:59.
                resetRangeSeconds();
                presenter.queryRebate(DateUtils.format(startTime.getTime(), queryPattern), DateUtils.format(endTime.getTime(), queryPattern), page, pageSize, false);
                break;
            case 2:
                binding.dateLabel.setText(R.string.yesterday);
                binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.yesterday), getString(R.string.range_suffix)));
                startTime = DateUtils.startOfYesterday();
                binding.nameLabel.setText(DateUtils.format(startTime.getTime(), datePattern));
                endTime = DateUtils.endOfYesterday();
                binding.statusLabel.setText(DateUtils.format(endTime.getTime(), datePattern));
                resetRangeSeconds();
                presenter.queryRebate(DateUtils.format(startTime.getTime(), queryPattern), DateUtils.format(endTime.getTime(), queryPattern), page, pageSize, false);
                break;
            case 3:
                binding.dateLabel.setText(R.string.this_week);
                binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.this_week), getString(R.string.range_suffix)));
                startTime = DateUtils.startOfThisWeek();
                binding.nameLabel.setText(DateUtils.format(startTime.getTime(), datePattern));
                endTime = Calendar.getInstance();
                binding.statusLabel.setText(DateUtils.format(endTime.getTime(), datePattern));
                resetRangeSeconds();
                presenter.queryRebate(DateUtils.format(startTime.getTime(), queryPattern), DateUtils.format(endTime.getTime(), queryPattern), page, pageSize, false);
                break;
            case 4:
                binding.dateLabel.setText(R.string.last_week);
                binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.last_week), getString(R.string.range_suffix)));
                startTime = DateUtils.startOfLastWeek();
                binding.nameLabel.setText(DateUtils.format(startTime.getTime(), datePattern));
                endTime = DateUtils.endOfLastWeek();
                binding.statusLabel.setText(DateUtils.format(endTime.getTime(), datePattern));
                resetRangeSeconds();
                presenter.queryRebate(DateUtils.format(startTime.getTime(), queryPattern), DateUtils.format(endTime.getTime(), queryPattern), page, pageSize, false);
                break;
            case 5:
                binding.dateLabel.setText(R.string.this_month);
                binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.this_month), getString(R.string.range_suffix)));
                startTime = DateUtils.startOfThisMonth();
                binding.nameLabel.setText(DateUtils.format(startTime.getTime(), datePattern));
                endTime = Calendar.getInstance();
                binding.statusLabel.setText(DateUtils.format(endTime.getTime(), datePattern));
                resetRangeSeconds();
                presenter.queryRebate(DateUtils.format(startTime.getTime(), queryPattern), DateUtils.format(endTime.getTime(), queryPattern), page, pageSize, false);
                break;
            case 6:
                binding.dateLabel.setText(R.string.last_month);
                binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.last_month), getString(R.string.range_suffix)));
                startTime = DateUtils.startOfLastMonth();
                binding.nameLabel.setText(DateUtils.format(startTime.getTime(), datePattern));
                endTime = DateUtils.endOfLastMonth();
                binding.statusLabel.setText(DateUtils.format(endTime.getTime(), datePattern));
                resetRangeSeconds();
                presenter.queryRebate(DateUtils.format(startTime.getTime(), queryPattern), DateUtils.format(endTime.getTime(), queryPattern), page, pageSize, false);
                break;
        }
    }

    /**
     * A start later than the current end is refused with a toast, leaving range and list
     * unchanged, while an equal time is accepted. On success the start calendar is edited in place
     * and page 1 is requested, replacing the list.
     */
    private void onStartPicked(Date date, View v) {
        if (date.getTime() > endTime.getTimeInMillis()) {
            ToastUtils.show(R.string.start_after_end, this);
            return;
        }
        page = 1;
        noMoreData = false;
        startTime.setTime(date);
        binding.nameLabel.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        // A custom range replaces the preset summary with start, separator, end and suffix.
        binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s%s%s", DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"), getString(R.string.range_separator), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"), getString(R.string.range_suffix)));
        presenter.queryRebate(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), page, pageSize, false);
    }

    /**
     * An end before the current start is refused the same way. The accepted end is pushed to
     * second 59 so the whole chosen minute is included: picking 18:05 queries up to 18:05:59.
     */
    private void onEndPicked(Date date, View v) {
        if (date.getTime() < startTime.getTimeInMillis()) {
            ToastUtils.show(R.string.end_before_start, this);
            return;
        }
        page = 1;
        noMoreData = false;
        endTime.setTime(date);
        endTime.set(Calendar.SECOND, 59);
        binding.statusLabel.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s%s%s", DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"), getString(R.string.range_separator), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"), getString(R.string.range_suffix)));
        presenter.queryRebate(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), page, pageSize, false);
    }

    /**
     * Advances page before querying, so the request asks for the next page with isLoadMore true
     * and showRebateRecords appends rather than replaces. loadingMore stays set until that
     * callback. The footer is enabled only if the list already holds records, so an empty list
     * shows no load-more row.
     */
    private void loadMoreData() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            page++;
            presenter.queryRebate(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), page, pageSize, true);
            loadMoreAdapter.setLoadMoreEnabled(adapter.getItemCount() > 0);
        }
    }

    /**
     * Restarts from page 1 with the current range and marks loading, which blocks further
     * refreshes until showRebateRecords runs.
     */
    private void refreshData() {
        if (!loading) {
            page = 1;
            noMoreData = false;
            loading = true;
            presenter.queryRebate(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), page, pageSize, false);
        }
    }

    // The range covers whole minutes: start at :00, end at :59.
    private void resetRangeSeconds() {
        // Edits both calendars in place, so callers must have assigned them first.
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * Builds a pickerview time picker with year, month, day, hour and minute wheels (the sixth
     * flag hides seconds). It starts at current and is limited to minDate through maxDate. It
     * first zeroes the seconds of current itself, which is startTime or endTime, before the user
     * picks anything.
     */
    private void showDateRangePicker(Calendar current, Calendar minDate, Calendar maxDate, OnTimeSelectListener listener) {
        current.set(Calendar.SECOND, 0);
        new TimePickerBuilder(this, listener)
                .setType(new boolean[]{
                        true,
                        true,
                        true,
                        true,
                        true,
                        false})
                .setContentTextSize(16)
                .setTitleText(getString(R.string.picker_title))
                .setCancelText(getString(R.string.picker_cancel))
                .setSuffix("")
                .isCyclic(true)
                .setLunar(false)
                .setDividerColor(R.color.picker_divider)
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_text))
                .setSubmitColor(ContextCompat.getColor(this, R.color.accent))
                .setDateColor(ContextCompat.getColor(this, R.color.accent))
                .setDate(current)
                .setRangDate(minDate, maxDate)
                .setLabel(getString(R.string.label_year), getString(R.string.label_month), getString(R.string.label_day), getString(R.string.label_hour), getString(R.string.label_minute), getString(R.string.label_second))
                .setDateVisible(true)
                .setWheelVisible(false)
                .build().show();
    }

    /**
     * Presenter callback carrying the two sums for the range together with the records. The sums
     * are written first, and the record handling is then shared with showRebateRecords.
     */
    @Override
    public void showRebate(int total, double count, double totalBonus, List<RebateRecord> list, boolean isLoadMore) {
        binding.addressLabel.setText(MoneyFormatter.format(count, 2, 4));
        binding.phoneLabel.setText(MoneyFormatter.format(totalBonus, 2, 4));
        showRebateRecords(total, list, isLoadMore);
    }

    /**
     * Clears both loading flags and the refresh spinner whatever page arrived. noMoreData comes
     * from the total count: with 20 per page and a total of 45, page 2 gives 45 <= 40, which is
     * false, and page 3 gives 45 <= 60, which is true, so scrolling stops after the third page.
     */
    @Override
    public void showRebateRecords(int total, List<RebateRecord> list, boolean isLoadMore) {
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (isLoadMore) {
            // The footer is hidden only after an append, and a page-1 result leaves it as it was.
            loadMoreAdapter.setLoadMoreEnabled(false);
        }
        if (total <= page * pageSize) {
            noMoreData = true;
        }
        // A load-more result appends. Any other result replaces the list, which is how a new range
        // or a refresh drops old rows.
        if (adapter != null) {
            if (isLoadMore) {
                adapter.addAll(list);
            } else {
                adapter.replaceItems(list);
            }
        }
    }

    /**
     * Dispatches by view id among the four views that onCreate registers.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.nameLabel.getId()) {
            // The start picker reaches back three months from now, with seconds at 0, and forward
            // to the current end.
            Calendar min = Calendar.getInstance();
            min.add(Calendar.MONTH, -3);
            min.set(Calendar.SECOND, 0);
            showDateRangePicker(startTime, min, endTime, this::onStartPicked);
        } else if (v.getId() == binding.statusLabel.getId()) {
            // The end picker is bounded below by the current start and above by the present
            // moment.
            showDateRangePicker(endTime, startTime, Calendar.getInstance(), this::onEndPicked);
        } else if (v.getId() == binding.dateLabel.getId()) {
            showTypePicker();
        }
    }

    /**
     * Order matters. The binding must exist before the labels and listeners, the presenter before
     * any query, and initDefaultRange must run before the first queryRebate, which reads startTime
     * and endTime. Title and subtitle use one display name from PrefKeys, taking the vgDisplayName
     * entry when DeviceUtils2.isVg holds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding5.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.title_format), DeviceUtils2.isVg(this) ? PrefKeys.vgDisplayName.load(this) : PrefKeys.displayName.load(this)));
        binding.subtitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.subtitle_format), DeviceUtils2.isVg(this) ? PrefKeys.vgDisplayName.load(this) : PrefKeys.displayName.load(this)));
        binding.backButton.setOnClickListener(this);
        binding.nameLabel.setOnClickListener(this);
        binding.statusLabel.setOnClickListener(this);
        binding.dateLabel.setOnClickListener(this);
        presenter = new RebatePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        initDefaultRange();
        setupList();
        presenter.queryRebate(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), page, pageSize, false);
    }

    /**
     * The presenter is destroyed before the activity's own teardown.
     */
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

    /**
     * The presenter is resumed and started only after super. The teardown methods do the reverse
     * and call the presenter before super.
     */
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

}
