package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's AxisBase (not served by any registry): the axis a label is asked for.
public abstract class AxisBase {
}
