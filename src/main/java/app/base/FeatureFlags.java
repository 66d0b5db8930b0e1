/*
 * Each constant wraps one BooleanPref, and isEnabled calls its load on every check, so a changed
 * preference shows at the next call.
 */
package app.base;

import android.content.Context;

/**
 * Switches for optional entries, each read from its stored preference.
 */
public enum FeatureFlags {
    /** The banker tab (tab six) of the chat room's tab panel. */
    EXTRA_TAB(PrefKeys.showBankerEntry);

    private final BooleanPref pref;

    FeatureFlags(BooleanPref pref) {
        this.pref = pref;
    }

    public boolean isEnabled(Context context) {
        return pref.load(context);
    }
}
