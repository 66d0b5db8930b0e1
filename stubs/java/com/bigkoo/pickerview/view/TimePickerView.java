package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

// Stand-in for Android-PickerView's TimePickerView (not served by any registry): one wheel per
// shown field (year, month, day, hour, minute, second); returnData hands the chosen date, kept
// within the range, to the select listener.
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        int startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!pickerOptions.type[i]) {
                continue;
            }
            final String label = pickerOptions.labels[i] == null ? "" : pickerOptions.labels[i];
            NumberPicker wheel = addWheel();
            // Only the year wheel follows startDate and endDate, and the other wheels span their
            // whole ranges, where Android-PickerView also narrows the month, day and time wheels
            // at the ends of the range. A date past either end is instead clamped in returnData.
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setFormatter(value -> value + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
            wheels[i] = wheel;
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        updateDayWheel();
    }

    private void readWheels() {
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                selected.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        updateDayWheel();
        if (wheels[2] != null) {
            selected.set(Calendar.DAY_OF_MONTH, wheels[2].getValue());
        }
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void updateDayWheel() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void returnData() {
        readWheels();
        Calendar result = (Calendar) selected.clone();
        if (mPickerOptions.startDate != null && result.before(mPickerOptions.startDate)) {
            result.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && result.after(mPickerOptions.endDate)) {
            result.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(result.getTime(), clickView);
        }
    }
}
