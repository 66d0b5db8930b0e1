package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

// Stand-in for Android-PickerView's TimePickerBuilder (not served by any registry): collects the
// options the app sets and builds a TimePickerView.
public class TimePickerBuilder {

    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /** Units shown after the year, month, day, hour, minute and second values. */
    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
            String label_hours, String label_mins, String label_seconds) {
        mPickerOptions.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    /** Colour of the selected date. */
    public TimePickerBuilder setDateColor(int dateColor) {
        mPickerOptions.textColorCenter = dateColor;
        return this;
    }

    /** Shows or hides the year, month and day wheels. */
    public TimePickerBuilder setDateVisible(boolean visible) {
        mPickerOptions.type = new boolean[]{visible, visible, visible,
                mPickerOptions.type[3], mPickerOptions.type[4], mPickerOptions.type[5]};
        return this;
    }

    /** Shows or hides the hour, minute and second wheels. */
    public TimePickerBuilder setWheelVisible(boolean visible) {
        mPickerOptions.type = new boolean[]{mPickerOptions.type[0], mPickerOptions.type[1],
                mPickerOptions.type[2], visible, visible, visible};
        return this;
    }

    /** Whether the wheels show the lunar calendar. */
    public TimePickerBuilder setLunar(boolean lunar) {
        // The flag is stored, but TimePickerView never reads it, so the wheels always show the
        // Gregorian calendar, where Android-PickerView switches to lunar dates.
        mPickerOptions.isLunarCalendar = lunar;
        return this;
    }

    /** The same text after every wheel's value. */
    public TimePickerBuilder setSuffix(String suffix) {
        mPickerOptions.labels = new String[]{suffix, suffix, suffix, suffix, suffix, suffix};
        return this;
    }

    /** Hidden dividers are drawn in a transparent colour. */
    public TimePickerBuilder setDividerVisible(boolean visible) {
        if (!visible) {
            mPickerOptions.dividerColor = Color.TRANSPARENT;
        }
        return this;
    }

    /** Without highlight the centre item takes the colour of the others. */
    public TimePickerBuilder setHighlight(boolean highlight) {
        if (!highlight) {
            mPickerOptions.textColorCenter = mPickerOptions.textColorOut;
        }
        return this;
    }

    /**
     * The flag is stored, but no wheel reads it, so each value carries its label, where
     * Android-PickerView with true shows the label only beside the centre item.
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /** The same as setRangDate. */
    public TimePickerBuilder setRange(Calendar startDate, Calendar endDate) {
        return setRangDate(startDate, endDate);
    }

    /** Whether the day wheel follows the month (and year) picked. */
    public TimePickerBuilder setLinkage(boolean linkage) {
        mPickerOptions.linkage = linkage;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
