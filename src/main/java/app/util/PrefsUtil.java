/*
 * Wraps one private SharedPreferences file and reads and writes typed values in it. Each read gets
 * its key and default from the pref object through readString and readValue, and returns the
 * default when the key is absent. Each write goes through apply, which updates memory at once and
 * saves to disk in the background. Values are stored under their own type, so reading a key with a
 * typed method other than the one that wrote it throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.base.BasePref;
import app.base.BooleanPref;
import app.base.FloatPref;
import app.base.StringPref;
import app.base.StringSetPref;

/**
 * The app's shared preferences (the default preferences file) and the typed reads and writes of
 * the app.base preference classes: the key comes from Pref.readString, the default from
 * Pref.readValue.
 */
public class PrefsUtil {

    /** A preference: its key and its default value, both resolved against a Context. */
    public interface Pref<T> {
        String readString(Context context);

        T readValue(Context context);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Same file name as PreferenceManager's default preferences, so values written through
        // either one are shared.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // A fresh editor on every call, so each write method applies just its own single change.
        return getPrefs(context).edit();
    }

    public static void reset(BasePref<?> pref, Context context) {
        // Once the key is removed, later reads return the pref's default again.
        getEditor(context).remove(pref.readString(context)).apply();
    }

    public static String readString(StringPref pref, Context context) {
        return getPrefs(context).getString(pref.readString(context), pref.readValue(context));
    }

    public static void writeString(StringPref pref, String value, Context context) {
        getEditor(context).putString(pref.readString(context), value).apply();
    }

    public static Boolean readBoolean(BooleanPref pref, Context context) {
        return getPrefs(context).getBoolean(pref.readString(context), pref.readValue(context));
    }

    public static void writeBoolean(BooleanPref pref, Boolean value, Context context) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        getEditor(context).putBoolean(pref.readString(context), value).apply();
    }

    public static Float readFloat(FloatPref pref, Context context) {
        return getPrefs(context).getFloat(pref.readString(context), pref.readValue(context));
    }

    public static void writeFloat(FloatPref pref, Float value, Context context) {
        // The Float is unboxed for putFloat, so passing null throws NullPointerException.
        getEditor(context).putFloat(pref.readString(context), value).apply();
    }

    /** A copy, since the set the preferences hand out must not be changed. */
    public static Set<String> readStringSet(StringSetPref pref, Context context) {
        // When the key is missing, getStringSet returns the default set, which is then copied. A
        // null default makes the copy throw NullPointerException.
        return new HashSet<>(getPrefs(context).getStringSet(pref.readString(context), pref.readValue(context)));
    }

    public static void writeStringSet(StringSetPref pref, Set<String> value, Context context) {
        getEditor(context).putStringSet(pref.readString(context), value).apply();
    }
}
