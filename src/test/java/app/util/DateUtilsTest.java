/*
 * Checks DateUtils' formatting and parsing with a given pattern and the start and end calendars of
 * the record screens' ranges. The range tests compare with the clock at the time they run, so they
 * hold on any day: each end is checked as the next start minus one millisecond instead of against
 * fixed dates.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The record screens' ranges: days start at midnight and end at 23:59:59.999, weeks run Monday to
 * Sunday, and each range ends just before the next one starts.
 */
public class DateUtilsTest {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void formatsAndParsesThePatternGiven() {
        Date date = DateUtils.parse("2024-03-05 07:08:09", PATTERN);
        assertEquals("2024-03-05 07:08:09", DateUtils.format(date, PATTERN));
        assertEquals("2024-03-05", DateUtils.format(date, "yyyy-MM-dd"));
        // Text that does not fit the pattern gives null rather than an exception.
        assertNull(DateUtils.parse("05/03/2024", PATTERN));
    }

    @Test
    public void dayRangesStartAtMidnightAndEndJustBeforeTheNextDay() {
        Calendar today = DateUtils.startOfToday();
        assertEquals("00:00:00.000", DateUtils.format(today.getTime(), "HH:mm:ss.SSS"));
        // The start of today can never be later than the current moment.
        assertFalse(today.after(Calendar.getInstance()));
        assertEquals(today.getTimeInMillis() - 1, DateUtils.endOfYesterday().getTimeInMillis());
        Calendar sevenDays = DateUtils.startOfLast7Days();
        // Seven days count today: adding 6 days to the range's start must land exactly on the
        // start of today.
        sevenDays.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(today.getTimeInMillis(), sevenDays.getTimeInMillis());
    }

    @Test
    public void weeksRunMondayToSunday() {
        Calendar thisWeek = DateUtils.startOfThisWeek();
        assertEquals(Calendar.MONDAY, thisWeek.get(Calendar.DAY_OF_WEEK));
        assertFalse(thisWeek.after(DateUtils.startOfToday()));
        // Less than one week, 7 × 24 × 3600 × 1000 = 604800000 ms, may separate this week's Monday
        // from today's start, so it is not an earlier Monday.
        assertTrue(DateUtils.startOfToday().getTimeInMillis() - thisWeek.getTimeInMillis() < 7L * 24 * 3600 * 1000);
        assertEquals(Calendar.MONDAY, DateUtils.startOfLastWeek().get(Calendar.DAY_OF_WEEK));
        Calendar lastWeekEnd = DateUtils.endOfLastWeek();
        assertEquals(Calendar.SUNDAY, lastWeekEnd.get(Calendar.DAY_OF_WEEK));
        assertEquals(thisWeek.getTimeInMillis() - 1, lastWeekEnd.getTimeInMillis());
        assertEquals(Calendar.SUNDAY, DateUtils.endOfWeek().get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void monthsStartOnTheFirstAndLastMonthEndsBeforeThisOne() {
        Calendar thisMonth = DateUtils.startOfThisMonth();
        assertEquals(1, thisMonth.get(Calendar.DAY_OF_MONTH));
        Calendar lastMonth = DateUtils.startOfLastMonth();
        assertEquals(1, lastMonth.get(Calendar.DAY_OF_MONTH));
        // Months run from 0 to 11; adding 11 and taking the remainder by 12 gives the month
        // before, and wraps January (0) to December (11).
        assertEquals((thisMonth.get(Calendar.MONTH) + 11) % 12, lastMonth.get(Calendar.MONTH));
        assertEquals(thisMonth.getTimeInMillis() - 1, DateUtils.endOfLastMonth().getTimeInMillis());
    }
}
