package app.base;

import app.resource.AppStrings;
import app.resource.BuildFlags;
import app.resource.SetDefaults;

public class PrefKeys {
	/**
	 * Each entry pairs a key resource with a default resource; the key alone decides where the
	 * value is stored, so two entries with the same key read and write one stored value.
	 */
	public static final StringPref stringPrefA = new StringPref(AppStrings.stringPrefAKey, AppStrings.stringPrefADefault);
	/**
	 * Reuses the default of stringPrefA rather than a default of its own; changing that resource
	 * changes every entry that points at it.
	 */
	public static final StringPref stringPrefB = new StringPref(AppStrings.stringPrefBKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefC = new StringPref(AppStrings.stringPrefCKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefD = new StringPref(AppStrings.stringPrefDKey, AppStrings.stringPrefDDefault);
	public static final StringPref stringPrefE = new StringPref(AppStrings.stringPrefEKey, AppStrings.stringPrefEDefault);
	public static final StringPref stringPrefF = new StringPref(AppStrings.stringPrefFKey, AppStrings.stringPrefFDefault);
	public static final StringPref stringPrefG = new StringPref(AppStrings.stringPrefGKey, AppStrings.stringPrefGDefault);
	/**
	 * Like several entries below, this one falls back to the default of stringPrefA.
	 */
	public static final StringPref stringPrefH = new StringPref(AppStrings.stringPrefHKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefI = new StringPref(AppStrings.stringPrefIKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefJ = new StringPref(AppStrings.stringPrefJKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefK = new StringPref(AppStrings.stringPrefKKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefL = new StringPref(AppStrings.stringPrefLKey, AppStrings.stringPrefLDefault);
	public static final StringPref stringPrefM = new StringPref(AppStrings.stringPrefMKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefN = new StringPref(AppStrings.stringPrefNKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefO = new StringPref(AppStrings.stringPrefOKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefP = new StringPref(AppStrings.stringPrefPKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefQ = new StringPref(AppStrings.stringPrefQKey, AppStrings.stringPrefADefault);
	/**
	 * Boolean defaults come from BuildFlags, so they are boolean resources and can differ between
	 * builds, unlike the string defaults from AppStrings.
	 */
	public static final BooleanPref boolPrefR = new BooleanPref(AppStrings.boolPrefRKey, BuildFlags.boolPrefRDefault);
	public static final BooleanPref boolPrefS = new BooleanPref(AppStrings.boolPrefSKey, BuildFlags.boolPrefSDefault);
	public static final BooleanPref boolPrefT = new BooleanPref(AppStrings.boolPrefTKey, BuildFlags.boolPrefTDefault);
	public static final StringPref stringPrefU = new StringPref(AppStrings.stringPrefUKey, AppStrings.stringPrefUDefault);
	public static final BooleanPref boolPrefV = new BooleanPref(AppStrings.boolPrefVKey, BuildFlags.boolPrefVDefault);
	public static final BooleanPref boolPrefW = new BooleanPref(AppStrings.boolPrefWKey, BuildFlags.boolPrefWDefault);
	public static final BooleanPref boolPrefX = new BooleanPref(AppStrings.boolPrefXKey, BuildFlags.boolPrefXDefault);
	public static final BooleanPref boolPrefY = new BooleanPref(AppStrings.boolPrefYKey, BuildFlags.boolPrefYDefault);
	public static final BooleanPref boolPrefZ = new BooleanPref(AppStrings.boolPrefZKey, BuildFlags.boolPrefZDefault);
	public static final BooleanPref boolPrefAUpper = new BooleanPref(AppStrings.boolPrefAUpperKey, BuildFlags.boolPrefAUpperDefault);
	public static final BooleanPref boolPrefBUpper = new BooleanPref(AppStrings.boolPrefBUpperKey, BuildFlags.boolPrefBUpperDefault);
	public static final StringPref stringPrefCUpper = new StringPref(AppStrings.stringPrefCUpperKey, AppStrings.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefDUpper = new BooleanPref(AppStrings.boolPrefDUpperKey, BuildFlags.boolPrefDUpperDefault);
	public static final BooleanPref boolPrefEUpper = new BooleanPref(AppStrings.boolPrefEUpperKey, BuildFlags.boolPrefEUpperDefault);
	public static final BooleanPref boolPrefFUpper = new BooleanPref(AppStrings.boolPrefFUpperKey, BuildFlags.boolPrefFUpperDefault);
	public static final StringPref stringPrefGUpper = new StringPref(AppStrings.stringPrefGUpperKey, AppStrings.stringPrefGUpperDefault);
	public static final BooleanPref boolPrefHUpper = new BooleanPref(AppStrings.boolPrefHUpperKey, BuildFlags.boolPrefHUpperDefault);
	public static final StringPref stringPrefIUpper = new StringPref(AppStrings.stringPrefIUpperKey, AppStrings.stringPrefIUpperDefault);
	public static final StringPref stringPrefJUpper = new StringPref(AppStrings.stringPrefJUpperKey, AppStrings.stringPrefJUpperDefault);
	/**
	 * Shares its default with stringPrefCUpper, as stringPrefUUpper and stringPrefYUpper also do.
	 */
	public static final StringPref stringPrefKUpper = new StringPref(AppStrings.stringPrefKUpperKey, AppStrings.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefLUpper = new BooleanPref(AppStrings.boolPrefLUpperKey, BuildFlags.boolPrefLUpperDefault);
	public static final BooleanPref boolPrefMUpper = new BooleanPref(AppStrings.boolPrefMUpperKey, BuildFlags.boolPrefMUpperDefault);
	public static final BooleanPref boolPrefNUpper = new BooleanPref(AppStrings.boolPrefNUpperKey, BuildFlags.boolPrefNUpperDefault);
	public static final BooleanPref boolPrefOUpper = new BooleanPref(AppStrings.boolPrefOUpperKey, BuildFlags.boolPrefOUpperDefault);
	public static final StringPref stringPrefPUpper = new StringPref(AppStrings.stringPrefPUpperKey, AppStrings.stringPrefPUpperDefault);
	public static final BooleanPref boolPrefQUpper = new BooleanPref(AppStrings.boolPrefQUpperKey, BuildFlags.boolPrefQUpperDefault);
	public static final BooleanPref boolPrefRUpper = new BooleanPref(AppStrings.boolPrefRUpperKey, BuildFlags.boolPrefRUpperDefault);
	/**
	 * Takes its default from stringPrefIUpper, not from a resource of its own.
	 */
	public static final StringPref stringPrefSUpper = new StringPref(AppStrings.stringPrefSUpperKey, AppStrings.stringPrefIUpperDefault);
	public static final BooleanPref boolPrefTUpper = new BooleanPref(AppStrings.boolPrefTUpperKey, BuildFlags.boolPrefTUpperDefault);
	public static final StringPref stringPrefUUpper = new StringPref(AppStrings.stringPrefUUpperKey, AppStrings.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefVUpper = new BooleanPref(AppStrings.boolPrefVUpperKey, BuildFlags.boolPrefVUpperDefault);
	public static final BooleanPref boolPrefWUpper = new BooleanPref(AppStrings.boolPrefWUpperKey, BuildFlags.boolPrefWUpperDefault);
	public static final BooleanPref boolPrefXUpper = new BooleanPref(AppStrings.boolPrefXUpperKey, BuildFlags.boolPrefXUpperDefault);
	public static final StringPref stringPrefYUpper = new StringPref(AppStrings.stringPrefYUpperKey, AppStrings.stringPrefCUpperDefault);
	/**
	 * Falls back to the default of stringPrefA, like the other entries that have no default of
	 * their own.
	 */
	public static final StringPref stringPrefZUpper = new StringPref(AppStrings.stringPrefZUpperKey, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefA0 = new StringPref(AppStrings.stringPrefA0Key, AppStrings.stringPrefA0Default);
	public static final BooleanPref boolPrefB0 = new BooleanPref(AppStrings.boolPrefB0Key, BuildFlags.boolPrefB0Default);
	public static final StringPref stringPrefC0 = new StringPref(AppStrings.stringPrefC0Key, AppStrings.stringPrefC0Default);
	public static final StringPref stringPrefD0 = new StringPref(AppStrings.stringPrefD0Key, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefE0 = new StringPref(AppStrings.stringPrefE0Key, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefF0 = new StringPref(AppStrings.stringPrefF0Key, AppStrings.stringPrefADefault);
	public static final BooleanPref boolPrefG0 = new BooleanPref(AppStrings.boolPrefG0Key, BuildFlags.boolPrefG0Default);
	public static final BooleanPref boolPrefH0 = new BooleanPref(AppStrings.boolPrefH0Key, BuildFlags.boolPrefH0Default);
	public static final BooleanPref boolPrefI0 = new BooleanPref(AppStrings.boolPrefI0Key, BuildFlags.boolPrefI0Default);
	public static final BooleanPref boolPrefJ0 = new BooleanPref(AppStrings.boolPrefJ0Key, BuildFlags.boolPrefJ0Default);
	public static final BooleanPref boolPrefK0 = new BooleanPref(AppStrings.boolPrefK0Key, BuildFlags.boolPrefK0Default);
	public static final StringPref stringPrefL0 = new StringPref(AppStrings.stringPrefL0Key, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefM0 = new StringPref(AppStrings.stringPrefM0Key, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefN0 = new StringPref(AppStrings.stringPrefN0Key, AppStrings.stringPrefADefault);
	public static final BooleanPref boolPrefO0 = new BooleanPref(AppStrings.boolPrefO0Key, BuildFlags.boolPrefO0Default);
	public static final BooleanPref boolPrefP0 = new BooleanPref(AppStrings.boolPrefP0Key, BuildFlags.boolPrefP0Default);
	/**
	 * The only set-valued entry; its default is a string-array resource, not a string.
	 */
	public static final StringSetPref stringSetPrefQ0 = new StringSetPref(AppStrings.stringSetPrefQ0Key, SetDefaults.stringSetPrefQ0Default);
	public static final StringPref stringPrefR0 = new StringPref(AppStrings.stringPrefR0Key, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefS0 = new StringPref(AppStrings.stringPrefS0Key, AppStrings.stringPrefS0Default);
	public static final StringPref stringPrefT0 = new StringPref(AppStrings.stringPrefT0Key, AppStrings.stringPrefT0Default);
	public static final StringPref stringPrefU0 = new StringPref(AppStrings.stringPrefU0Key, AppStrings.stringPrefU0Default);
	public static final StringPref stringPrefV0 = new StringPref(AppStrings.stringPrefV0Key, AppStrings.stringPrefV0Default);
	public static final StringPref stringPrefW0 = new StringPref(AppStrings.stringPrefW0Key, AppStrings.stringPrefW0Default);
	public static final StringPref stringPrefX0 = new StringPref(AppStrings.stringPrefX0Key, AppStrings.stringPrefX0Default);
	public static final StringPref stringPrefY0 = new StringPref(AppStrings.stringPrefY0Key, AppStrings.stringPrefY0Default);
	/**
	 * Shares its default with stringPrefV0.
	 */
	public static final StringPref stringPrefZ0 = new StringPref(AppStrings.stringPrefZ0Key, AppStrings.stringPrefV0Default);
	public static final StringPref stringPrefAUpper0 = new StringPref(AppStrings.stringPrefAUpper0Key, AppStrings.stringPrefAUpper0Default);
	public static final StringPref stringPrefBUpper0 = new StringPref(AppStrings.stringPrefBUpper0Key, AppStrings.stringPrefBUpper0Default);
	public static final StringPref stringPrefCUpper0 = new StringPref(AppStrings.stringPrefCUpper0Key, AppStrings.stringPrefCUpper0Default);
	/**
	 * The default here is a string resource that is parsed as a float when read, so it must hold
	 * text that Float.valueOf accepts or reading the default throws.
	 */
	public static final FloatPref floatPrefDUpper0 = new FloatPref(AppStrings.floatPrefDUpper0Key, AppStrings.floatPrefDUpper0Default);
	public static final StringPref stringPrefEUpper0 = new StringPref(AppStrings.stringPrefEUpper0Key, AppStrings.stringPrefADefault);
	public static final BooleanPref boolPrefFUpper0 = new BooleanPref(AppStrings.boolPrefFUpper0Key, BuildFlags.boolPrefFUpper0Default);
	public static final StringPref stringPrefGUpper0 = new StringPref(AppStrings.stringPrefGUpper0Key, AppStrings.stringPrefADefault);
	public static final StringPref stringPrefHUpper0 = new StringPref(AppStrings.stringPrefHUpper0Key, AppStrings.stringPrefHUpper0Default);
	public static final StringPref stringPrefIUpper0 = new StringPref(AppStrings.stringPrefIUpper0Key, AppStrings.stringPrefIUpper0Default);
	/**
	 * Shares its default with stringPrefIUpper0.
	 */
	public static final StringPref stringPrefJUpper0 = new StringPref(AppStrings.stringPrefJUpper0Key, AppStrings.stringPrefIUpper0Default);
	public static final BooleanPref boolPrefKUpper0 = new BooleanPref(AppStrings.boolPrefKUpper0Key, BuildFlags.boolPrefKUpper0Default);
	public static final StringPref stringPrefLUpper0 = new StringPref(AppStrings.stringPrefLUpper0Key, AppStrings.stringPrefLUpper0Default);
	public static final BooleanPref boolPrefMUpper0 = new BooleanPref(AppStrings.boolPrefMUpper0Key, BuildFlags.boolPrefMUpper0Default);
	public static final StringPref stringPrefNUpper0 = new StringPref(AppStrings.stringPrefNUpper0Key, AppStrings.stringPrefNUpper0Default);
	public static final BooleanPref boolPrefOUpper0 = new BooleanPref(AppStrings.boolPrefOUpper0Key, BuildFlags.boolPrefOUpper0Default);
	public static final BooleanPref boolPrefPUpper0 = new BooleanPref(AppStrings.boolPrefPUpper0Key, BuildFlags.boolPrefPUpper0Default);
	public static final StringPref stringPrefQUpper0 = new StringPref(AppStrings.stringPrefQUpper0Key, AppStrings.stringPrefQUpper0Default);
	public static final BooleanPref boolPrefRUpper0 = new BooleanPref(AppStrings.boolPrefRUpper0Key, BuildFlags.boolPrefRUpper0Default);
	public static final StringPref stringPrefSUpper0 = new StringPref(AppStrings.stringPrefSUpper0Key, AppStrings.stringPrefSUpper0Default);
	public static final StringPref stringPrefTUpper0 = new StringPref(AppStrings.stringPrefTUpper0Key, AppStrings.stringPrefTUpper0Default);
	public static final BooleanPref boolPrefUUpper0 = new BooleanPref(AppStrings.boolPrefUUpper0Key, BuildFlags.boolPrefUUpper0Default);
	public static final StringPref stringPrefVUpper0 = new StringPref(AppStrings.stringPrefVUpper0Key, AppStrings.stringPrefVUpper0Default);
	public static final BooleanPref boolPrefWUpper0 = new BooleanPref(AppStrings.boolPrefWUpper0Key, BuildFlags.boolPrefWUpper0Default);
	public static final BooleanPref boolPrefXUpper0 = new BooleanPref(AppStrings.boolPrefXUpper0Key, BuildFlags.boolPrefXUpper0Default);
	public static final BooleanPref boolPrefYUpper0 = new BooleanPref(AppStrings.boolPrefYUpper0Key, BuildFlags.boolPrefYUpper0Default);
	public static final BooleanPref boolPrefZUpper0 = new BooleanPref(AppStrings.boolPrefZUpper0Key, BuildFlags.boolPrefZUpper0Default);
	public static final StringPref stringPrefA1 = new StringPref(AppStrings.stringPrefA1Key, AppStrings.stringPrefA1Default);
	public static final BooleanPref boolPrefB1 = new BooleanPref(AppStrings.boolPrefB1Key, BuildFlags.boolPrefB1Default);
	// shares its key with stringPrefA1 but has another default
	public static final StringPref stringPrefC1 = new StringPref(AppStrings.stringPrefA1Key, AppStrings.stringPrefC1Default);
	/**
	 * Entries after this one keep their own key and default resources.
	 */
	public static final StringPref stringPrefD1 = new StringPref(AppStrings.stringPrefD1Key, AppStrings.stringPrefD1Default);
	public static final StringPref stringPrefE1 = new StringPref(AppStrings.stringPrefE1Key, AppStrings.stringPrefE1Default);
	public static final StringPref stringPrefF1 = new StringPref(AppStrings.stringPrefF1Key, AppStrings.stringPrefF1Default);
	public static final BooleanPref boolPrefG1 = new BooleanPref(AppStrings.boolPrefG1Key, BuildFlags.boolPrefG1Default);
	public static final BooleanPref boolPrefH1 = new BooleanPref(AppStrings.boolPrefH1Key, BuildFlags.boolPrefH1Default);
	public static final BooleanPref boolPrefI1 = new BooleanPref(AppStrings.boolPrefI1Key, BuildFlags.boolPrefI1Default);
}
