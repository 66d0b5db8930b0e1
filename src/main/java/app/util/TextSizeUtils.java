/*
 * Shrinks a TextView's font size, in dp, as its trimmed text gets longer, using one set of length
 * thresholds in four size presets. Each method takes the first band whose threshold the trimmed
 * length exceeds, from more than 13 down to more than 8. Empty or null text leaves the current
 * size untouched.
 */
package app.util;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextSizeUtils {

    /** 大号文字按长度自动缩小 */
    public static void fitTextSizeLarge(TextView textView, String str) {
        // Length is measured after trim, so surrounding spaces don't shrink the text; for example,
        // " 123456789012 " counts 12, exceeds 11 and gets 12dp.
        if (!TextUtils.isEmpty(str)) {
            if (str.trim().length() > 13) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.5f);
            } else if (str.trim().length() > 11) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            } else if (str.trim().length() > 10) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            } else if (str.trim().length() > 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            } else if (str.trim().length() > 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
            } else {
                // Eight characters or fewer get this preset's largest size, 14.5dp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
            }
        }
    }

    /** 小号文字按长度自动缩小 */
    public static void fitTextSizeSmall(TextView textView, String str) {
        // In this preset, lengths 10 to 13 all map to 10dp; 14 or more gives 9dp, exactly 9 gives
        // 11dp, and 8 or fewer gives 12dp.
        if (!TextUtils.isEmpty(str)) {
            if (str.trim().length() > 13) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
            } else if (str.trim().length() > 11) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else if (str.trim().length() > 10) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else if (str.trim().length() > 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else if (str.trim().length() > 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            }
        }
    }

    /** 中号文字按长度自动缩小 */
    public static void fitTextSizeMedium(TextView textView, String str) {
        // Matches fitTextSizeCompact except for the two shortest bands, which stop at 11.5dp and
        // 12dp instead of 12dp and 13dp.
        if (!TextUtils.isEmpty(str)) {
            if (str.trim().length() > 13) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
            } else if (str.trim().length() > 11) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else if (str.trim().length() > 10) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.5f);
            } else if (str.trim().length() > 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            } else if (str.trim().length() > 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.5f);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            }
        }
    }

    /** 文字按长度自动缩小 */
    public static void fitTextSizeCompact(TextView textView, String str) {
        // Same band edges as the others; for example, an 11-character string exceeds 10 but not 11
        // and gets 10.5dp.
        if (!TextUtils.isEmpty(str)) {
            if (str.trim().length() > 13) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
            } else if (str.trim().length() > 11) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            } else if (str.trim().length() > 10) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.5f);
            } else if (str.trim().length() > 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            } else if (str.trim().length() > 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            }
        }
    }


}
