/*
 * Base of the typed preference entries. Each entry holds a key string resource id and a default
 * resource id. Subclasses supply load, store and readValue for their value type, and the alias
 * methods forward to load and store. reset hands the entry to PrefsUtil.
 */
package app.base;

import android.content.Context;

import app.util.PrefsUtil;

public abstract class BasePref<T> implements PrefsUtil.Pref<T> {
    // variables
    private final int keyResId;
    private final int defaultResId;

    //constructor
    public BasePref(int keyResId, int defaultResId) {
        this.keyResId = keyResId;
        this.defaultResId = defaultResId;
    }

    //override methods
    // preference key taken from the key string resource
    @Override
    public String readString(Context context) {
        // Resolves the key text on every call instead of caching it, so a Context is needed each
        // time the key is used.
        return context.getString(keyResId);
    }

    //methods
    public abstract T load(Context context);

    public abstract void store(T value, Context context);

    // the callers' other names for load and store
    public T get(Context context) {
        return load(context);
    }

    public T getValue(Context context) {
        return load(context);
    }

    public T read(Context context) {
        return load(context);
    }

    /**
     * set, put and save forward to store the same way, keeping the value-then-Context argument
     * order.
     */
    public void set(T value, Context context) {
        store(value, context);
    }

    public void put(T value, Context context) {
        store(value, context);
    }

    public void save(T value, Context context) {
        store(value, context);
    }

    protected int getDefaultResId() {
        return defaultResId;
    }

    public void reset(Context context) {
        // Passes the entry object itself, so reset acts the same through any PrefKeys field that
        // points to this entry.
        PrefsUtil.reset(this, context);
    }
}
