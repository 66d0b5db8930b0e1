/*
 * Holds two static string helpers and cannot be instantiated.
 */
package common;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * String helpers of the data-report code.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Only null or zero length counts as empty; a string of spaces does not.
        return text == null || text.length() == 0;
    }

    /** The throwable's stack trace as text. */
    public static String throwableToString(Throwable throwable) {
        if (throwable == null) {
            // A null throwable gives an empty result instead of a trace.
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
