/*
 * Checks MoneyFormatter's text for amounts, odds and rates, and parse, which turns odds text back
 * into a number rounded to three decimals.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Money is written with two decimals, rounded half up, with no grouping, so that a stored balance
 * parses back; odds and rates drop trailing zeros.
 */
public class MoneyFormatterTest {

    @Test
    public void moneyHasTwoDecimalsHalfUpAndParsesBack() {
        assertEquals("12.50", MoneyFormatter.format(12.5));
        // The double nearest 2.675 lies just below it, so rounding that exact binary value half up
        // would give 2.67; "2.68" requires rounding the number as its decimal text.
        assertEquals("2.68", MoneyFormatter.format(2.675));
        assertEquals("2.10", MoneyFormatter.format(0.7 * 3));
        assertEquals("-3.46", MoneyFormatter.format(-3.456));
        assertEquals("1234567.00", MoneyFormatter.format(1234567));
        // Without grouping separators the text parses back with Double.parseDouble to the same
        // value.
        assertEquals(1234567.0, Double.parseDouble(MoneyFormatter.format(1234567)), 0);
        assertEquals("3.46", MoneyFormatter.format("3.456"));
    }

    @Test
    public void scaleAndRoundingModeAreTheCallersChoice() {
        assertEquals("1.2346", MoneyFormatter.format(4, 1.23456));
        // 100 / 6.5 = 15.38461538..., which half up at 7 places gives 15.3846154.
        assertEquals("15.3846154", MoneyFormatter.format(100 / 6.5, 7, BigDecimal.ROUND_HALF_UP));
        assertEquals("9.99", MoneyFormatter.format(9.999, 2, BigDecimal.ROUND_DOWN));
    }

    @Test
    public void oddsAndRatesDropTrailingZeros() {
        assertEquals("1.98", MoneyFormatter.formatOdds(1.980));
        assertEquals("2", MoneyFormatter.formatOdds(2.0));
        // Odds keep at most three decimals, so 1.9455 becomes 1.946, and trailing zeros go, as "2"
        // for 2.0 shows.
        assertEquals("1.946", MoneyFormatter.formatOdds(1.9455));
        assertEquals("6.5", MoneyFormatter.formatRate(6.5));
        assertEquals("7.1234", MoneyFormatter.formatRate(7.12344));
    }

    @Test
    public void interpolatedOddsAreRoundedToThreeDecimals() {
        // 1.98 - 0.08 * 10 / 20 as the chat bet panel computes it
        assertEquals(1.94, MoneyFormatter.parse(Double.toString(1.98 - 0.08 * (10 / 20.0))), 0);
        // parse keeps three decimals: 1.33333 becomes 1.333, and above, 1.98 − 0.08 × 0.5 = 1.94
        // comes back as 1.94 despite the error of double arithmetic.
        assertEquals(1.333, MoneyFormatter.parse("1.33333"), 0);
    }

    @Test
    public void aZeroRateGivesNoDigitsInsteadOfFailing() {
        // Dividing by zero gives a double Infinity or NaN, which come back as Double's own text
        // instead of an exception.
        assertEquals("Infinity", MoneyFormatter.format(100 / 0.0));
        assertEquals("NaN", MoneyFormatter.formatOdds(0 / 0.0));
    }
}
