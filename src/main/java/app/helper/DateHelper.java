/*
 * Static date helpers built on Date, Calendar and SimpleDateFormat: millisecond arithmetic on
 * timestamps, whole-day differences, pattern formatting that swallows failures, and readers of the
 * current local calendar fields.
 */
package app.helper;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so its
     * value indexes the array directly.
     */
    static final String[] weekdayNames = {"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static Date addDays(Long timestamp, long days) {
        Date result;
        try {
            // Each day is 86,400,000 ms. A null timestamp fails unboxing here, and the catch then
            // returns null.
            long time = timestamp + days * 24 * 60 * 60 * 1000;
            result = new Date(time);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static String formatDate(Date date, String format) {
        DateFormat formatter = new SimpleDateFormat(format);
        String result = "";
        try {
            result = formatter.format(date);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Returns date2 minus date1 in whole days, truncated toward zero. With date1 at 0 and date2 at
     * 129,600,000 (1.5 days) the result is 1; swapped, it is -1.
     */
    public static long daysBetween(long date1, long date2) {
        Date d1 = new Date(date2);
        Date d2 = new Date(date1);
        long diff = d1.getTime() - d2.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        return days;
    }

    /**
     * 两个时间戳相隔的天数（同 daysBetween）
     */
    public static long dayDifNum(long date1, long date2) {
        return daysBetween(date1, date2);
    }

    /**
     * 时间戳按格式转为日期文本（同 formatTimestamp）
     */
    public static String timeToDay(long timestamp, String pattern) {
        return formatTimestamp(timestamp, pattern);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so January becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getCurrentWeekday() {
        return weekdayNames[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        String dateStr;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            dateStr = formatter.format(new Date(timestamp));
        } catch (Exception ex) {
            // A pattern that SimpleDateFormat rejects yields this marker text rather than an
            // exception, whereas formatDate returns an empty string when format throws.
            dateStr = "xx";
        }
        return dateStr;
    }

}
