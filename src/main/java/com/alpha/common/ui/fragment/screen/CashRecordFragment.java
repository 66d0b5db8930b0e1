/*
 * Builds a filter panel for cash records: a three-column grid of selectable status items loaded
 * through a RecordPresenter, plus start and end time cards that each open a minute-precision
 * picker. The two Calendar fields hold the chosen range and are shared by the pickers, their
 * callbacks and the query builders, which set the start's seconds to 0 and the end's to 59.
 * Confirm packs the checked item values and the formatted times into a CashRecordQuery for the
 * listener. buildQuery gives the same query on demand, but with empty times until confirm has been
 * pressed once. initView must run before anything else, since it creates the presenter, adapter
 * and calendars.
 */
package com.alpha.common.ui.fragment.screen;

import record.RecordPresenter;
import record.RecordPresenterImpl;
import record.RecordView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alpha.book.R;

import app.adapter.SelectableItemAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.homepage.SelectableItem;

import app.commonbinding.InsetsProgressListBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.balance.request.CashRecordQuery;

import app.util.DateUtils;
import app.util.ToastUtils;

/**
 * 类说明：现金流水筛选
 *
 */
public class CashRecordFragment extends BaseBindingFragment<InsetsProgressListBinding> implements RecordView, View.OnClickListener {

    /**
     * Created in initView and released in onDestroyView; its results come back through
     * onItemsLoaded.
     */
    private RecordPresenter presenter;
    private Calendar startCalendar; // 开始时间
    private Calendar endCalendar;    // 结束时间
    /**
     * Its checked entries supply the status values of every query built here.
     */
    private SelectableItemAdapter adapter;
    /**
     * Null until setListener is called; while null, the reset and confirm buttons do nothing.
     */
    private CashRecordListener listener;
    /**
     * Set to true only by the confirm button and to false only in initView; buildQuery reads it to
     * choose between the picked range and empty times.
     */
    private boolean timeSelected; //是否选择了时间

    /**
     * Implemented by the host: confirm hands over a filled query, while reset carries nothing and
     * changes nothing in this fragment.
     */
    public interface CashRecordListener {
        /**
         * 查询
         * @param cashRecordQuery 查询参数
         */
        void onSearch(CashRecordQuery cashRecordQuery);

        /**
         * 重置按钮
         */
        void onReset();
    }

    /**
     * Returns the values of checked items in adapter order, or an empty list when nothing is
     * checked or the adapter has no items; the adapter must already exist, so call this only after
     * initView.
     */
    private List<String> getCheckedStatuses() {
        List<String> list = new ArrayList<>();
        List<SelectableItem> items = adapter.getItems();
        if (items != null) {
            for (SelectableItem item : items) {
                if (item.isChecked()) {
                    list.add(item.getItemValue());
                }
            }
        }
        return list;
    }

    /**
     * 开始时间回调
     *
     * @param date 时间
     * @param v    时间选择View
     */
    private void onStartDateSelected(Date date, View v) {
        // A start later than the current end is refused with a toast, and both the calendar and
        // its label stay as they were.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.errorStartAfterNow, requireContext());
        } else {
            startCalendar.setTime(date);
            // The label leaves out seconds because the picker does not offer them.
            binding.labelThree.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 结束时间回调
     * 时间选择View
     */
    private void onEndDateSelected(Date date, View v) {
        // The mirror of the start check, so start <= end holds after every accepted pick.
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.errorEndBeforeStart, requireContext());
        } else {
            endCalendar.setTime(date);
            // Makes the whole chosen minute count: a pick of 14:30 is kept as 14:30:59.
            endCalendar.set(Calendar.SECOND, 59); //将秒置为59
            binding.labelFour.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 显示时间选择器
     * @param calendar 当前选中的时间
     * @param startDate 可选的开始时间
     * @param endDate 可选的结束时间
     * @param listener 时间选择回调
     */
    private void showDatePicker(Calendar calendar, Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        // This changes the caller's own field; if it is endCalendar and the picker is cancelled,
        // the end stays at :00 until confirm or buildQuery puts :59 back.
        calendar.set(Calendar.SECOND, 0); // 置秒为0
        // The type flags show year, month, day, hour and minute and hide seconds; the range limits
        // how far the wheels can scroll, and tapping outside does not close the dialog.
        TimePickerBuilder builder = new TimePickerBuilder(requireContext(), listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setCancelText(requireContext().getString(R.string.cancelText))
                .setSubmitText(requireContext().getString(R.string.submitText))
                .setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setBgColor(ContextCompat.getColor(requireContext(), R.color.picker_background))
                .setTitleColor(ContextCompat.getColor(requireContext(), R.color.titleColor))
                .setCancelColor(ContextCompat.getColor(requireContext(), R.color.cancelColor))
                .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.submitColor))
                .setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.submitColor))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.yearLabel), getString(R.string.monthLabel), getString(R.string.dayLabel), getString(R.string.hourLabel),
                        getString(R.string.minuteLabel), getString(R.string.secondLabel))
                .isDialog(true)
                .setOutSideCancelable(false);
        builder.build().show();
    }

    /**
     * Lets a caller read the current filter: statuses are always filled, but start and end stay
     * empty strings until confirm has set timeSelected.
     */
    public CashRecordQuery buildQuery() {
        startCalendar.set(Calendar.SECOND, 0); // 置秒为0
        // Applied again here because a cancelled end picker leaves endCalendar at :00.
        endCalendar.set(Calendar.SECOND, 59); // 置秒为59
        CashRecordQuery cashRecordQuery = new CashRecordQuery();
        if (timeSelected) {
            cashRecordQuery.setStatusArray(getCheckedStatuses());
            // Example: a start of 09:05 and an end of 18:40 are sent as 09:05:00 and 18:40:59,
            // each with its date in front.
            cashRecordQuery.setStartTime(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
            cashRecordQuery.setEndTime(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
        } else {
            cashRecordQuery.setStatusArray(getCheckedStatuses());
            cashRecordQuery.setStartTime("");
            cashRecordQuery.setEndTime("");
        }
        return cashRecordQuery;
    }

    @Override
    public InsetsProgressListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return InsetsProgressListBinding.inflate(inflater, parent, false);
    }

    public void setListener(CashRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemsLoaded(List<SelectableItem> list) {
        // An empty result still goes on to the adapter below, so the old grid is cleared as well
        // as the toast being shown; the list must not be null.
        if (list.size() == 0) {
            ToastUtils.showToast(R.string.emptyListHint, requireContext());
        }
        // The adapter is created in initView; a result that arrives while it is unset is dropped.
        if (adapter != null) {
            adapter.replaceItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        binding.cardOne.setOnClickListener(this);
        binding.cardTwo.setOnClickListener(this);
        binding.buttonReset.setOnClickListener(this);
        binding.buttonConfirm.setOnClickListener(this);
        // The presenter gets this fragment as its view, so its results return through
        // onItemsLoaded.
        presenter = new RecordPresenterImpl(requireContext(), this);
        // Both defaults are written to the time cards before any pick is made.
        startCalendar = DateUtils.getCalendar();
        endCalendar = Calendar.getInstance(); // 当前时间
        endCalendar.set(Calendar.SECOND, 59); // 置秒为默认为59
        binding.labelThree.setText(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm"));
        binding.labelFour.setText(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm"));
        timeSelected = false; //是否选择了时间
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_size)
                .build();
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new SelectableItemAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Runs last so the adapter it fills is already attached; the string chooses which item set
        // the presenter loads.
        presenter.loadItems("TAKE_FEE"); // 加载数据
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; views other than these four are ignored.
        if (v.getId() == binding.cardOne.getId()) {
            Calendar minimumStartTime = Calendar.getInstance();
            // The start can be picked from three months before now up to the current end.
            minimumStartTime.add(Calendar.MONTH, -3);
            minimumStartTime.set(Calendar.SECOND, 0);
            showDatePicker(startCalendar, minimumStartTime, endCalendar, this::onStartDateSelected);
        } else if (v.getId() == binding.cardTwo.getId()) {
            // The end can be picked from the current start up to now, where now is taken at click
            // time.
            showDatePicker(endCalendar, startCalendar, Calendar.getInstance(), this::onEndDateSelected);
        } else if (v.getId() == binding.buttonReset.getId()) {
            // Reset only notifies the listener; the calendars, labels and checked items here stay
            // as they are.
            if (listener != null) {
                listener.onReset();
            }
        } else if (v.getId() == binding.buttonConfirm.getId()) { // 查询
            if (listener != null) {
                startCalendar.set(Calendar.SECOND, 0); // 置秒为0
                endCalendar.set(Calendar.SECOND, 59); // 置秒为59
                // From here on, buildQuery also sends the time range.
                timeSelected = true;
                CashRecordQuery query = new CashRecordQuery();
                query.setStatusArray(getCheckedStatuses());
                query.setStartTime(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                query.setEndTime(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                listener.onSearch(query);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so the presenter is released together with the view.
        presenter.onDestroy();
    }

}
