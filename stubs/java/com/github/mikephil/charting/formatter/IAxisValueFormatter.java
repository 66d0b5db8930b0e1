package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

// Stand-in for MPAndroidChart's IAxisValueFormatter (not served by any registry).
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
