/*
 * Builds a filter panel for recharge records: a three-column grid of recharge types loaded through
 * a RecordPresenter, plus start and end time cards that each open a minute-precision picker. The
 * start and end Calendar fields hold the range and are shared by the pickers, their callbacks and
 * the query builders, with the start's seconds set to 0 and the end's to 59. Confirm packs the
 * checked type values and the formatted times into a RechargeRecordQuery for the listener.
 * buildQuery gives the same query on demand, but leaves the times empty until confirm has been
 * pressed once. initView must run first, as it creates the presenter, adapter and calendars.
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

import app.balance.request.RechargeRecordQuery;

import app.util.DateUtils;
import app.util.ToastUtils;

/**
 * 类说明：充值记录筛选
 */
public class RechargeRecordFragment extends BaseBindingFragment<InsetsProgressListBinding> implements RecordView, View.OnClickListener {

    /**
     * Set up in initView and torn down in onDestroyView; loaded items come back via onItemsLoaded.
     */
    private RecordPresenter presenter;
    private Calendar startCalendar; // 开始时间
    private Calendar endCalendar;    // 结束时间
    /**
     * The checked cells of this adapter become the recharge type list of each query.
     */
    private SelectableItemAdapter adapter;
    /**
     * Stays null until setListener; without it, reset and confirm clicks have no effect.
     */
    private RechargeRecordListener listener;
    /**
     * Only the confirm button sets this to true, and only initView sets it to false; buildQuery
     * uses it to decide whether times are filled.
     */
    private boolean timeSelected; //是否选择了时间

    /**
     * The host's hook for the two buttons: confirm delivers a built query, and reset is a bare
     * signal.
     */
    public interface RechargeRecordListener {
        /**
         * 查询
         * @param cashRecordQuery 查询参数
         */
        void onSearch(RechargeRecordQuery cashRecordQuery);

        /**
         * 重置按钮
         */
        void onReset();
    }

    /**
     * Collects item values of checked cells in adapter order; the result is empty if nothing is
     * checked or no items are loaded, and the adapter must exist, which it does only after
     * initView.
     */
    private List<String> getCheckedTypes() {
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
        // A start that falls after the current end shows a toast, and the previous start and its
        // label are kept.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.errorStartAfterNow, requireContext());
        } else {
            startCalendar.setTime(date);
            // Only minutes are shown, matching what the picker lets the user choose.
            binding.labelThree.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 结束时间回调
     * 时间选择View
     */
    private void onEndDateSelected(Date date, View v) {
        // Rejects an end before the current start, so an accepted pick never leaves the range
        // inverted.
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.errorEndBeforeStart, requireContext());
        } else {
            endCalendar.setTime(date);
            // Makes the chosen minute inclusive: 08:15 is stored as 08:15:59.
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
        // The passed field itself is changed, so a cancelled end picker leaves endCalendar at :00
        // until confirm or buildQuery sets :59 again.
        calendar.set(Calendar.SECOND, 0); // 置秒为0
        // Year to minute wheels are shown and seconds are hidden; the wheels cannot leave
        // startDate..endDate, and outside taps do not close the dialog.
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
     * Returns the current filter without a click: types are always included, but times are empty
     * strings while timeSelected is still false.
     */
    public RechargeRecordQuery buildQuery() {
        startCalendar.set(Calendar.SECOND, 0); // 置秒为0
        // Repeated here since the end may still be at :00 after a cancelled picker.
        endCalendar.set(Calendar.SECOND, 59); // 置秒为59
        RechargeRecordQuery cashRecordQuery = new RechargeRecordQuery();
        if (timeSelected) {
            cashRecordQuery.setRechargeTypeArray(getCheckedTypes());
            // Example: a range of 07:00 to 21:30 becomes 07:00:00 and 21:30:59, with the date in
            // front of each.
            cashRecordQuery.setStartTime(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
            cashRecordQuery.setEndTime(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
        } else {
            cashRecordQuery.setRechargeTypeArray(getCheckedTypes());
            cashRecordQuery.setStartTime("");
            cashRecordQuery.setEndTime("");
        }
        return cashRecordQuery;
    }

    @Override
    public InsetsProgressListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return InsetsProgressListBinding.inflate(inflater, parent, false);
    }

    public void setListener(RechargeRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemsLoaded(List<SelectableItem> list) {
        // The empty case still falls through to the adapter update, so stale items are cleared
        // too; a null list is not handled.
        if (list.size() == 0) {
            ToastUtils.showToast(R.string.emptyListHint, requireContext());
        }
        // A list that arrives before initView has created the adapter is ignored.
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
        // This fragment is the presenter's view, so its loaded items arrive back in onItemsLoaded.
        presenter = new RecordPresenterImpl(requireContext(), this);
        // The cards show these two defaults until the user picks a time.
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

        // Kept after the adapter is attached so the loaded items have a target; the string selects
        // which list the presenter fetches.
        presenter.loadItems("RECHARGE_TYPE"); // 加载数据
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id across the two cards and two buttons.
        if (v.getId() == binding.cardOne.getId()) {
            Calendar minimumStartTime = Calendar.getInstance();
            // The earliest selectable start is three months before now, and the latest is the
            // current end.
            minimumStartTime.add(Calendar.MONTH, -3);
            minimumStartTime.set(Calendar.SECOND, 0);
            showDatePicker(startCalendar, minimumStartTime, endCalendar, this::onStartDateSelected);
        } else if (v.getId() == binding.cardTwo.getId()) {
            // The end may range from the current start to the moment of this click.
            showDatePicker(endCalendar, startCalendar, Calendar.getInstance(), this::onEndDateSelected);
        } else if (v.getId() == binding.buttonReset.getId()) {
            // Only the listener is told; nothing in this fragment is reset here.
            if (listener != null) {
                listener.onReset();
            }
        } else if (v.getId() == binding.buttonConfirm.getId()) { // 查询
            if (listener != null) {
                startCalendar.set(Calendar.SECOND, 0); // 置秒为0
                endCalendar.set(Calendar.SECOND, 59); // 置秒为59
                // Once set, buildQuery will carry the chosen times as well.
                timeSelected = true;
                RechargeRecordQuery query = new RechargeRecordQuery();
                query.setRechargeTypeArray(getCheckedTypes());
                query.setStartTime(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                query.setEndTime(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                listener.onSearch(query);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter after the base class has handled the view teardown.
        presenter.onDestroy();
    }

}
