/*
 * Builds Calendar values for report date ranges in the phone's time zone. dayStart moves today by
 * a number of days and zeroes the time, and dayEnd sets the last millisecond of a day. Each named
 * range starts from one of these and shifts by days or months. The public methods after the month
 * ranges are other names that call a range method, so changing a range method changes all its
 * aliases. format goes to DateHelper, and parse builds its own formatter on every call.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.helper.DateHelper;

/**
 * Date formatting and the start and end of the ranges the record screens offer (today,
 * yesterday, this and last week, this and last month, the last 7 days). Weeks start on Monday.
 * Starts are at 00:00:00.000, ends at 23:59:59.999; each call returns a new Calendar.
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        return DateHelper.formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Parses text in the given pattern; null when it does not match. */
    public static Date parse(String text, String pattern) {
        try {
            // A new SimpleDateFormat per call because one instance must not be shared across
            // threads; it is lenient by default and parses from the start of the text, ignoring
            // anything after the pattern.
            return new SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The phone's time zone id, for example "Asia/Shanghai". */
    public static String getZone() {
        return TimeZone.getDefault().getID();
    }

    private static Calendar dayStart(int addDays) {
        // Calendar.getInstance uses the default time zone and locale; adding days first lets
        // Calendar roll over month and year ends before the time is zeroed.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar dayEnd(Calendar calendar) {
        // Changes the given calendar in place and returns it, so callers pass in a fresh one.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    public static Calendar startOfToday() {
        return dayStart(0);
    }

    public static Calendar startOfYesterday() {
        return dayStart(-1);
    }

    public static Calendar endOfYesterday() {
        return dayEnd(dayStart(-1));
    }

    /** Six days back and today: seven whole days. */
    public static Calendar startOfLast7Days() {
        return dayStart(-6);
    }

    /** Monday of this week. */
    public static Calendar startOfThisWeek() {
        Calendar calendar = dayStart(0);
        // DAY_OF_WEEK runs from Sunday (1) to Saturday (7), and adding 5 then taking mod 7 counts
        // the days since Monday: Monday 2 gives 0, Saturday 7 gives 5 and Sunday 1 gives 6, so a
        // Sunday belongs to the week that began six days earlier.
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return calendar;
    }

    /** Sunday of this week. */
    public static Calendar endOfWeek() {
        Calendar calendar = startOfThisWeek();
        // Monday plus six days is Sunday; dayEnd then moves it to 23:59:59.999.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return dayEnd(calendar);
    }

    public static Calendar startOfLastWeek() {
        Calendar calendar = startOfThisWeek();
        // The Monday seven days earlier, at midnight.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return calendar;
    }

    public static Calendar endOfLastWeek() {
        Calendar calendar = startOfThisWeek();
        // The day before this Monday is last Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dayEnd(calendar);
    }

    public static Calendar startOfThisMonth() {
        Calendar calendar = dayStart(0);
        // The time is already zero from dayStart, so only the day changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar startOfLastMonth() {
        Calendar calendar = startOfThisMonth();
        // Calendar.add carries into the year, so in January this gives December 1 of the year
        // before.
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    public static Calendar endOfLastMonth() {
        Calendar calendar = startOfThisMonth();
        // Stepping one day back from the 1st lands on the last day of the previous month, whatever
        // its length (28 to 31 days).
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dayEnd(calendar);
    }

    public static Calendar getTodayStart() {
        // From here on, each method only returns the range method it calls, so each gives a new
        // Calendar.
        return startOfToday();
    }

    public static Calendar todayStart() {
        return startOfToday();
    }

    public static Calendar getCalendar() {
        return startOfToday();
    }

    public static Calendar startCalendar() {
        return startOfToday();
    }

    public static Calendar recentStart() {
        return startOfToday();
    }

    public static Calendar getDefaultBeginTime() {
        return startOfToday();
    }

    public static Calendar getDefaultStartTime() {
        return startOfToday();
    }

    public static Calendar defaultStartCalendar() {
        return startOfToday();
    }

    public static Calendar getYesterdayStart() {
        return startOfYesterday();
    }

    public static Calendar yesterdayStart() {
        return startOfYesterday();
    }

    public static Calendar getYesterdayEnd() {
        return endOfYesterday();
    }

    public static Calendar yesterdayEnd() {
        return endOfYesterday();
    }

    public static Calendar getWeekStart() {
        return startOfThisWeek();
    }

    public static Calendar getThisWeekStart() {
        return startOfThisWeek();
    }

    public static Calendar weekStart() {
        return startOfThisWeek();
    }

    public static Calendar thisWeekStart() {
        return startOfThisWeek();
    }

    public static Calendar startOfWeek() {
        return startOfThisWeek();
    }

    public static Calendar getLastWeekStart() {
        return startOfLastWeek();
    }

    public static Calendar lastWeekStart() {
        return startOfLastWeek();
    }

    public static Calendar getLastWeekEnd() {
        return endOfLastWeek();
    }

    public static Calendar lastWeekEnd() {
        return endOfLastWeek();
    }

    public static Calendar getMonthStart() {
        return startOfThisMonth();
    }

    public static Calendar getThisMonthStart() {
        return startOfThisMonth();
    }

    public static Calendar monthStart() {
        return startOfThisMonth();
    }

    public static Calendar thisMonthStart() {
        return startOfThisMonth();
    }

    public static Calendar startOfMonth() {
        return startOfThisMonth();
    }

    public static Calendar getLastMonthStart() {
        return startOfLastMonth();
    }

    public static Calendar lastMonthStart() {
        return startOfLastMonth();
    }

    public static Calendar startOfPreviousMonth() {
        return startOfLastMonth();
    }

    public static Calendar getLastMonthEnd() {
        return endOfLastMonth();
    }

    public static Calendar lastMonthEnd() {
        return endOfLastMonth();
    }

    public static Calendar endOfPreviousMonth() {
        return endOfLastMonth();
    }
}
