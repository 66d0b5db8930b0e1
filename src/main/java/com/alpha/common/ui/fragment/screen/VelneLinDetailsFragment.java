/*
 * Shows a trade filter panel: a three-column grid of selectable trade types loaded by a record
 * presenter, plus start and end time cards that open a minute-precision picker. The two calendars
 * are shared state. Picker callbacks check and update them, and both the query click and
 * buildRequest read them, pinning seconds to 0 for the start and 59 for the end. Reset and query
 * clicks go to a TradeListener that the host sets. initView must run before any click or
 * buildRequest call, since it creates the calendars, adapter and presenter.
 */
package com.alpha.common.ui.fragment.screen;

import record.RecordPresenter;
import record.RecordView;
import record.RecordPresenterImpl;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.alpha.book.R;

import app.adapter.SelectableItemAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.homepage.SelectableItem;

import app.commonbinding.ProgressListBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.balance.request.TradeRecordPage;

import app.util.DateUtils;
import app.util.ToastUtils;

public class VelneLinDetailsFragment extends BaseBindingFragment<ProgressListBinding> implements RecordView, View.OnClickListener {

    /**
     * Created in initView and released in onDestroyView; it reports loaded items back through
     * onItemsLoaded.
     */
    private RecordPresenter dictPresenter;
    /**
     * Start of the chosen range; the pickers, the query click and buildRequest all read or mutate
     * this same instance, as with endCalendar below.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private SelectableItemAdapter tradeTypeAdapter;
    private TradeListener listener;
    /**
     * Becomes true on the first query click that reaches a listener, and only initView sets it
     * back to false; it decides whether buildRequest sends times.
     */
    private boolean filterApplied;

    @Override
    public ProgressListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return ProgressListBinding.inflate(inflater,container,false);
    }

    public void setListener(TradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemsLoaded(List<SelectableItem> content) {
        // An empty list still goes on to replace the adapter contents, so the grid is cleared as
        // well as the toast being shown.
        if (content.size() == 0) {
            ToastUtils.show(R.string.no_data,requireContext());
        }
        // The adapter is null only before initView assigns it.
        if (tradeTypeAdapter != null) {
            tradeTypeAdapter.replaceItems(content);
            tradeTypeAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void initView() {
        // All four views share onClick, which tells them apart by view id.
        binding.topCard.setOnClickListener(this);
        binding.bottomCard.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        dictPresenter = new RecordPresenterImpl(requireContext(),this);

        startCalendar = DateUtils.defaultStartCalendar();
        endCalendar = Calendar.getInstance();

        // Labels show minutes only; seconds are applied when a request is built.
        binding.timeText.setText(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.statusText.setText(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));

        filterApplied = false;

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(),3));
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_height)
                .build());
        tradeTypeAdapter = new SelectableItemAdapter();
        binding.recyclerView.setAdapter(tradeTypeAdapter);
        // The result comes back through onItemsLoaded, which fills the adapter attached just
        // above.
        dictPresenter.loadItems("YEB_TRADE_TYPE");
    }

    /**
     * Collects the values of checked items in adapter order; returns an empty list when nothing is
     * checked or the adapter has no items.
     */
    private List<String> getCheckedTradeTypes() {
        List<String> types = new ArrayList<>();
        List<SelectableItem> items = tradeTypeAdapter.getItems();
        if (items != null) {
            for (SelectableItem it : items) {
                if (it.isChecked()) {
                    types.add(it.getItemValue());
                }
            }
        }
        return types;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.topCard.getId()) {
            // The start may go back at most three months from the click, with seconds zeroed, and
            // never past the current end.
            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -3);
            minDate.set(Calendar.SECOND, 0);
            showTimePicker(startCalendar, minDate,
                    endCalendar, this::onStartPicked);

        }else if (v.getId() == binding.bottomCard.getId()) {
            // The end lies between the current start and the moment of the click, since
            // Calendar.getInstance() is taken fresh here.
            showTimePicker(endCalendar, startCalendar,
                    Calendar.getInstance(), this::onEndPicked);
        } else if (v.getId() == binding.titleText.getId()) {
            // Reset only notifies the listener; the calendars, checked items and filterApplied in
            // this fragment stay as they are.
            if (listener != null) {
                listener.onReset();
            }
        } else if (v.getId() == binding.subtitleText.getId()) {
            // With no listener the query click does nothing, and filterApplied is not set either.
            if (listener != null) {
                // Seconds are pinned so the range covers whole minutes: a start of 09:15 and an
                // end of 10:40 go out as 09:15:00 and 10:40:59.
                startCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.SECOND, 59);
                filterApplied= true;
                TradeRecordPage recordPage = new TradeRecordPage();
                recordPage.setTradeTypeArray(getCheckedTradeTypes());
                recordPage.setStartTime(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                recordPage.setEndTime(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                listener.onQuery(recordPage);
            }
        }
    }

    private void onStartPicked(Date date, View v) {
        // A start later than the end is rejected with a toast, and the calendar and label keep
        // their old values.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.show(R.string.start_after_end,requireContext());
            return;
        }
        startCalendar.setTime(date);
        binding.timeText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
    }

    private void onEndPicked(Date date, View v) {
        // An end before the start is rejected in the same way, leaving the end unchanged.
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.show(R.string.end_before_start,requireContext());
            return;
        }
        endCalendar.setTime(date);
        // The picker has no seconds column, so 59 makes the picked minute inclusive.
        endCalendar.set(Calendar.SECOND, 59);
        binding.statusText.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Opens a picker for year, month, day, hour and minute. The type flags hide the seconds
     * column, though its label is still set. It starts on selectedDate, is bounded by minDate and
     * maxDate, and hands the chosen Date to the callback.
     */
    private void showTimePicker(Calendar selectedDate, Calendar minDate,
                                Calendar maxDate, com.bigkoo.pickerview.listener.OnTimeSelectListener callback) {
        // This mutates the calendar passed in, which is startCalendar or endCalendar itself, so
        // opening a picker zeroes its seconds even if the user cancels; the query path sets them
        // again.
        selectedDate.set(Calendar.SECOND, 0);
        // 时间选择器
        new TimePickerBuilder(requireContext(), callback)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setCancelText(requireContext().getString(R.string.cancel))
                .setSubmitText(requireContext().getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.picker_title))
                .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.accent))
                .setCancelColor(ContextCompat.getColor(requireContext(), R.color.picker_cancel))
                .setTextColorCenter(ContextCompat.getColor(requireContext(),R.color.accent))
                .setBgColor(ContextCompat.getColor(requireContext(),R.color.picker_background))
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter created in initView.
        dictPresenter.onDestroy();
    }

    /**
     * Implemented by the host: onQuery receives the request built from this panel, and the reset
     * click raises onReset.
     */
    public interface TradeListener {
        void onQuery(TradeRecordPage request);
        void onReset();
    }

    /**
     * Builds a request for the host outside a click. Trade types always come from the current
     * checks. Times are sent only once a query click has set filterApplied; before that, both are
     * empty strings. The times reflect the calendars as they are now, even if they changed after
     * that query.
     */
    public TradeRecordPage buildRequest() {
        // The same second pinning as the query click, done before either branch.
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
        TradeRecordPage request = new TradeRecordPage();
        if (filterApplied) {
            request.setTradeTypeArray(getCheckedTradeTypes());
            request.setStartTime(DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            request.setEndTime(DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            request.setTradeTypeArray(getCheckedTradeTypes());
            request.setStartTime("");
            request.setEndTime("");
        }

        return request;
    }
}
