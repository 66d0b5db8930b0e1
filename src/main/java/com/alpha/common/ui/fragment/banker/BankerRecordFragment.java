/*
 * Shows a paged list of betting records for one banker id and target id inside a start/end time
 * window. Pages of 20 are requested through the loader, and the results come back through
 * onRecordsLoaded. The window lives in startCalendar and endCalendar. The start and end labels
 * show it to the minute, the requests send it to the second, and the middle label opens a picker
 * of preset ranges. Every path that changes the window asks for page 1 with isLoadMore false, so
 * the result replaces the list. Scrolling to the end raises page and appends instead. onCreate
 * must read the arguments before initView sends the first request.
 */
package com.alpha.common.ui.fragment.banker;

import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import option.OptionItem;

import option.OptionPicker;

import resources.R;

import app.ui.VisibilityFragment;

import app.commonbinding.SectionListBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.adapter.BetRecordAdapter6;

import app.balance.request.BettingInfo;

import app.util.DateUtils;

import app.util.ToastUtils;

import app.listener.EndlessScrollListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BankerRecordFragment extends VisibilityFragment<SectionListBinding> implements BankerRecordListener, View.OnClickListener {

    /**
     * Created in initView and released in onDestroyView; every request in this class goes through
     * it.
     */
    public BankerRecordLoader loader;

    /**
     * bankerId and targetId are filled from the "id" and "targetId" arguments in onCreate; without
     * arguments bankerId stays empty and targetId stays null.
     */
    private String bankerId = "";
    /**
     * Never changes, and is always sent as the first loadRecords argument.
     */
    private final String keyword = "";
    private String targetId;

    /**
     * The last page requested, counted from 1; loadNextPage raises it before sending, and
     * onRecordsLoaded compares the total against page * 20.
     */
    private int page = 1;
    /**
     * refreshing blocks overlapping pull-to-refresh requests, loadingMore blocks overlapping
     * next-page requests, and lastPageReached stops paging once the total fits in the pages
     * already asked for; onRecordsLoaded clears or sets all three.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean lastPageReached = false;

    /**
     * The RecyclerView is given loadMoreAdapter, which wraps dataAdapter and adds the load-more
     * footer row.
     */
    private LoadMoreAdapter loadMoreAdapter;
    private BetRecordAdapter6 dataAdapter;

    /**
     * The filter cases replace these with new instances, while the date pickers, resetSeconds and
     * showDatePicker change them in place.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    @Override
    public SectionListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SectionListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.thirdText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);

        page = 1;
        // The presenter gets this fragment as its listener, so every response arrives in
        // onRecordsLoaded.
        loader = new BankerRecordPresenter(requireContext(), this);

        // setupRecyclerView must run before any response can arrive, so that dataAdapter exists.
        // initDefaultDates must run before the request below, because the request formats both
        // calendars.
        setupRecyclerView();
        initDefaultDates();

        // The first load asks for page 1 with 20 rows and isLoadMore false; refreshing is not set
        // here, so a pull during this load still sends a request.
        loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), targetId, bankerId, page, 20, false);
    }

    /**
     * 设置下拉刷新和列表
     */
    private void setupRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        dataAdapter = new BetRecordAdapter6();
        loadMoreAdapter = new LoadMoreAdapter(R.layout.item_load_more, dataAdapter);
        binding.listView.setAdapter(loadMoreAdapter);

        // 添加分割线
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider_vertical)
                .sizeResId(R.dimen.height_divider_1dp)
                .marginResId(R.dimen.margin_8dp, R.dimen.margin_8dp)
                .build());

        // The scroll listener can fire repeatedly near the end of the list; both this check and
        // the one in loadNextPage keep a single page request in flight.
        binding.listView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * 初始化默认日期
     */
    private void initDefaultDates() {
        binding.secondText.setText(R.string.rangeToday);
        // The default window runs from startOfToday to now; resetSeconds then zeroes the start
        // second and sets the end second to 59, so an end of 14:37:22 becomes 14:37:59.
        startCalendar = DateUtils.startOfToday();
        endCalendar = Calendar.getInstance();
        resetSeconds();

        // The labels use minute format, so the seconds set above show only in the request strings.
        binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * 时间筛选弹窗
     */
    private void showTimeFilterDialog() {
        OptionPicker picker = new OptionPicker(requireActivity());
        picker.setWidth(-1);
        picker.setBackgroundResource(R.drawable.bg_option_picker);
        picker.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent));
        // The lambda forwards every argument to onFilterSelected, which uses only optionItem.id.
        picker.setOnItemSelectListener((adapterView, view, i, l, optionItem) -> onFilterSelected(adapterView, view, i, l, optionItem));

        // The ids 1 to 6 must match the cases in onFilterSelected; any other id reaches the
        // default case and changes nothing.
        List<OptionItem> data = new ArrayList<>();
        data.add(new OptionItem(1, getString(R.string.rangeToday)));
        data.add(new OptionItem(2, getString(R.string.rangeYesterday)));
        data.add(new OptionItem(3, getString(R.string.desc_1day)));
        data.add(new OptionItem(4, getString(R.string.desc_3day)));
        data.add(new OptionItem(5, getString(R.string.desc_7day)));
        data.add(new OptionItem(6, getString(R.string.desc_15day)));
        picker.setItems(data);
        picker.setOutsideTouchable(false);
        picker.showAsDropDown(binding.secondText);
    }

    /**
     * 处理筛选项选中事件
     */
    private void onFilterSelected(AdapterView adapterView, View view, int i, long l, OptionItem optionItem) {
        // Each case replaces both calendars, updates the three labels and requests page 1 for the
        // new window. Only then does it trim the seconds and reset the paging state, so
        // resetSeconds affects only later requests such as a refresh or the next page.
        switch (optionItem.id) {
            case 1:
                binding.secondText.setText(R.string.rangeToday);
                startCalendar = DateUtils.startOfToday();
                binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = Calendar.getInstance();
                binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

                loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        targetId, bankerId, 1, 20, false);

                resetSeconds();
                // page returns to 1 so the next scroll asks for page 2, and clearing
                // lastPageReached lets paging resume in the new window.
                page = 1;
                lastPageReached = false;
                break;
            case 2:
                binding.secondText.setText(R.string.rangeYesterday);
                startCalendar = DateUtils.startOfYesterday();
                binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = DateUtils.endOfYesterday();
                binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

                loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        targetId, bankerId, 1, 20, false);

                resetSeconds();
                page = 1;
                lastPageReached = false;
                break;
            case 3:
                binding.secondText.setText(R.string.desc_1day);
                startCalendar = DateUtils.startOfThisWeek();
                binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = Calendar.getInstance();
                binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

                loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        targetId, bankerId, 1, 20, false);

                resetSeconds();
                page = 1;
                lastPageReached = false;
                break;
            case 4:
                binding.secondText.setText(R.string.desc_3day);
                startCalendar = DateUtils.startOfLastWeek();
                binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = DateUtils.endOfLastWeek();
                binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

                loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        targetId, bankerId, 1, 20, false);

                resetSeconds();
                page = 1;
                lastPageReached = false;
                break;
            case 5:
                binding.secondText.setText(R.string.desc_7day);
                startCalendar = DateUtils.startOfThisMonth();
                binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = Calendar.getInstance();
                binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

                loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        targetId, bankerId, 1, 20, false);

                resetSeconds();
                page = 1;
                lastPageReached = false;
                break;
            case 6:
                binding.secondText.setText(R.string.desc_15day);
                startCalendar = DateUtils.startOfLastMonth();
                binding.thirdText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                endCalendar = DateUtils.endOfLastMonth();
                binding.firstText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

                loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        targetId, bankerId, 1, 20, false);

                resetSeconds();
                page = 1;
                lastPageReached = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // thirdText is the start label, firstText the end label and secondText the preset-range
        // label.
        if (view.getId() == binding.thirdText.getId()) {
            // lastPageReached is cleared as soon as a picker opens, whether or not a date is then
            // confirmed.
            lastPageReached = false;
            // The start can be picked from three months before now, with the second set to 0, up
            // to the current end.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.add(Calendar.MONTH, -3);
            minCalendar.set(Calendar.SECOND, 0);
            showDatePicker(startCalendar, minCalendar, endCalendar, this::onStartDateSelected);
        } else if (view.getId() == binding.firstText.getId()) {
            lastPageReached = false;
            // The end can be picked from the current start up to the current time.
            showDatePicker(endCalendar, startCalendar, Calendar.getInstance(),
                    this::onEndDateSelected);
        } else if (view.getId() == binding.secondText.getId()) {
            showTimeFilterDialog();
        }
    }

    private void onRefresh() {
        if (!refreshing) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        // loader is null until initView runs.
        if (refreshing || loader == null) {
            return;
        }
        page = 1;
        // refreshing stays true until onRecordsLoaded clears it, so another pull in the meantime
        // sends nothing.
        refreshing = true;
        lastPageReached = false;
        loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), targetId, bankerId, page, 20, false);
    }

    private void onStartDateSelected(Date date, View view) {
        // A start later than the end is rejected with a toast and leaves the window as it was; a
        // start equal to the end is accepted.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.showMessage(R.string.begin_greater_than_end, requireContext());
        } else {
            // startCalendar is changed in place. The picker has no seconds column (see setType in
            // showDatePicker).
            startCalendar.setTime(date);
            binding.thirdText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));

            // page returns to 1; lastPageReached was already cleared in onClick when the picker
            // opened.
            page = 1;
            loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), targetId, bankerId, 1, 20, false);
        }
    }

    private void onEndDateSelected(Date date, View view) {
        // An end earlier than the start is rejected with a toast and leaves the window as it was.
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.showMessage(R.string.error, requireContext());
        } else {
            endCalendar.setTime(date);
            // The second is forced to 59 so the chosen minute counts in full; a pick of 18:45 is
            // sent as 18:45:59.
            endCalendar.set(Calendar.SECOND, 59);
            binding.firstText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));

            page = 1;
            loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), targetId, bankerId, 1, 20, false);
        }
    }

    private void loadNextPage() {
        // Once onRecordsLoaded sets lastPageReached, no further page is requested until a filter
        // or picker clears it.
        if (loadingMore || lastPageReached) {
            return;
        }
        loadingMore = true;
        // page is raised before sending, so after page 1 this requests page 2 with isLoadMore true
        // and the rows get appended.
        page += 1;
        loader.loadRecords(keyword, DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), targetId, bankerId, page, 20, true);
        // The footer shows only when the list already has rows; onRecordsLoaded hides it again
        // when a load-more response arrives.
        loadMoreAdapter.showLoadMore(dataAdapter.getItemCount() > 0);
    }

    // 开始时间秒数归零，结束时间秒数置为 59
    private void resetSeconds() {
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
    }

    private void showDatePicker(Calendar selectedDate, Calendar minDate, Calendar maxDate, OnTimeSelectListener listener) {
        // This zeroes the seconds of the calendar passed in, which is startCalendar or endCalendar
        // itself, and it happens even if the picker is then dismissed.
        selectedDate.set(Calendar.SECOND, 0);
        // The type array shows year, month, day, hour and minute and hides seconds; setRangDate
        // limits the choice to minDate through maxDate.
        TimePickerBuilder builder = new TimePickerBuilder(requireActivity(), listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(R.color.picker_title)
                .setDividerColor(ContextCompat.getColor(requireActivity(), R.color.picker_divider))
                .setBgColor(ContextCompat.getColor(requireActivity(), R.color.colorTextWhite))
                .setSubmitColor(ContextCompat.getColor(requireActivity(), R.color.old_red_color))
                .setCancelColor(ContextCompat.getColor(requireActivity(), R.color.old_red_color))
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day),
                        getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
                .isCenterLabel(true)
                .isDialog(false);

        builder.build().show();
    }

    // 加载投注记录信息
    @Override
    public void onRecordsLoaded(int total, List<BettingInfo> records, boolean isLoadMore) {
        // Both flags are cleared for every response, including the empty list that the presenter
        // sends on an error, so paging and refresh can start again.
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (isLoadMore) {
            loadMoreAdapter.showLoadMore(false);
        }
        // 总数不超过已请求的条数时视为最后一页
        if (total <= page * 20) {
            // With a total of 45, page 1 gives 45 <= 20 (false), page 2 gives 45 <= 40 (false),
            // and page 3 gives 45 <= 60 (true), so a fourth page is never requested.
            lastPageReached = true;
        }

        // A null or empty list hides the list view and shows a no-more-data toast, even for a
        // load-more response where earlier rows already exist.
        if (records != null) {
            if (records.size() > 0) {
                ViewAnimator.setVisibleOrGone(binding.listView, true);
                if (dataAdapter != null) {
                    // A load-more response is appended to the rows already shown; any other
                    // response replaces them.
                    if (isLoadMore) {
                        dataAdapter.addAll(records);
                    } else {
                        dataAdapter.replaceItems(records);
                    }
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.listView, false);
                ToastUtils.showMessage(R.string.no_more_data, requireActivity());
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.listView, false);
            ToastUtils.showMessage(R.string.no_more_data, requireActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null when a key is absent, so targetId or bankerId can be null here.
        if (getArguments() != null) {
            bankerId = getArguments().getString("id");
            targetId = getArguments().getString("targetId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loader is null if the view was never initialised; onDestroy disposes pending requests
        // and drops the listener.
        if (loader != null) {
            loader.onDestroy();
        }
    }
}
