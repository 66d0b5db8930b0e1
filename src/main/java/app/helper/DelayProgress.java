/*
 * Maps a delay in milliseconds to a bar colour and a count of lit bars, returned as a two-element
 * int array.
 */
package app.helper;

import android.graphics.Color;

/**
 * A line's measured delay as signal bars for DelayView: {bar color, lit bars out of 4}.
 * Unmeasured (negative) lines show no lit bars.
 */
public class DelayProgress {

    static final int GOOD = Color.parseColor("#4CAF50");
    static final int FAIR = Color.parseColor("#FF9800");
    static final int POOR = Color.parseColor("#F44336");
    static final int NONE = Color.parseColor("#BDBDBD");

    /**
     * Each bound is inclusive: 200 gives GOOD with 4 bars, 350 gives GOOD with 3, 800 gives FAIR
     * with 2, and 1001 or more gives POOR with 1. Only a negative delay gives 0 bars.
     */
    public static int[] compute(long delayMillis) {
        if (delayMillis < 0) {
            return new int[]{NONE, 0};
        } else if (delayMillis <= 200) {
            return new int[]{GOOD, 4};
        } else if (delayMillis <= 500) {
            return new int[]{GOOD, 3};
        } else if (delayMillis <= 1000) {
            return new int[]{FAIR, 2};
        }
        return new int[]{POOR, 1};
    }
}
