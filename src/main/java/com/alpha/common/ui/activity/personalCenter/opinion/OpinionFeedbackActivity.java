/*
 * Shows the user's feedback records in a paged, pull-to-refresh list, filtered by processing
 * status and a start/end time window. Every query calls presenter.loadFeedbackList with typeCode,
 * a page number, a page size of 20, the window formatted as yyyy-MM-dd HH:mm:ss and a load-more
 * flag. The presenter answers through onListLoaded, which replaces or appends the adapter contents
 * and clears the request flags. pageNumber, typeCode, startTime, endTime and the three flags are
 * shared state that each query path reads or resets. Tapping a record with an attachment previews
 * it, and the title view opens AddFeedbackActivity, whose RESULT_OK return reloads page one.
 */
package com.alpha.common.ui.activity.personalCenter.opinion;

import app.dialog.LoadMoreAdapter;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import option.OptionItem;
import option.OptionPicker;

import com.alpha.book.R;

import app.adapter.PersonalMessageAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeActivity;

import app.feedback.FeedbackListView;
import app.feedback.FeedbackListCallback;
import app.feedback.FeedbackListPresenter;

import com.alpha.origin.entity.personal.FeedbackRecord;

import app.commonbinding.RefreshListBinding3;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.listener.ItemClickListener;
import app.listener.EndlessScrollListener;

import app.util.DateUtils;
import app.util.ToastUtils;

import app.phonebind.PicturePreviewDialog;

/**
 * 反馈列表页面。
 * 支持按状态筛选、按时间范围查询、分页加载和查看反馈图片。
 */
public class OpinionFeedbackActivity extends ThemeActivity
        implements FeedbackListCallback, ItemClickListener, View.OnClickListener {

    private final int initialValue = 1;

    private RefreshListBinding3 binding;
    private FeedbackListView presenter;

    /**
     * Set only by fetchFirstPage and cleared in onListLoaded; it blocks a second pull-to-refresh
     * while the first is pending. The filter, date and load-more paths do not set it.
     */
    private boolean isRequesting = false;
    /**
     * Guards loadMore against overlapping next-page requests; it is cleared by any response in
     * onListLoaded.
     */
    private boolean isLoadingMore = false;
    /**
     * Stops loadMore from requesting further pages; fetchFirstPage resets it to false.
     */
    private boolean hasNoMore = false;

    private PersonalMessageAdapter adapter;
    /**
     * Wraps the record adapter and adds the footer whose loading view loadMore and onListLoaded
     * toggle.
     */
    private LoadMoreAdapter loadMoreAdapter;

    /**
     * One-based page last requested. Filter, date and refresh paths reset it to 1, and loadMore
     * increments it before requesting.
     */
    private int pageNumber = 1;
    /**
     * Both Calendars are changed in place by the date handlers and passed to showDatePicker as the
     * initial value and as range bounds.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * An empty string means all statuses, "01" processed and "00" unprocessed, as set in
     * onTypeSelected.
     */
    private String typeCode;

    /**
     * 初始化起始时间和结束时间，并同步到时间按钮文案。
     */
    private void initDateRange() {
        // The window runs from the DateUtils default start to now, with seconds normalised so that
        // whole minutes are covered.
        startTime = DateUtils.getDefaultStartTime();
        endTime = Calendar.getInstance();
        normalizeDateRange();
        // emptyText shows the start time and errorText the end time, to the minute; queries send
        // the full value with seconds.
        binding.emptyText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.errorText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * 初始化列表控件与分页加载监听。
     */
    private void setupRecyclerView() {
        pageNumber = 1;

        // Pull-to-refresh goes through refreshIfIdle, so it is ignored while a first-page request
        // is pending.
        binding.refreshLayout.setOnRefreshListener(this::refreshIfIdle);
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonalMessageAdapter();
        adapter.setClickListener(this);
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_footer, new RecyclerView.Adapter[]{adapter});
        binding.recyclerList.setAdapter(loadMoreAdapter);
        binding.recyclerList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_height)
                .build());
        // The listener's callback checks isLoadingMore, and loadMore checks it again together with
        // hasNoMore.
        binding.recyclerList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoadingMore) {
                    loadMore();
                }
            }
        });
    }

    /**
     * 显示反馈状态筛选选项框。
     */
    private void showTypeFilter() {
        // The option codes 3, 1 and 2 are mapped to typeCode values in onTypeSelected.
        OptionPicker picker = new OptionPicker(this);
        picker.setBackgroundColor(Color.WHITE);
        picker.setItemBackground(R.drawable.option_background);
        picker.setTextColor(ContextCompat.getColor(this, R.color.picker_text));

        picker.setOnOptionClickListener(this::onTypeSelected);

        List<OptionItem> data = new ArrayList<>();
        data.add(new OptionItem(3, getString(R.string.filterAll)));
        data.add(new OptionItem(1, getString(R.string.filterProcessed)));
        data.add(new OptionItem(2, getString(R.string.filterUnprocessed)));
        picker.setOptions(data);
        picker.setOutsideDismiss(false);
        // The picker drops down under the filter label it updates.
        picker.showAsDropDown(binding.loadingText);
    }

    /**
     * 触发刷新
     */
    private void refreshIfIdle() {
        if (!isRequesting) {
            fetchFirstPage();
        }
    }

    /**
     * 处理类型选项点击事件。
     */
    private void onTypeSelected(AdapterView view, View itemView, int position, long id, OptionItem item) {
        // Each case sets typeCode and the label, then reloads page one with the current window as
        // a replacing load; a code outside 1 to 3 only resets the page number.
        pageNumber = 1;
        switch (item.getCode()) {
            case 3:
                typeCode = "";
                binding.loadingText.setText(R.string.filterAll);
                presenter.loadFeedbackList(typeCode, pageNumber, 20,
                        DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
                break;
            case 1:
                typeCode = "01";
                binding.loadingText.setText(R.string.filterProcessed);
                presenter.loadFeedbackList(typeCode, pageNumber, 20,
                        DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
                break;
            case 2:
                typeCode = "00";
                binding.loadingText.setText(R.string.filterUnprocessed);
                presenter.loadFeedbackList(typeCode, pageNumber, 20,
                        DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
                break;
        }
    }

    /**
     * 处理开始时间选择事件。
     */
    private void onStartDateSelected(Date date, View view) {
        // A start later than the end is rejected with a toast and leaves the state unchanged.
        if (date.getTime() > endTime.getTimeInMillis()) {
            ToastUtils.showError(R.string.start_after_end, this);
            return;
        }
        pageNumber = 1;
        startTime.setTime(date);
        binding.emptyText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        presenter.loadFeedbackList(typeCode, pageNumber, 20,
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
    }

    /**
     * 处理结束时间选择事件。
     */
    private void onEndDateSelected(Date date, View view) {
        if (date.getTime() < startTime.getTimeInMillis()) {
            ToastUtils.showError(R.string.end_before_start, this);
            return;
        }
        pageNumber = 1;
        endTime.setTime(date);
        // Seconds are set to 59 so the chosen minute is fully included; for example, picking 18:30
        // queries up to 18:30:59.
        endTime.set(Calendar.SECOND, 59);
        binding.errorText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        presenter.loadFeedbackList(typeCode, pageNumber, 20,
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
    }

    /**
     * 加载下一页反馈数据。
     */
    private void loadMore() {
        // Returns while a next-page request is pending or after a response has set hasNoMore.
        if (isLoadingMore || hasNoMore) {
            return;
        }
        isLoadingMore = true;
        // The increment happens before the request, so from page 1 this asks for page 2.
        pageNumber++;
        presenter.loadFeedbackList(typeCode, pageNumber, 20,
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
        // The footer's loading view appears only when the list already has rows.
        loadMoreAdapter.setLoadingVisible(adapter.getItemCount() > 0);
    }

    /**
     * 请求第一页数据并重置分页状态信息。
     */
    private void fetchFirstPage() {
        if (isRequesting) {
            return;
        }
        pageNumber = 1;
        hasNoMore = false;
        isRequesting = true;
        // When both time labels are empty, the window is sent as two empty strings; otherwise both
        // formatted times are sent.
        if (TextUtils.isEmpty(binding.emptyText.getText().toString())
                && TextUtils.isEmpty(binding.errorText.getText().toString())) {
            presenter.loadFeedbackList(typeCode, pageNumber, 20, "", "", false);
        } else {
            presenter.loadFeedbackList(typeCode, pageNumber, 20,
                    DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
        }
    }

    /**
     * 规范化时间范围配置
     */
    private void normalizeDateRange() {
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * 显示日期选择器弹窗
     */
    private void showDatePicker(Calendar initial, Calendar minDate, Calendar maxDate,
            OnTimeSelectListener listener) {
        // This zeroes the seconds of the Calendar passed in, which is startTime or endTime itself,
        // before the picker opens.
        initial.set(Calendar.SECOND, 0);

        // The type flags show year, month, day, hour and minute but hide seconds; setRangDate
        // limits the choices to minDate through maxDate.
        TimePickerBuilder builder = new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(R.color.text_primary)
                .setSubmitColor(ContextCompat.getColor(this, R.color.pickerConfirm))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_text))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.picker_background))
                .setBgColor(ContextCompat.getColor(this, R.color.picker_background))
                .setDate(initial)
                .setRangDate(minDate, maxDate)
                .setLabel(
                        getString(R.string.label_year),
                        getString(R.string.label_month),
                        getString(R.string.label_day),
                        getString(R.string.label_hour),
                        getString(R.string.label_minute),
                        getString(R.string.label_second)
                )
                .isCenterLabel(true)
                .isDialog(false);

        builder.build().show();
    }

    /**
     * 回调：处理反馈列表加载结果。
     */
    @Override
    public void onListLoaded(int page, List<FeedbackRecord> list, boolean loadMore) {
        // Every response clears both request flags and stops the refresh spinner, whether it is a
        // first page or a next page.
        isRequesting = false;
        isLoadingMore = false;
        binding.refreshLayout.setRefreshing(false);

        // The footer is hidden when a next page arrives.
        if (loadMore) {
            loadMoreAdapter.setLoadingVisible(false);
        }

        hasNoMore = page <= pageNumber * 20;

        if (adapter != null) {
            // A first-page response replaces the rows, while a load-more response appends to them.
            if (!loadMore) {
                adapter.replaceAll(list);
            } else {
                adapter.appendAll(list);
            }
        }
    }

    /**
     * 处理列表项点击事件（查看图片）。
     */
    @Override
    public void onItemClick(int position) {
        // The position must be inside the adapter, and the record must have a non-empty attachment
        // before a preview opens.
        if (adapter != null && adapter.getItemCount() > position && position > -1
                && !TextUtils.isEmpty(adapter.getItem(position).getAttachment())) {
            PicturePreviewDialog dialog = PicturePreviewDialog.fromUrl(
                    adapter.getItem(position).getAttachment());
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.add(dialog, "pic_preview");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 接收 Activity 返回结果，判断是否需要刷新列表。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 1 is the feedback form opened from the title view; a successful submit
        // reloads page one with the current filter and window.
        if (requestCode == 1) {
            pageNumber = 1;
            presenter.loadFeedbackList(typeCode, 1, 20,
                    DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
        }
    }

    /**
     * 处理页面点击（返回、新建反馈、时间选择、筛选）。
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.titleText.getId()) {
            // Request code 1 ties the return to the reload in onActivityResult.
            startActivityForResultAnimated(new Intent(this, AddFeedbackActivity.class), 1);
        } else if (view.getId() == binding.emptyText.getId()) {
            // The start can be chosen from three months before now, with seconds zeroed, up to the
            // current end time.
            Calendar maxStart = Calendar.getInstance();
            maxStart.add(Calendar.MONTH, -3);
            maxStart.set(Calendar.SECOND, 0);
            showDatePicker(startTime, maxStart, endTime, this::onStartDateSelected);
        } else if (view.getId() == binding.errorText.getId()) {
            Calendar maxEnd = Calendar.getInstance();
            // The end can be chosen from the current start up to now.
            showDatePicker(endTime, startTime, maxEnd, this::onEndDateSelected);
        } else if (view.getId() == binding.loadingText.getId()) {
            showTypeFilter();
        }
    }

    /**
     * 初始化页面数据并拉起首屏反馈列表。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RefreshListBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.emptyText.setOnClickListener(this);
        binding.errorText.setOnClickListener(this);
        binding.loadingText.setOnClickListener(this);

        presenter = new FeedbackListPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // typeCode must be set before the first query, which sends it.
        typeCode = "";

        binding.loadingText.setText(R.string.filterAll);

        // initDateRange must run before the first query, which formats startTime and endTime.
        initDateRange();

        setupRecyclerView();

        // This first load calls the presenter directly, not through fetchFirstPage, so
        // isRequesting stays false.
        presenter.loadFeedbackList(typeCode, pageNumber, 20,
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"), false);
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before super in onDestroy, onPause and onStop, and started
        // after super in onStart and onResume.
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
