/*
 * Set-of-strings preference entry stored through PrefsUtil's string-set calls, with its default
 * built from a string-array resource.
 */
package app.base;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.util.PrefsUtil;

public class StringSetPref extends BasePref<Set<String>> {

	public StringSetPref(int keyResId, int defaultResId) {
		super(keyResId, defaultResId);
	}

	// default value built from a string-array resource
	@Override
	public Set<String> readValue(Context context) {
		// A fresh HashSet on each call: repeated array items collapse into one, array order is not
		// kept, and changes to the returned set do not reach the resource.
		final Set<String> set = new HashSet<>();
		Collections.addAll(set, context.getResources().getStringArray(getDefaultResId()));
		return set;
	}

	public Set<String> load(Context context) {
		return PrefsUtil.readStringSet(this, context);
	}

	public void store(Set<String> value, Context context) {
		PrefsUtil.writeStringSet(this, value, context);
	}

}
