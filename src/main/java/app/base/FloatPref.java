/*
 * Float preference entry stored through PrefsUtil's float calls. Its default is string-resource
 * text parsed by Float.valueOf, so non-numeric text throws NumberFormatException.
 */
package app.base;

import android.content.Context;

import app.util.PrefsUtil;

public class FloatPref extends BasePref<Float> {

	public FloatPref(int keyResId, int defaultResId) {
		super(keyResId, defaultResId);
	}

	// default value parsed from a string resource
	@Override
	public Float readValue(Context context) {
		// A default string of "6.5" gives 6.5f. Leading and trailing blanks are accepted by
		// valueOf, but a comma decimal separator is not.
		return Float.valueOf(context.getString(getDefaultResId()));
	}

	public Float load(Context context) {
		return PrefsUtil.readFloat(this, context);
	}

	public void store(Float value, Context context) {
		PrefsUtil.writeFloat(this, value, context);
	}

}
