package app.wallet;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Supplies axis labels by cycling through a fixed array of strings, indexed by the axis value.
 */
public class CyclicStringSource implements IAxisValueFormatter {

    private String[] values;

    public CyclicStringSource(String[] values) {
        this.values = values;
    }

    // Labels repeat once the value runs past the end of the array.
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated toward zero before the modulo, so 7.9 with 3 values gives index
        // 1; a negative value gives a negative index and throws, and an empty array divides by
        // zero.
        return values[(int)value % values.length];
    }
}
