package app.util;

import java.util.Currency;
import java.util.Locale;

/**
 * Currency names as the server and the settings keep them (an ISO code, a display name such as
 * "美元" or "US Dollar", or a symbol such as "US$") turned into ISO 4217 codes and symbols; and the
 * plain text checks the chat classes use.
 */
public class CurrencyUtils {

    private static final Locale[] LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, Locale.getDefault()};

    /**
     * The ISO code of a currency name: a display name or symbol in Chinese or English is looked
     * up ("Euro" is EUR), else a code is kept (upper-cased); a name that matches nothing is returned
     * trimmed, as given (crypto units such as "USDT" have no ISO entry).
     */
    public static String toCode(String currency) {
        if (isBlank(currency)) {
            return "";
        }
        String name = currency.trim();
        for (Locale locale : LOCALES) {
            for (Currency c : Currency.getAvailableCurrencies()) {
                if (name.equalsIgnoreCase(c.getDisplayName(locale)) || name.equals(c.getSymbol(locale))) {
                    return c.getCurrencyCode();
                }
            }
        }
        if (name.matches("[A-Za-z]{3,5}")) {
            return name.toUpperCase(Locale.ROOT);
        }
        return name;
    }

    public static String toCurrencyCode(String currency) {
        return toCode(currency);
    }

    public static String getCurrencyCode(String currency) {
        return toCode(currency);
    }

    public static String normalize(String currency) {
        return toCode(currency);
    }

    public static String normalizeCurrency(String currency) {
        return toCode(currency);
    }

    /** The symbol of a currency, for example "US$" for USD; a name with no ISO code stays as it is. */
    public static String toSymbol(String currency) {
        String code = toCode(currency);
        try {
            return Currency.getInstance(code).getSymbol(Locale.SIMPLIFIED_CHINESE);
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValid(String text) {
        return !isBlank(text);
    }
}
