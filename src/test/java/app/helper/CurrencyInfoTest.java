/*
 * Checks which zodiac year CurrencyInfo reports for a calendar day on each side of the new year
 * boundary within the test year. yearOf sets each day at noon, away from midnight, and hands the
 * calendar to CurrencyInfo; month values are Calendar's zero-based constants.
 */
package app.helper;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The zodiac year turns at the Chinese New Year (2024-02-10), not on January 1st.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyInfoTest {

    private static int yearOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 12, 0, 0);
        return new CurrencyInfo(calendar).getYear();
    }

    @Test
    public void theYearTurnsAtTheChineseNewYear() {
        assertEquals(2023, yearOf(2024, Calendar.JANUARY, 20));
        assertEquals(2023, yearOf(2024, Calendar.FEBRUARY, 9));
        assertEquals(2024, yearOf(2024, Calendar.FEBRUARY, 10));
        assertEquals(2024, yearOf(2024, Calendar.DECEMBER, 31));
    }
}
