/*
 * Exposes stored string preferences as named Setting constants whose values are loaded from a
 * Context on every read.
 */
package config;

import android.content.Context;

import app.base.PrefKeys;
import app.base.StringPref;

/**
 * Stored settings read under their configuration names.
 */
public final class AppConfig {

    /** The unit shown after amounts, the same preference as PrefKeys.amountUnit. */
    public static final Setting CURRENCY_UNIT = new Setting(PrefKeys.amountUnit);

    private AppConfig() {
    }

    public static final class Setting {
        private final StringPref pref;

        /**
         * Package-private, so only code in this package defines settings.
         */
        Setting(StringPref pref) {
            this.pref = pref;
        }

        public String getValue(Context context) {
            return pref.load(context);
        }
    }
}
