/*
 * Pure formatting: the Context argument is not used, and zero prints as 0ms.
 */
package helper;

import android.content.Context;

/**
 * A line's measured delay as text: "85ms", or "--" while it is not measured (negative).
 */
public class TimeFormatter {

    public static String format(long delayMillis, Context context) {
        return delayMillis < 0 ? "--" : delayMillis + "ms";
    }
}
