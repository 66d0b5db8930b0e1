/*
 * Shows a paged list of banker profit records for one room and lottery, filtered by a start and
 * end time. The time range comes from a preset dropdown or from two date pickers and is kept in
 * two Calendar fields. It is sent with the page number to the presenter created in initView. The
 * presenter answers through onListLoaded, which clears the in-flight flags, decides from the total
 * whether more pages exist, and either replaces or appends the adapter's items. Pull-to-refresh, a
 * new preset and a new picked time request page 1, while scrolling to the end asks for the next
 * page.
 */
package com.alpha.common.ui.fragment.banker;

import app.helper.ViewAnimator;

import app.dialog.LoadMoreAdapter;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import option.OptionItem;

import option.OptionPicker;

import com.alpha.book.R;

import app.adapter.BankerRecordAdapter;

import app.ui.VisibilityFragment;

import databinding.BankerRecordBinding;

import com.alpha.origin.entity.banker.BankerRecordPage;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.util.DateUtils;

import app.util.ToastUtils;

import app.listener.EndlessScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements RoomListListener so the presenter can report each page back through onListLoaded, and
 * View.OnClickListener for the start, end and range text fields.
 */
public class BankerRecordFragment2 extends VisibilityFragment<BankerRecordBinding> implements RoomListListener, View.OnClickListener {
    /**
     * Used both as the request page size and in onListLoaded to decide whether the last page has
     * been reached.
     */
    private static final int REQ_PAGE_SIZE = 20;

    /**
     * Created in initView; until then it is null, which requestRecords checks for.
     */
    public BetConfirmListener presenter;
    private BankerRecordAdapter adapter;
    /**
     * Wraps adapter with a load-more footer row; this wrapper, not adapter itself, is set on the
     * RecyclerView.
     */
    private LoadMoreAdapter footerAdapter;

    /**
     * Read from the "id" argument in onCreate; stays null when the fragment has no arguments.
     */
    private String roomId;
    /**
     * Read from the "targetId" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    private String lotteryId;
    /**
     * Mutated in place by the start picker and by showDatePicker, so any holder of this Calendar
     * sees the change.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Page numbers start at 1; loadNextPage increments it before requesting, and onListLoaded
     * multiplies it by the page size.
     */
    private int pageIndex=1;

    /**
     * Set only by requestRecords and cleared in onListLoaded, so a second pull-to-refresh is
     * ignored while one is in flight.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Set when the total shows every record has been fetched; loadNextPage stops while it is true.
     */
    private boolean noMoreData = false;

    /**
     * Restarts from page 1 for pull-to-refresh; it bails out if a refresh is still pending or
     * initView has not yet created the presenter.
     */
    private void requestRecords() {
        if (refreshing || presenter == null) {
            return;
        }
        pageIndex = 1;
        refreshing = true;
        noMoreData = false;
        presenter.onBetConfirm(
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                lotteryId, roomId, pageIndex, REQ_PAGE_SIZE, false);
    }

    /**
     * Must run before the first request in initView, because that request reads startTime and
     * endTime.
     */
    private void initDateRange() {
        binding.rangeText.setText(R.string.rangeToday);

        startTime = DateUtils.startOfToday();

        endTime = Calendar.getInstance();
        // Both Calendars must already be set here, since resetSeconds touches both.
        resetSeconds();
        // The fields show minutes only, while requests format the same Calendars with seconds.
        binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new BankerRecordAdapter();
        footerAdapter = new LoadMoreAdapter(R.layout.load_more_footer, adapter);
        binding.recyclerView.setAdapter(footerAdapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_height)
                .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                .build());
        // onLoadMore is also guarded inside loadNextPage, so the loadingMore check here only skips
        // the call earlier.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Builds the preset-range dropdown; the ids 1 to 6 given here are the ones onTypeSelected
     * switches on.
     */
    private void showTypeDialog() {
        OptionPicker picker = new OptionPicker(requireActivity());
        picker.setSelectedPosition(-1);
        picker.setBackground(R.drawable.popup_background);
        picker.setTextColor(ContextCompat.getColor(requireActivity(), R.color.popupText));
        picker.setOnItemSelectedListener(this::onTypeSelected);
        List<OptionItem> items = new ArrayList<>();
        items.add(new OptionItem(1, getString(R.string.rangeToday)));
        items.add(new OptionItem(2, getString(R.string.rangeThisWeek)));
        items.add(new OptionItem(3, getString(R.string.rangeThisMonth)));
        items.add(new OptionItem(4, getString(R.string.rangeLastMonth)));
        items.add(new OptionItem(5, getString(R.string.rangeLast7Days)));
        items.add(new OptionItem(6, getString(R.string.rangeYesterday)));
        picker.setItems(items);
        picker.setCyclic(false);
        picker.showAsDropDown(binding.rangeText);
    }

    private void onRefresh() {
        if (!refreshing) {
            requestRecords();
        }
    }

    /**
     * Each case sets the label and both Calendars, shows them, then requests page 1 as a fresh
     * list (isMore false). Seconds are rounded only after that request is sent, so the rounding
     * applies to later requests such as the next page; noMoreData is then cleared so scrolling can
     * load more again. Unknown ids change nothing.
     */
    private void onTypeSelected(AdapterView adapterView, View view, int i, long l, OptionItem optionItem) {
        switch (optionItem.id) {
            case 1:
                binding.rangeText.setText(R.string.rangeToday);
                startTime = DateUtils.startOfToday();
                binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                pageIndex = 1;
                // Page 1 is passed literally here, matching the pageIndex reset just above.
                presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        lotteryId, roomId, 1, REQ_PAGE_SIZE,
                        false);
                resetSeconds();
                noMoreData = false;
                break;
            case 2:
                binding.rangeText.setText(R.string.rangeThisWeek);
                startTime = DateUtils.startOfWeek();
                binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.endOfWeek();
                binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                pageIndex = 1;
                presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        lotteryId, roomId, 1, REQ_PAGE_SIZE,
                        false);
                resetSeconds();
                noMoreData = false;
                break;
            case 3:
                binding.rangeText.setText(R.string.rangeThisMonth);
                startTime = DateUtils.startOfMonth();
                binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                pageIndex = 1;
                presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        lotteryId, roomId, 1, REQ_PAGE_SIZE,
                        false);
                resetSeconds();
                noMoreData = false;
                break;
            case 4:
                binding.rangeText.setText(R.string.rangeLastMonth);
                startTime = DateUtils.startOfPreviousMonth();
                binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.endOfPreviousMonth();
                binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                pageIndex = 1;
                presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        lotteryId, roomId, 1, REQ_PAGE_SIZE,
                        false);
                resetSeconds();
                noMoreData = false;
                break;
            case 5:
                binding.rangeText.setText(R.string.rangeLast7Days);
                startTime = DateUtils.startOfLast7Days();
                binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = Calendar.getInstance();
                binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                pageIndex = 1;
                presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        lotteryId, roomId, 1, REQ_PAGE_SIZE,
                        false);
                resetSeconds();
                noMoreData = false;
                break;
            case 6:
                binding.rangeText.setText(R.string.rangeYesterday);
                startTime = DateUtils.startOfYesterday();
                binding.startTimeText.setText(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm"));
                endTime = DateUtils.endOfYesterday();
                binding.endTimeText.setText(DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm"));
                pageIndex = 1;
                presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                        lotteryId, roomId, 1, REQ_PAGE_SIZE,
                        false);
                resetSeconds();
                noMoreData = false;
                break;
            default:

                break;
        }
    }

    /**
     * Rejects a start later than the current end with a toast and keeps the old start; otherwise
     * it copies the date into startTime and reloads from page 1.
     */
    private void onStartDateSelected(Date date, View view) {
        long selectedTime = date.getTime();
        if (selectedTime > endTime.getTimeInMillis()) {
            ToastUtils.showToast(R.string.startAfterEndError, requireContext());
            return;
        }
        startTime.setTime(date);
        binding.startTimeText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        pageIndex = 1;
        presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                lotteryId, roomId, 1, REQ_PAGE_SIZE, false);
    }

    /**
     * Rejects an end earlier than the current start with a toast; otherwise it copies the date
     * into endTime and reloads from page 1.
     */
    private void onEndDateSelected(Date date, View view) {
        long selectedTime = date.getTime();
        if (selectedTime < startTime.getTimeInMillis()) {
            ToastUtils.showToast(R.string.endBeforeStartError, requireContext());
            return;
        }
        endTime.setTime(date);
        // Makes the chosen minute inclusive: picking 14:30 sends an end of 14:30:59.
        endTime.set(Calendar.SECOND, 59);
        binding.endTimeText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        pageIndex = 1;
        presenter.onBetConfirm(DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                lotteryId, roomId, 1, REQ_PAGE_SIZE, false);
    }

    /**
     * Requests the page after the current one as an append (isMore true); the flags stop
     * overlapping calls and calls past the last page.
     */
    private void loadNextPage() {
        if (loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;
        // Incremented before the request, so onListLoaded's end check uses the page just asked
        // for.
        pageIndex++;
        presenter.onBetConfirm(
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                lotteryId, roomId, pageIndex, REQ_PAGE_SIZE, true);
        // Shows the footer only when rows already exist; onListLoaded hides it again when the
        // appended page arrives.
        footerAdapter.setLoadEnabled(adapter.getItemCount() > 0);
    }

    // The range covers whole minutes: start at second 0, end at second 59.
    private void resetSeconds() {
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * Opens a year-to-minute picker (the seconds column is turned off) preset to calendar and
     * bounded by startDate and endDate; the chosen Date goes to listener.
     */
    private void showDatePicker(Calendar calendar, Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        // This changes the passed Calendar itself, so opening the end picker resets endTime's
        // seconds from 59 to 0 even if the picker is cancelled.
        calendar.set(Calendar.SECOND, 0);
        TimePickerBuilder builder = new TimePickerBuilder(requireActivity(), listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(ContextCompat.getColor(requireActivity(), R.color.pickerTitleBackground))
                .setSubmitColor(ContextCompat.getColor(requireActivity(), R.color.picker_submit))
                .setCancelColor(ContextCompat.getColor(requireActivity(), R.color.picker_cancel))
                .setTitleColor(ContextCompat.getColor(requireActivity(), R.color.picker_text))
                .setTextColorCenter(ContextCompat.getColor(requireActivity(), R.color.picker_text))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.label_year), getString(R.string.label_month), getString(R.string.label_day),
                        getString(R.string.label_hour), getString(R.string.label_minute), getString(R.string.label_second))
                .setDividerVisible(true)
                .isCenterLabel(false);
        builder.build().show();
    }

    /**
     * Called by the presenter for both fresh and appended pages; errors arrive here too as a count
     * of 0 with an empty list.
     */
    @Override
    public void onListLoaded(int count, List<BankerRecordPage.BankerProfitRecord> items, boolean append) {
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (append) {
            footerAdapter.setLoadEnabled(false);
        }
        // With 20 per page, a total of 45 leaves more data after page 2 (45 <= 40 is false) but
        // not after page 3 (45 <= 60). A count of 0 always ends paging.
        if (count <= pageIndex * REQ_PAGE_SIZE) {
            noMoreData = true;
        }
        // An empty page hides the list and shows a toast, and returns before the adapter is
        // touched, so old rows stay in it.
        if (items == null || items.size() <= 0) {
            ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
            ToastUtils.showToast(R.string.no_data, requireActivity());
            return;
        }
        ViewAnimator.setVisibleOrGone(binding.recyclerView, true);
        if (adapter == null) {
            return;
        }
        // Appended pages extend the list; a fresh page replaces everything shown before.
        if (append) {
            adapter.addAll(items);
        } else {
            adapter.replaceItems(items);
        }
    }


    @Override
    public BankerRecordBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BankerRecordBinding.inflate(inflater, container, false);
    }


    /**
     * Order matters: the presenter must exist and the range must be set before the first request,
     * and the adapter must exist before any answer reaches onListLoaded.
     */
    @Override
    public void initView() {
        binding.startTimeText.setOnClickListener(this);
        binding.endTimeText.setOnClickListener(this);
        binding.rangeText.setOnClickListener(this);
        pageIndex=1;
        presenter = new BankerRecordPresenter2(requireContext(), this);
        initRecyclerView();
        initDateRange();

        presenter.onBetConfirm(
                DateUtils.format(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"),
                lotteryId, roomId, pageIndex, REQ_PAGE_SIZE, false);
    }


    /**
     * Opening either picker clears noMoreData.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.startTimeText.getId()) {
            noMoreData = false;
            // The start picker allows times from three months back up to the current end.
            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -3);
            minDate.set(Calendar.SECOND, 0);
            showDatePicker(startTime, minDate, endTime, this::onStartDateSelected);
            return;
        }
        if (v.getId() == binding.endTimeText.getId()) {
            noMoreData = false;
            // The end picker allows times from the current start up to now.
            showDatePicker(endTime, startTime, Calendar.getInstance(), this::onEndDateSelected);
            return;
        }
        if (v.getId() == binding.rangeText.getId()) {
            showTypeDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getString("id");
            lotteryId = getArguments().getString("targetId");
        }
    }

    /**
     * Cancels pending requests and drops the presenter's view reference, so late responses cannot
     * reach the destroyed binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
