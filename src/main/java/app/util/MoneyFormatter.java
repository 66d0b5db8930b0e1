/*
 * Turns doubles into fixed-scale plain decimal strings through BigDecimal, and parses text back
 * rounded to three places. Every formatting method ends in format(double, int, int). There,
 * BigDecimal.valueOf takes the double's shortest decimal string, so 2.675 rounds to 2.68 and not
 * to the 2.67 of its binary value. setScale then rounds, and toPlainString writes no exponent. NaN
 * and infinities never reach BigDecimal and come back as "NaN" or "Infinity". formatTrimmed and
 * parse build on this path, and the remaining public methods forward to format or newNumberFormat
 * under further names.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Money, odds and rate formatting.
 * Amounts are written without grouping and with a '.' decimal point, because callers store them in
 * preferences and parse them back with Double.parseDouble.
 */
public class MoneyFormatter {

    /** Money with two decimals, half up: 12.5 -> "12.50". */
    public static String format(double value) {
        // Half up rounds away from zero for negatives too, so -0.005 becomes "-0.01".
        return format(2, value);
    }

    /** Fixed number of decimals, half up: format(4, 1.23456) -> "1.2346". */
    public static String format(int scale, double value) {
        return format(value, scale, BigDecimal.ROUND_HALF_UP);
    }

    /** Fixed number of decimals with a BigDecimal rounding mode (1 = down, 4 = half up). */
    public static String format(double value, int scale, int roundingMode) {
        // Checked first because BigDecimal.valueOf throws NumberFormatException for NaN and
        // infinite values.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // no digits to round, e.g. after dividing by a zero rate
            return String.valueOf(value);
        }
        // RoundingMode.valueOf(int) accepts only the BigDecimal rounding constants and throws
        // IllegalArgumentException for any other int. A negative scale rounds to tens, hundreds
        // and so on: scale -1 turns 15 into "20".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    /** Up to {@code maxScale} decimals, trailing zeros dropped: 6.50 -> "6.5", 2.0 -> "2". */
    public static String formatTrimmed(double value, int maxScale) {
        // Rounds at maxScale before trimming, so trimming sees an already rounded value: 1.9804 at
        // 3 gives "1.980", then "1.98".
        String fixed = format(value, maxScale, BigDecimal.ROUND_HALF_UP);
        // The fixed string is parsed back only for finite values, since "NaN" is no BigDecimal.
        // stripTrailingZeros turns 20.0 into 2E+1, and toPlainString still writes it as "20".
        return Double.isNaN(value) || Double.isInfinite(value) ? fixed : new BigDecimal(fixed).stripTrailingZeros().toPlainString();
    }

    /** Parses a number and rounds it half up to three decimals, the precision odds are shown with. */
    public static double parse(String text) {
        // trim drops surrounding spaces, so " 1.9855 " gives 1.986. Grouped text such as "1,000"
        // throws NumberFormatException, and null throws NullPointerException.
        return new BigDecimal(text.trim()).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /** A number format for money and odds; callers set its digits and grouping. */
    public static NumberFormat newNumberFormat() {
        // Returns a new instance on every call, so one caller's digit and grouping settings never
        // reach another. The Simplified Chinese locale uses '.' as the decimal point, and grouping
        // with ',' is on by default.
        return NumberFormat.getNumberInstance(Locale.SIMPLIFIED_CHINESE);
    }

    public static String formatMoney(double value) {
        return format(value);
    }

    public static String formatMoney(double value, int scale, int roundingMode) {
        return format(value, scale, roundingMode);
    }

    public static String formatAmount(double value) {
        return format(value);
    }

    public static String formatAmount(double value, int scale, int roundingMode) {
        return format(value, scale, roundingMode);
    }

    public static String formatFixed(int scale, double value) {
        return format(scale, value);
    }

    public static String formatFixed(double value, int scale, int roundingMode) {
        return format(value, scale, roundingMode);
    }

    public static String formatRounded(double value, int scale, int roundingMode) {
        return format(value, scale, roundingMode);
    }

    public static String formatDecimal(double value, int scale, int roundingMode) {
        return format(value, scale, roundingMode);
    }

    public static String formatDecimals(int scale, double value) {
        return format(scale, value);
    }

    public static String formatWithScale(int scale, double value) {
        return format(scale, value);
    }

    public static String formatPlain(double value) {
        return format(value);
    }

    public static String formatBalance(double value) {
        return format(value);
    }

    /** The sign is left to the caller for positive values; negative ones keep their "-". */
    public static String formatSigned(double value) {
        // Goes through format(value), so 3 comes out as "3.00" with no '+', and -3 as "-3.00".
        return format(value);
    }

    public static String formatLocalAmount(float value) {
        // The float widens to double first, so 0.1f enters as 0.10000000149011612; at two places
        // it still reads "0.10".
        return format(value);
    }

    public static String formatInteger(int value) {
        // The int widens to double, so 7 becomes "7.00".
        return format(value);
    }

    /** A number held as text, as money: "3.456" -> "3.46". */
    public static String format(String text) {
        // Double.parseDouble accepts surrounding whitespace and exponents, then the value rounds
        // to two places: "1e3" gives "1000.00".
        return format(Double.parseDouble(text));
    }

    public static String formatText(String text) {
        return format(text);
    }

    /** Odds with up to three decimals: 1.980 -> "1.98". */
    public static String formatOdds(double value) {
        // 1.9995 rounds up to "2.000" at three places and shows as "2".
        return formatTrimmed(value, 3);
    }

    /** Exchange rates with up to four decimals: 6.5000 -> "6.5". */
    public static String formatRate(double value) {
        // 6.49995 rounds to "6.5000" at four places and trims to "6.5".
        return formatTrimmed(value, 4);
    }

    public static double parseAmount(String text) {
        return parse(text);
    }

    public static double toDecimal(String text) {
        return parse(text);
    }

    public static double toRoundedDouble(String text) {
        return parse(text);
    }

    public static NumberFormat createFormatter() {
        return newNumberFormat();
    }

    public static NumberFormat getNumberFormat() {
        return newNumberFormat();
    }

    public static NumberFormat numberFormat() {
        return newNumberFormat();
    }

    public static NumberFormat createNumberFormat() {
        return newNumberFormat();
    }
}
