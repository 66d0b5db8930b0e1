/*
 * Builds the trade filter panel: a three-column grid of trade types loaded through a
 * RecordPresenter and two time cards that open a minute-precision picker. One start and one end
 * Calendar are shared by the pickers, callbacks and query builders, and every query step sets
 * their seconds to :00 and :59. Confirm sends one of two request shapes depending on timeSelected:
 * a TradeTypePageRequest with formatted time strings while it is false, or a TradeTimePage with
 * millisecond timestamps after applyTimeFilter(true). buildTradeQuery and applyTimeFilter let the
 * host read the filter directly, and applyTimeFilter(true) also hides the type list. initView must
 * run first, as it creates the presenter, adapter and calendars.
 */
package com.alpha.common.ui.fragment.screen;

import record.RecordPresenter;
import record.RecordPresenterImpl;
import record.RecordView;

import app.helper.ViewAnimator;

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

import app.balance.request.TradeTypePageRequest;
import app.balance.request.TradeTimePage;

import app.util.DateUtils;
import app.util.ToastUtils;

public class ScreenFragment extends BaseBindingFragment<InsetsProgressListBinding> implements RecordView, View.OnClickListener {

    /**
     * Created in initView and released in onDestroyView; it answers through onItemsLoaded.
     */
    private RecordPresenter presenter;
    private Calendar startCalendar; // 开始时间
    private Calendar endCalendar;    // 结束时间
    /**
     * Its checked cells provide the trade type list for both request shapes.
     */
    private SelectableItemAdapter adapter;
    /**
     * Null until setListener; in that state, reset and confirm do nothing.
     */
    private ScreenListener listener;
    /**
     * Changed only by applyTimeFilter and not reset in initView; it decides which listener method
     * confirm calls.
     */
    private boolean timeSelected = false; //是否选择了时间

    /**
     * Two query callbacks because confirm produces two request types, one with formatted strings
     * and one with millisecond values.
     */
    public interface ScreenListener {
        /**
         * 查询（时间为格式化字符串）
         */
        void onTradeQuery(TradeTypePageRequest query);

        /**
         * 查询（时间为毫秒时间戳）
         */
        void onAccountQuery(TradeTimePage query);

        /**
         * 重置按钮
         */
        void onReset();
    }

    /**
     * Returns checked item values in adapter order, or an empty list; it needs the adapter from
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
        // A start after the current end is refused with a toast, and the old start and label stay
        // in place.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.errorStartAfterNow, requireContext());
        } else {
            startCalendar.setTime(date);
            // Seconds are left off the label, just as the picker leaves them off.
            binding.labelThree.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 结束时间回调
     * 时间选择View
     */
    private void onEndDateSelected(Date date, View v) {
        // Refuses an end earlier than the start, so start <= end holds after each accepted pick.
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.showToast(R.string.errorEndBeforeStart, requireContext());
        } else {
            endCalendar.setTime(date);
            // The picked minute becomes inclusive: 22:10 is stored as 22:10:59.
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
        // The caller's field is changed in place, so a cancelled end picker leaves endCalendar at
        // :00 until a query step sets :59 again.
        calendar.set(Calendar.SECOND, 0); // 置秒为0
        // Wheels run from year to minute with seconds hidden, scrolling is limited to
        // startDate..endDate, and outside taps do not close it.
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

    //筛选查询（时间为格式化字符串）
    public TradeTypePageRequest buildTradeQuery() {
        // These two lines matter here because initView does not give endCalendar :59 seconds and a
        // cancelled picker may have cleared them.
        startCalendar.set(Calendar.SECOND, 0); // 置秒为0
        endCalendar.set(Calendar.SECOND, 59); // 置秒为59
        TradeTypePageRequest request = new TradeTypePageRequest();
        // Unlike applyTimeFilter, this always sends both times, whatever timeSelected holds.
        request.setTradeTypeArray(getCheckedTypes());
        request.setStartTime(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
        // Example: 06:45 to 23:00 is sent as 06:45:00 and 23:00:59, each after its date.
        request.setEndTime(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
        return request;
    }

    //筛选查询（时间为毫秒时间戳），带时间时隐藏类型列表
    public TradeTimePage applyTimeFilter(boolean hasTradeTime) {
        // Stored first so later confirm clicks use the timestamp request and onAccountQuery.
        timeSelected = hasTradeTime;
        startCalendar.set(Calendar.SECOND, 0); // 置秒为0
        endCalendar.set(Calendar.SECOND, 59); // 置秒为59
        TradeTimePage cashRecordQuery = new TradeTimePage();
        // Types are always filled; with a false flag the start and end are never set on this
        // object and the views keep their visibility.
        cashRecordQuery.setTradeTypeArray(getCheckedTypes());
        if (hasTradeTime) {
            // Epoch milliseconds taken from the same normalised calendars, so the end includes its
            // full last minute.
            cashRecordQuery.setStartTime(startCalendar.getTimeInMillis());
            cashRecordQuery.setEndTime(endCalendar.getTimeInMillis());

            // Hides the type heading and grid.
            ViewAnimator.setVisibleOrGone(binding.labelSix, false);
            ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
        }
        return cashRecordQuery;
    }

    @Override
    public InsetsProgressListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return InsetsProgressListBinding.inflate(inflater, parent, false);
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemsLoaded(List<SelectableItem> list) {
        // The empty list still replaces the adapter's items below, clearing any earlier grid; a
        // null list is not handled.
        if (list.size() == 0) {
            ToastUtils.showToast(R.string.emptyListHint, requireContext());
        }
        // A result arriving while the adapter is not yet created is dropped.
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
        // The presenter reports back to this fragment through onItemsLoaded.
        presenter = new RecordPresenterImpl(requireContext(), this);
        startCalendar = DateUtils.getCalendar();
        // Seconds are not set to :59 here; only the labels use this value before a query sets it.
        endCalendar = Calendar.getInstance(); // 当前时间
        binding.labelThree.setText(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm"));
        binding.labelFour.setText(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm"));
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

        // Runs after the adapter is attached so the loaded types have a target; the string chooses
        // which list is loaded.
        presenter.loadItems("TRADE_TYPE"); // 加载数据
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; any other view is ignored.
        if (v.getId() == binding.cardOne.getId()) {
            Calendar minimumStartTime = Calendar.getInstance();
            // The start may be picked from three months before now up to the current end.
            minimumStartTime.add(Calendar.MONTH, -3);
            minimumStartTime.set(Calendar.SECOND, 0);
            showDatePicker(startCalendar, minimumStartTime, endCalendar, this::onStartDateSelected);
        } else if (v.getId() == binding.cardTwo.getId()) {
            // The end may range from the current start to the moment of this click.
            showDatePicker(endCalendar, startCalendar, Calendar.getInstance(), this::onEndDateSelected);
        } else if (v.getId() == binding.buttonReset.getId()) {
            // Only notifies the host; calendars, labels, checks and timeSelected are left
            // unchanged.
            if (listener != null) {
                listener.onReset();
            }
        } else if (v.getId() == binding.buttonConfirm.getId()) { // 确定
            if (listener != null) {
                startCalendar.set(Calendar.SECOND, 0); // 置秒为0
                endCalendar.set(Calendar.SECOND, 59); // 置秒为59
                // While no time filter has been applied, confirm sends the same shape as
                // buildTradeQuery.
                if (!timeSelected) {
                    TradeTypePageRequest request = new TradeTypePageRequest();
                    request.setTradeTypeArray(getCheckedTypes());
                    request.setStartTime(DateUtils.format(startCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                    request.setEndTime(DateUtils.format(endCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
                    listener.onTradeQuery(request);
                } else {
                    // After applyTimeFilter(true), confirm sends timestamps with the same values
                    // applyTimeFilter would give.
                    TradeTimePage cashRecordQuery = new TradeTimePage();
                    cashRecordQuery.setTradeTypeArray(getCheckedTypes());
                    cashRecordQuery.setStartTime(startCalendar.getTimeInMillis());
                    cashRecordQuery.setEndTime(endCalendar.getTimeInMillis());
                    listener.onAccountQuery(cashRecordQuery);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter once the base class has torn down the view.
        presenter.onDestroy();
    }

}
