/*
 * Shows a paged list of subordinate report rows filtered by a time range, a tab-chosen type and a
 * search keyword. Each filter change (range preset, custom start or end pick, tab switch, search
 * action) resets paging to page 1 and calls fetchReport, which passes the page, a page size of 20,
 * the formatted start and end times and the search text to the presenter. Results come back
 * through onReportLoaded, which either replaces the list rows or appends to them. Scrolling near
 * the end calls loadMore, which is held back by the loading and endReached flags that
 * onReportLoaded updates. startTime and endTime are mutable Calendars shared by the presets, the
 * date pickers and every request, and lifecycle events are passed on to the presenter.
 */
package com.alpha.common.ui.activity.agentCenter.subordinateReport;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import option.OptionItem;
import option.OptionPicker;

import com.alpha.book.R;

import app.adapter.ReportListAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ui.ThemeActivity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alpha.common.widget.TopLayoutManager;
import com.alpha.origin.entity.agent.AgentTeamInfo;
import com.google.android.material.tabs.TabLayout;

import app.commonbinding.SubordinateReportBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.listener.EndlessScrollListener;

import app.util.DateUtils;
import app.util.ToastUtils;

import report.ReportPresenter;
import report.ReportView;
import report.ReportPresenterImpl;

/**
 * Acts as the ReportView for its presenter, so the presenter delivers loaded pages back through
 * onReportLoaded, and handles every button click itself through onClick.
 */
public class SubordinateReportActivity extends ThemeActivity implements View.OnClickListener, ReportView {
    private SubordinateReportBinding binding;
    private ReportPresenter presenter;

    /**
     * Mutable range bounds that are reassigned by the presets and changed in place by the pickers;
     * each request reads both of them at the moment it is sent.
     */
    private Calendar startTime;
    private Calendar endTime;

    // 基础的列表
    private ReportListAdapter dataAdapter;
    /**
     * Wraps dataAdapter and adds a footer row that shows while a follow-up page is loading.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * One-based page number sent with each request; onReportLoaded multiplies it by the page size
     * of 20 to decide whether the last page has been reached.
     */
    private int page = 1;
    /**
     * Set to true only by loadMore and cleared by onReportLoaded, so at most one follow-up page
     * request is pending at a time.
     */
    private boolean loading = false;
    /**
     * Once true, loadMore does nothing until a filter change resets the flag to false.
     */
    private boolean endReached = false;
    private String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubordinateReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabTitles = getResources().getStringArray(R.array.reportTabs);
        binding.btnBack.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.tvRangeType.setOnClickListener(this);
        binding.ivSearchIcon.setOnClickListener(this);

        // The presenter gets this activity both as a context and as the ReportView that receives
        // the results.
        presenter = new ReportPresenterImpl(this,this);
        presenter.onCreate(savedInstanceState);

        // 添加默认时间段
        initDateRange();

        bindInputListeners();

        initRecyclerView();

        initView();

        // Tab 0 is the one shown first, and it maps to type "2". The tab listener is attached only
        // after the tabs are added, so the first tab's selection sends no callback, and the type
        // and first fetch are therefore set up here.
        presenter.setType("2");
        fetchReport(false);
    }

    /**
     * The default range runs from the start of today to the current moment, with the seconds set
     * to :00 and :59 so that both edge minutes are fully covered.
     */
    private void initDateRange() {
        binding.tvRangeType.setText(R.string.rangeToday);
        startTime = DateUtils.getTodayStart();
        endTime = Calendar.getInstance();
        // This runs before the labels are written, but the labels omit seconds, so only the
        // requested values are affected.
        normalizeDateRange();
        binding.tvStartTime.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.tvEndTime.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void initRecyclerView() {
        // Resets to the first page, since the first fetch in onCreate follows this call.
        page = 1;
        binding.rvReport.setItemAnimator(new DefaultItemAnimator());
        binding.rvReport.setLayoutManager(new TopLayoutManager(this));
        binding.rvReport.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_height)
                .build());
        dataAdapter = new ReportListAdapter();
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_footer, dataAdapter);
        binding.rvReport.setAdapter(loadMoreAdapter);

        binding.rvReport.addOnScrollListener(new EndlessScrollListener() {

            @Override
            public void onLoadMore() {
                // Skips the call while a follow-up page is still pending; loadMore also checks
                // endReached before it does anything.
                if (!loading) {
                    loadMore();
                }
            }
        });
    }

    private void bindInputListeners() {
        binding.etSearch.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));

        binding.etSearch.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
    }

    /**
     * Shows the six range presets as a drop-down under the range label; the item ids 1 to 6 must
     * match the cases in onTypeSelected.
     */
    private void showTypePicker() {
        OptionPicker picker = new OptionPicker(this);
        // A width of -1 is MATCH_PARENT, so the drop-down spans the full width.
        picker.setWidth(-1);
        picker.setBackgroundResource(R.drawable.popup_background);
        picker.setTextColor(ContextCompat.getColor(SubordinateReportActivity.this, R.color.text_primary));
        picker.setOnItemSelectedListener((view, itemView, position, id, item) -> onTypeSelected(view, itemView, position, id, item));
        List<OptionItem> items = new ArrayList<>();
        items.add(new OptionItem(1, getString(R.string.rangeToday)));
        items.add(new OptionItem(2, getString(R.string.rangeYesterday)));
        items.add(new OptionItem(3, getString(R.string.rangeThisWeek)));
        items.add(new OptionItem(4, getString(R.string.rangeLastWeek)));
        items.add(new OptionItem(5, getString(R.string.rangeThisMonth)));
        items.add(new OptionItem(6, getString(R.string.rangeLastMonth)));
        picker.setItems(items);
        picker.setFocusable(false);
        picker.showAsDropDown(binding.tvRangeType);
    }

    /**
     * 设置TAB
     */
    private void initView() {
        // Builds a custom view for each tab: a FrameLayout background holding a centered TextView.
        // The first tab uses the tab_first_* drawables and the others use tab_other_*, so the
        // listener below must pick the drawable by position.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();

            FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(params);
            // Tab 0 is styled as selected from the start, because TabLayout selects the first tab
            // added without calling the listener.
            if (i == 0) {
                frameLayout.setBackgroundResource(R.drawable.tab_first_selected);
            } else {
                frameLayout.setBackgroundResource(R.drawable.tab_other_normal);
            }

            TextView text = new TextView(this);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER;
            text.setLayoutParams(textParams);
            text.setGravity(Gravity.CENTER);
            if (i == 0) {
                text.setTextColor(BrowserLauncher.getThemeColor(this));
            } else {
                text.setTextColor(ContextCompat.getColor(SubordinateReportActivity.this, R.color.text_secondary));
            }
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            text.setText(tabTitles[i]);
            frameLayout.addView(text);

            tab.setCustomView(frameLayout);
            binding.tabLayout.addTab(tab);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts paging and changes the type before fetching, so the new
                // list replaces the old one instead of being appended to it.
                int index = tab.getPosition();
                page = 1;
                endReached = false;

                if (tab.getCustomView() != null) {
                    if (tab.getCustomView() instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) tab.getCustomView();
                        // The text view is expected as the first child, as built in the loop
                        // above; the checks let a differently shaped view pass without a cast
                        // error.
                        if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0) instanceof TextView) {
                            TextView text = (TextView) viewGroup.getChildAt(0);
                            text.setTextColor(BrowserLauncher.getThemeColor(SubordinateReportActivity.this));
                        }
                    }

                    if (index == 0) {
                        presenter.setType("2");
                        fetchReport(false);
                        tab.getCustomView().setBackgroundResource(R.drawable.tab_first_selected);
                    } else {
                        presenter.setType("1");
                        fetchReport(false);
                        tab.getCustomView().setBackgroundResource(R.drawable.tab_other_selected);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the tab to its unselected look, again choosing between the first-tab and
                // other-tab drawables by position.
                int index = tab.getPosition();

                if (tab.getCustomView() != null) {
                    if (tab.getCustomView() instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) tab.getCustomView();
                        if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0) instanceof TextView) {
                            TextView text = (TextView) viewGroup.getChildAt(0);
                            text.setTextColor(ContextCompat.getColor(SubordinateReportActivity.this,
                                    R.color.text_secondary));
                        }
                    }

                    if (index == 0) {
                        tab.getCustomView().setBackgroundResource(R.drawable.tab_first_normal);
                    } else {
                        tab.getCustomView().setBackgroundResource(R.drawable.tab_other_normal);
                    }
                }
            }
        });
    }

    /**
     * Only the keyboard's search action starts a search; returning false for other actions leaves
     * them to the default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchReport();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The search field and the search icon are shown in turn: while the field has focus the icon
     * is hidden, and after focus is lost the field stays visible only if it holds text.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // 文本框获取焦点，直接显示输入框，并隐藏搜索图标
            ViewAnimator.setVisibleOrGone(binding.etSearch, true);
            ViewAnimator.setVisibleOrGone(binding.ivSearchIcon, false);
        } else {
            // 文本框失去焦点，判断输入框内容如果为空，则隐藏输入框，并显示搜索图标
            if (TextUtils.isEmpty(binding.etSearch.getText())) {
                // 隐藏文本框，并显示搜索图标
                ViewAnimator.setVisibleOrGone(binding.etSearch, false);
                ViewAnimator.setVisibleOrGone(binding.ivSearchIcon, true);
            } else {
                // 显示文本搜索
                ViewAnimator.setVisibleOrGone(binding.etSearch, true);
                ViewAnimator.setVisibleOrGone(binding.ivSearchIcon, false);
            }
        }
    }

    /**
     * Each preset replaces startTime and endTime with new Calendars, writes both labels, clears
     * the seconds of the start and sets the end's seconds to 59, then fetches page 1. For example,
     * "today" at 14:37:12 sends 00:00:00 to 14:37:59. Unknown ids do nothing, apart from the
     * paging reset already done.
     */
    private void onTypeSelected(AdapterView parent, View view, int position, long id, OptionItem item) {
        page = 1;
        endReached = false;
        switch (item.id) {
            case 1:
                binding.tvRangeType.setText(R.string.rangeToday);
                startTime = DateUtils.getTodayStart();
                binding.tvStartTime.setText(
                        DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                binding.tvEndTime.setText(
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeDateRange();
                fetchReport(false);
                break;
            case 2:
                binding.tvRangeType.setText(R.string.rangeYesterday);
                startTime = DateUtils.getYesterdayStart();
                binding.tvStartTime.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.getYesterdayEnd();
                binding.tvEndTime.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeDateRange();
                fetchReport(false);
                break;
            case 3:
                binding.tvRangeType.setText(R.string.rangeThisWeek);
                startTime = DateUtils.getWeekStart();
                binding.tvStartTime.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                binding.tvEndTime.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeDateRange();
                fetchReport(false);
                break;
            case 4:
                binding.tvRangeType.setText(R.string.rangeLastWeek);
                startTime = DateUtils.getLastWeekStart();
                binding.tvStartTime.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.getLastWeekEnd();
                binding.tvEndTime.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeDateRange();
                fetchReport(false);
                break;
            case 5:
                binding.tvRangeType.setText(R.string.rangeThisMonth);
                startTime = DateUtils.getMonthStart();
                binding.tvStartTime.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                binding.tvEndTime.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeDateRange();
                fetchReport(false);
                break;
            case 6:
                binding.tvRangeType.setText(R.string.rangeLastMonth);
                startTime = DateUtils.getLastMonthStart();
                binding.tvStartTime.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.getLastMonthEnd();
                binding.tvEndTime.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                normalizeDateRange();
                fetchReport(false);
                break;
            default:
                break;
        }
    }

    /**
     * Rejects a start after the current end with a toast and leaves the range and paging as they
     * were; otherwise the start Calendar is updated in place and page 1 is fetched.
     */
    private void onStartDateSet(Date date, View v) {
        if (date.getTime() > endTime.getTimeInMillis()) {
            ToastUtils.show(R.string.startAfterEndError, SubordinateReportActivity.this);
        } else {
            page = 1;
            endReached = false;
            startTime.setTime(date);
            binding.tvStartTime.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
            fetchReport(false);
        }
    }

    /**
     * Rejects an end before the current start. On success the end's seconds are set to 59 so that
     * the chosen minute is fully included, e.g. 18:05 is sent as 18:05:59.
     */
    private void onEndDateSet(Date date, View v) {
        if (date.getTime() < startTime.getTimeInMillis()) {
            ToastUtils.show(R.string.endBeforeStartError, SubordinateReportActivity.this);
        } else {
            page = 1;
            endReached = false;
            endTime.setTime(date);
            endTime.set(Calendar.SECOND, 59);
            binding.tvEndTime.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
            fetchReport(false);
        }
    }

    /**
     * Moves to the next page before fetching, and shows the footer spinner only if rows are
     * already listed, so an empty list shows no footer.
     */
    private void loadMore() {
        if (!loading && !endReached) {
            loading = true;
            page++;
            fetchReport(true);
            loadMoreAdapter.setLoading(dataAdapter.getItemCount() > 0);
        }
    }

    /**
     * Every request uses a page size of 20, which must match the value in onReportLoaded's end
     * check. The times are sent with seconds, so the :00 and :59 set elsewhere become part of the
     * request.
     */
    private void fetchReport(boolean loadMore) {
        presenter.loadReport(page, 20, loadMore, DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), binding.etSearch.getText().toString());
    }

    /**
     * Hides the keyboard and fetches page 1 with the current text; the text is also sent with
     * every later page and filter change.
     */
    private void searchReport() {
        BrowserLauncher.hideKeyboard(this, binding.etSearch);
        page = 1;
        endReached = false;
        fetchReport(false);
    }

    /**
     * Makes the range cover whole minutes: the start is set to second 0 and the end to second 59,
     * e.g. 09:15:42 to 10:20:03 becomes 09:15:00 to 10:20:59.
     */
    private void normalizeDateRange() {
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * Clears the seconds on the calendar that is passed in, which is startTime or endTime itself,
     * before the picker opens. The picker shows year to minute, with seconds hidden by the last
     * false in the type array, and keeps choices within the min and max calendars.
     */
    private void showDatePicker(Calendar calendar, Calendar min, Calendar max, OnTimeSelectListener listener) {
        calendar.set(Calendar.SECOND, 0);
        new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.pickerTitleBackground))
                .setSubmitColor(ContextCompat.getColor(this, R.color.highlight))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_primary))
                .setTitleColor(ContextCompat.getColor(this, R.color.text_secondary))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_secondary))
                .setDate(calendar)
                .setRangDate(min, max)
                .setLabel(getString(R.string.label_year),
                        getString(R.string.label_month),
                        getString(R.string.label_day),
                        getString(R.string.label_hour),
                        getString(R.string.label_minute),
                        getString(R.string.label_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Handles both first pages and follow-up pages: loadMore chooses between appending and
     * replacing, and a replacement scrolls back to the top.
     */
    @Override
    public void onReportLoaded(int totalCount, List<AgentTeamInfo> data, boolean loadMore) {
        // Clears the in-flight flag so the scroll listener can request the next page.
        loading = false;
        if (loadMore) {
            loadMoreAdapter.setLoading(false);
        }
        // The last page is reached once the pages loaded so far cover the total: with 45 rows,
        // page 2 gives 45 <= 40, which is false, and page 3 gives 45 <= 60, which sets endReached.
        if (totalCount <= page * 20) {
            endReached = true;
        }
        if (dataAdapter != null) {
            if (loadMore) {
                dataAdapter.addData(data);
            } else {
                this.dataAdapter.setData(data);
                binding.rvReport.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by comparing ids with the bound views, and only the first match runs.
        if (view.getId() == binding.btnBack.getId()) {
            finish();
        } else if (view.getId() == binding.btnSearch.getId()) {
            searchReport();
        } else if (view.getId() == binding.tvStartTime.getId()) {
            // The earliest start that can be picked is three months before now, and the latest is
            // the current end.
            Calendar minCal = Calendar.getInstance();
            minCal.add(Calendar.MONTH, -3);
            minCal.set(Calendar.SECOND, 0);
            showDatePicker(startTime, minCal, endTime, (date, view1) -> onStartDateSet(date, view1));
        } else if (view.getId() == binding.tvEndTime.getId()) {
            // The end can be chosen from the current start up to now. startTime is passed itself
            // as the lower bound.
            showDatePicker(endTime, startTime, Calendar.getInstance(), (date, view1) -> onEndDateSet(date, view1));
        } else if (view.getId() == binding.tvRangeType.getId()) {
            showTypePicker();
        } else if (view.getId() == binding.ivSearchIcon.getId() && TextUtils.isEmpty(binding.etSearch.getText())) {
            // 隐藏大搜索按钮
            ViewAnimator.setVisibleOrGone(binding.ivSearchIcon, false);
            // 显示文本框，并获取焦点
            ViewAnimator.setVisibleOrGone(binding.etSearch, true);
            binding.etSearch.requestFocus();
            // Focus and a click are applied before the keyboard is shown, so the keyboard opens
            // for the search field.
            binding.etSearch.performClick();
            // 并显示系统的软键盘
            BrowserLauncher.showKeyboard(this, binding.etSearch);
        }
    }

    @Override
    public void onDestroy() {
        // On pause, stop and destroy the presenter is notified before the activity's own teardown;
        // on start and resume it is notified after super, so it always sees the activity in its
        // current state.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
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
        presenter.onStop();
        super.onStop();
    }
}
