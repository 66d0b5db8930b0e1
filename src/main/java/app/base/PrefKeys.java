package app.base;

import com.alpha.book.R;

public class PrefKeys {
	/**
	 * Each entry pairs a key resource with a default resource; the key alone decides where the
	 * value is stored, so two entries with the same key read and write one stored value.
	 */
	public static final StringPref stringPrefA = new StringPref(R.string.stringPrefAKey, R.string.stringPrefADefault);
	/**
	 * Reuses the default of stringPrefA rather than a default of its own; changing that resource
	 * changes every entry that points at it.
	 */
	public static final StringPref stringPrefB = new StringPref(R.string.stringPrefBKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefC = new StringPref(R.string.stringPrefCKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefD = new StringPref(R.string.stringPrefDKey, R.string.stringPrefDDefault);
	public static final StringPref stringPrefE = new StringPref(R.string.stringPrefEKey, R.string.stringPrefEDefault);
	public static final StringPref stringPrefF = new StringPref(R.string.stringPrefFKey, R.string.stringPrefFDefault);
	public static final StringPref stringPrefG = new StringPref(R.string.stringPrefGKey, R.string.stringPrefGDefault);
	/**
	 * Like several entries below, this one falls back to the default of stringPrefA.
	 */
	public static final StringPref stringPrefH = new StringPref(R.string.stringPrefHKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefI = new StringPref(R.string.stringPrefIKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefJ = new StringPref(R.string.stringPrefJKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefK = new StringPref(R.string.stringPrefKKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefL = new StringPref(R.string.stringPrefLKey, R.string.stringPrefLDefault);
	public static final StringPref stringPrefM = new StringPref(R.string.stringPrefMKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefN = new StringPref(R.string.stringPrefNKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefO = new StringPref(R.string.stringPrefOKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefP = new StringPref(R.string.stringPrefPKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefQ = new StringPref(R.string.stringPrefQKey, R.string.stringPrefADefault);
	/**
	 * Boolean defaults come from R.bool, so they are boolean resources and can differ between
	 * builds, unlike the string defaults from R.string.
	 */
	public static final BooleanPref boolPrefR = new BooleanPref(R.string.boolPrefRKey, R.bool.boolPrefRDefault);
	public static final BooleanPref boolPrefS = new BooleanPref(R.string.boolPrefSKey, R.bool.boolPrefSDefault);
	public static final BooleanPref boolPrefT = new BooleanPref(R.string.boolPrefTKey, R.bool.boolPrefTDefault);
	public static final StringPref stringPrefU = new StringPref(R.string.stringPrefUKey, R.string.stringPrefUDefault);
	public static final BooleanPref boolPrefV = new BooleanPref(R.string.boolPrefVKey, R.bool.boolPrefVDefault);
	public static final BooleanPref boolPrefW = new BooleanPref(R.string.boolPrefWKey, R.bool.boolPrefWDefault);
	public static final BooleanPref boolPrefX = new BooleanPref(R.string.boolPrefXKey, R.bool.boolPrefXDefault);
	public static final BooleanPref boolPrefY = new BooleanPref(R.string.boolPrefYKey, R.bool.boolPrefYDefault);
	public static final BooleanPref boolPrefZ = new BooleanPref(R.string.boolPrefZKey, R.bool.boolPrefZDefault);
	public static final BooleanPref boolPrefAUpper = new BooleanPref(R.string.boolPrefAUpperKey, R.bool.boolPrefAUpperDefault);
	public static final BooleanPref boolPrefBUpper = new BooleanPref(R.string.boolPrefBUpperKey, R.bool.boolPrefBUpperDefault);
	public static final StringPref stringPrefCUpper = new StringPref(R.string.stringPrefCUpperKey, R.string.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefDUpper = new BooleanPref(R.string.boolPrefDUpperKey, R.bool.boolPrefDUpperDefault);
	public static final BooleanPref boolPrefEUpper = new BooleanPref(R.string.boolPrefEUpperKey, R.bool.boolPrefEUpperDefault);
	public static final BooleanPref boolPrefFUpper = new BooleanPref(R.string.boolPrefFUpperKey, R.bool.boolPrefFUpperDefault);
	public static final StringPref stringPrefGUpper = new StringPref(R.string.stringPrefGUpperKey, R.string.stringPrefGUpperDefault);
	public static final BooleanPref boolPrefHUpper = new BooleanPref(R.string.boolPrefHUpperKey, R.bool.boolPrefHUpperDefault);
	public static final StringPref stringPrefIUpper = new StringPref(R.string.stringPrefIUpperKey, R.string.stringPrefIUpperDefault);
	public static final StringPref stringPrefJUpper = new StringPref(R.string.stringPrefJUpperKey, R.string.stringPrefJUpperDefault);
	/**
	 * Shares its default with stringPrefCUpper, as stringPrefUUpper and stringPrefYUpper also do.
	 */
	public static final StringPref stringPrefKUpper = new StringPref(R.string.stringPrefKUpperKey, R.string.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefLUpper = new BooleanPref(R.string.boolPrefLUpperKey, R.bool.boolPrefLUpperDefault);
	public static final BooleanPref boolPrefMUpper = new BooleanPref(R.string.boolPrefMUpperKey, R.bool.boolPrefMUpperDefault);
	public static final BooleanPref boolPrefNUpper = new BooleanPref(R.string.boolPrefNUpperKey, R.bool.boolPrefNUpperDefault);
	public static final BooleanPref boolPrefOUpper = new BooleanPref(R.string.boolPrefOUpperKey, R.bool.boolPrefOUpperDefault);
	public static final StringPref stringPrefPUpper = new StringPref(R.string.stringPrefPUpperKey, R.string.stringPrefPUpperDefault);
	public static final BooleanPref boolPrefQUpper = new BooleanPref(R.string.boolPrefQUpperKey, R.bool.boolPrefQUpperDefault);
	public static final BooleanPref boolPrefRUpper = new BooleanPref(R.string.boolPrefRUpperKey, R.bool.boolPrefRUpperDefault);
	/**
	 * Takes its default from stringPrefIUpper, not from a resource of its own.
	 */
	public static final StringPref stringPrefSUpper = new StringPref(R.string.stringPrefSUpperKey, R.string.stringPrefIUpperDefault);
	public static final BooleanPref boolPrefTUpper = new BooleanPref(R.string.boolPrefTUpperKey, R.bool.boolPrefTUpperDefault);
	public static final StringPref stringPrefUUpper = new StringPref(R.string.stringPrefUUpperKey, R.string.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefVUpper = new BooleanPref(R.string.boolPrefVUpperKey, R.bool.boolPrefVUpperDefault);
	public static final BooleanPref boolPrefWUpper = new BooleanPref(R.string.boolPrefWUpperKey, R.bool.boolPrefWUpperDefault);
	public static final BooleanPref boolPrefXUpper = new BooleanPref(R.string.boolPrefXUpperKey, R.bool.boolPrefXUpperDefault);
	public static final StringPref stringPrefYUpper = new StringPref(R.string.stringPrefYUpperKey, R.string.stringPrefCUpperDefault);
	/**
	 * Falls back to the default of stringPrefA, like the other entries that have no default of
	 * their own.
	 */
	public static final StringPref stringPrefZUpper = new StringPref(R.string.stringPrefZUpperKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefA0 = new StringPref(R.string.stringPrefA0Key, R.string.stringPrefA0Default);
	public static final BooleanPref boolPrefB0 = new BooleanPref(R.string.boolPrefB0Key, R.bool.boolPrefB0Default);
	public static final StringPref stringPrefC0 = new StringPref(R.string.stringPrefC0Key, R.string.stringPrefC0Default);
	public static final StringPref stringPrefD0 = new StringPref(R.string.stringPrefD0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefE0 = new StringPref(R.string.stringPrefE0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefF0 = new StringPref(R.string.stringPrefF0Key, R.string.stringPrefADefault);
	public static final BooleanPref boolPrefG0 = new BooleanPref(R.string.boolPrefG0Key, R.bool.boolPrefG0Default);
	public static final BooleanPref boolPrefH0 = new BooleanPref(R.string.boolPrefH0Key, R.bool.boolPrefH0Default);
	public static final BooleanPref boolPrefI0 = new BooleanPref(R.string.boolPrefI0Key, R.bool.boolPrefI0Default);
	public static final BooleanPref boolPrefJ0 = new BooleanPref(R.string.boolPrefJ0Key, R.bool.boolPrefJ0Default);
	public static final BooleanPref boolPrefK0 = new BooleanPref(R.string.boolPrefK0Key, R.bool.boolPrefK0Default);
	public static final StringPref stringPrefL0 = new StringPref(R.string.stringPrefL0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefM0 = new StringPref(R.string.stringPrefM0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefN0 = new StringPref(R.string.stringPrefN0Key, R.string.stringPrefADefault);
	public static final BooleanPref boolPrefO0 = new BooleanPref(R.string.boolPrefO0Key, R.bool.boolPrefO0Default);
	public static final BooleanPref boolPrefP0 = new BooleanPref(R.string.boolPrefP0Key, R.bool.boolPrefP0Default);
	/**
	 * The only set-valued entry; its default is a string-array resource, not a string.
	 */
	public static final StringSetPref stringSetPrefQ0 = new StringSetPref(R.string.stringSetPrefQ0Key, R.array.stringSetPrefQ0Default);
	public static final StringPref stringPrefR0 = new StringPref(R.string.stringPrefR0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefS0 = new StringPref(R.string.stringPrefS0Key, R.string.stringPrefS0Default);
	public static final StringPref stringPrefT0 = new StringPref(R.string.stringPrefT0Key, R.string.stringPrefT0Default);
	public static final StringPref stringPrefU0 = new StringPref(R.string.stringPrefU0Key, R.string.stringPrefU0Default);
	public static final StringPref stringPrefV0 = new StringPref(R.string.stringPrefV0Key, R.string.stringPrefV0Default);
	public static final StringPref stringPrefW0 = new StringPref(R.string.stringPrefW0Key, R.string.stringPrefW0Default);
	public static final StringPref stringPrefX0 = new StringPref(R.string.stringPrefX0Key, R.string.stringPrefX0Default);
	public static final StringPref stringPrefY0 = new StringPref(R.string.stringPrefY0Key, R.string.stringPrefY0Default);
	/**
	 * Shares its default with stringPrefV0.
	 */
	public static final StringPref stringPrefZ0 = new StringPref(R.string.stringPrefZ0Key, R.string.stringPrefV0Default);
	public static final StringPref stringPrefAUpper0 = new StringPref(R.string.stringPrefAUpper0Key, R.string.stringPrefAUpper0Default);
	public static final StringPref stringPrefBUpper0 = new StringPref(R.string.stringPrefBUpper0Key, R.string.stringPrefBUpper0Default);
	public static final StringPref stringPrefCUpper0 = new StringPref(R.string.stringPrefCUpper0Key, R.string.stringPrefCUpper0Default);
	/**
	 * The default here is a string resource that is parsed as a float when read, so it must hold
	 * text that Float.valueOf accepts or reading the default throws.
	 */
	public static final FloatPref floatPrefDUpper0 = new FloatPref(R.string.floatPrefDUpper0Key, R.string.floatPrefDUpper0Default);
	public static final StringPref stringPrefEUpper0 = new StringPref(R.string.stringPrefEUpper0Key, R.string.stringPrefADefault);
	public static final BooleanPref boolPrefFUpper0 = new BooleanPref(R.string.boolPrefFUpper0Key, R.bool.boolPrefFUpper0Default);
	public static final StringPref stringPrefGUpper0 = new StringPref(R.string.stringPrefGUpper0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefHUpper0 = new StringPref(R.string.stringPrefHUpper0Key, R.string.stringPrefHUpper0Default);
	public static final StringPref stringPrefIUpper0 = new StringPref(R.string.stringPrefIUpper0Key, R.string.stringPrefIUpper0Default);
	/**
	 * Shares its default with stringPrefIUpper0.
	 */
	public static final StringPref stringPrefJUpper0 = new StringPref(R.string.stringPrefJUpper0Key, R.string.stringPrefIUpper0Default);
	public static final BooleanPref boolPrefKUpper0 = new BooleanPref(R.string.boolPrefKUpper0Key, R.bool.boolPrefKUpper0Default);
	public static final StringPref stringPrefLUpper0 = new StringPref(R.string.stringPrefLUpper0Key, R.string.stringPrefLUpper0Default);
	public static final BooleanPref boolPrefMUpper0 = new BooleanPref(R.string.boolPrefMUpper0Key, R.bool.boolPrefMUpper0Default);
	public static final StringPref stringPrefNUpper0 = new StringPref(R.string.stringPrefNUpper0Key, R.string.stringPrefNUpper0Default);
	public static final BooleanPref boolPrefOUpper0 = new BooleanPref(R.string.boolPrefOUpper0Key, R.bool.boolPrefOUpper0Default);
	public static final BooleanPref boolPrefPUpper0 = new BooleanPref(R.string.boolPrefPUpper0Key, R.bool.boolPrefPUpper0Default);
	public static final StringPref stringPrefQUpper0 = new StringPref(R.string.stringPrefQUpper0Key, R.string.stringPrefQUpper0Default);
	public static final BooleanPref boolPrefRUpper0 = new BooleanPref(R.string.boolPrefRUpper0Key, R.bool.boolPrefRUpper0Default);
	public static final StringPref stringPrefSUpper0 = new StringPref(R.string.stringPrefSUpper0Key, R.string.stringPrefSUpper0Default);
	public static final StringPref stringPrefTUpper0 = new StringPref(R.string.stringPrefTUpper0Key, R.string.stringPrefTUpper0Default);
	public static final BooleanPref boolPrefUUpper0 = new BooleanPref(R.string.boolPrefUUpper0Key, R.bool.boolPrefUUpper0Default);
	public static final StringPref stringPrefVUpper0 = new StringPref(R.string.stringPrefVUpper0Key, R.string.stringPrefVUpper0Default);
	public static final BooleanPref boolPrefWUpper0 = new BooleanPref(R.string.boolPrefWUpper0Key, R.bool.boolPrefWUpper0Default);
	public static final BooleanPref boolPrefXUpper0 = new BooleanPref(R.string.boolPrefXUpper0Key, R.bool.boolPrefXUpper0Default);
	public static final BooleanPref boolPrefYUpper0 = new BooleanPref(R.string.boolPrefYUpper0Key, R.bool.boolPrefYUpper0Default);
	public static final BooleanPref boolPrefZUpper0 = new BooleanPref(R.string.boolPrefZUpper0Key, R.bool.boolPrefZUpper0Default);
	public static final StringPref stringPrefA1 = new StringPref(R.string.stringPrefA1Key, R.string.stringPrefA1Default);
	public static final BooleanPref boolPrefB1 = new BooleanPref(R.string.boolPrefB1Key, R.bool.boolPrefB1Default);
	// shares its key with stringPrefA1 but has another default
	public static final StringPref stringPrefC1 = new StringPref(R.string.stringPrefA1Key, R.string.stringPrefC1Default);
	/**
	 * Entries after this one keep their own key and default resources.
	 */
	public static final StringPref stringPrefD1 = new StringPref(R.string.stringPrefD1Key, R.string.stringPrefD1Default);
	public static final StringPref stringPrefE1 = new StringPref(R.string.stringPrefE1Key, R.string.stringPrefE1Default);
	public static final StringPref stringPrefF1 = new StringPref(R.string.stringPrefF1Key, R.string.stringPrefF1Default);
	public static final BooleanPref boolPrefG1 = new BooleanPref(R.string.boolPrefG1Key, R.bool.boolPrefG1Default);
	public static final BooleanPref boolPrefH1 = new BooleanPref(R.string.boolPrefH1Key, R.bool.boolPrefH1Default);
	public static final BooleanPref boolPrefI1 = new BooleanPref(R.string.boolPrefI1Key, R.bool.boolPrefI1Default);
}
