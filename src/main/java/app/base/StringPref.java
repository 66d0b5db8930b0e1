/*
 * String preference entry: load and store go through PrefsUtil's string calls, and readValue
 * returns the text of the default string resource.
 */
package app.base;

import android.content.Context;

import app.util.PrefsUtil;

public class StringPref extends BasePref<String> {

	public StringPref(int keyResId, int defaultResId) {
		super(keyResId, defaultResId);
	}

	// default value from the string resource
	@Override
	public String readValue(Context context) {
		return context.getString(getDefaultResId());
	}

	public String load(Context context) {
		return PrefsUtil.readString(this, context);
	}

	public void store(String value, Context context) {
		PrefsUtil.writeString(this, value, context);
	}

}
