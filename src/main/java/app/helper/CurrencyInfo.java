/*
 * Converts a Calendar's moment to a Chinese-calendar year number on the Gregorian scale once, at
 * construction, and keeps only that number.
 */
package app.helper;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese (lunar) calendar year of a date, the year the zodiac animals follow: it turns at
 * the Chinese New Year, so 2024-02-09 is still in 2023 and 2024-02-10 is in 2024.
 */
public class CurrencyInfo {

    /** ICU counts Chinese years from 2637 BCE. */
    private static final int EPOCH_OFFSET = 2637;

    private final int year;

    public CurrencyInfo(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // Example: 2024-02-10 gives extended year 4661, and 4661 - 2637 = 2024. The year is fixed
        // here, so later changes to the Calendar do not reach it.
        year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_OFFSET;
    }

    public int getYear() {
        return year;
    }
}
