package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The "scur" header and the withdraw screens need ISO codes, whatever name the settings keep.
 */
public class CurrencyUtilsTest {

    @Test
    public void namesAndSymbolsBecomeIsoCodes() {
        assertEquals("USD", CurrencyUtils.toCode("USD"));
        assertEquals("VND", CurrencyUtils.toCode(" vnd "));
        assertEquals("USD", CurrencyUtils.toCode("美元"));
        assertEquals("USD", CurrencyUtils.toCode("US Dollar"));
        assertEquals("USD", CurrencyUtils.toCode("US$"));
        assertEquals("USDT", CurrencyUtils.toCode("USDT"));
        assertEquals("", CurrencyUtils.toCode(null));
    }

    @Test
    public void aShortEnglishNameIsLookedUp() {
        assertEquals("EUR", CurrencyUtils.toCode("Euro"));
        assertEquals("€", CurrencyUtils.toSymbol("Euro"));
    }

    @Test
    public void codesBecomeSymbols() {
        assertEquals("US$", CurrencyUtils.toSymbol("USD"));
        assertEquals("USDT", CurrencyUtils.toSymbol("USDT"));
    }
}
