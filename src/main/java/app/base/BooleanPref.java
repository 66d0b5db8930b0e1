/*
 * Boolean preference entry: load and store go through PrefsUtil's boolean calls, and the default
 * id must name a bool resource, read with getBoolean.
 */
package app.base;

import android.content.Context;

import app.util.PrefsUtil;

public class BooleanPref extends BasePref<Boolean> {

	public BooleanPref(int keyResId, int defaultResId) {
		super(keyResId, defaultResId);
	}

	// default value from the boolean resource
	@Override
	public Boolean readValue(Context context) {
		return context.getResources().getBoolean(getDefaultResId());
	}

	public Boolean load(Context context) {
		return PrefsUtil.readBoolean(this, context);
	}

	public void store(Boolean value, Context context) {
		PrefsUtil.writeBoolean(this, value, context);
	}

}
