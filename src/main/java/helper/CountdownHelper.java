/*
 * Stateless pass-through; the array comes straight from DelayProgress.compute, unchanged.
 */
package helper;

import app.helper.DelayProgress;

/**
 * The home page's name for DelayProgress.compute: a line delay as {bar color, lit bars}.
 */
public class CountdownHelper {

    public static int[] calculate(long delayMillis) {
        return DelayProgress.compute(delayMillis);
    }
}
