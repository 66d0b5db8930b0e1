/*
 * Gathers the app's preference entries as shared static fields. Each new StringPref, BooleanPref,
 * FloatPref or StringSetPref pairs a key string resource with a default resource. Later fields are
 * plain references to earlier entries, so many names reach one stored value. Entries are built
 * when the class is first used, and their constructors only keep the two ids, so nothing touches a
 * Context until a caller loads, stores or resets. A lettered block comes first, then named
 * entries, then alias groups whose targets are declared above them.
 */
package app.base;

import com.alpha.book.R;

/**
 * Callers use the static fields directly; no instance is needed. A field either calls a
 * constructor, which brings its own key, or copies another field, which adds no key and shares
 * that object. An alias must stay below its target, because naming a static field by its simple
 * name before its declaration does not compile.
 */
public class PrefKeys {
	/**
	 * stringPrefADefault, the default resource given here, is reused by many string entries in
	 * this class, so editing that one resource changes the fallback text of all of them at once
	 * while their keys stay separate.
	 */
	public static final StringPref stringPrefA = new StringPref(R.string.stringPrefAKey, R.string.stringPrefADefault);
	/**
	 * stringPrefB pairs its own key with stringPrefA's default resource. agentId, IM_USER_ID,
	 * USER_ID, userId, userIdPref, userStore, UserStore, accountUserId, loginUserId and imUserId
	 * further down are all this same object, so they resolve one key, and a store through any of
	 * them writes what the others load.
	 */
	public static final StringPref stringPrefB = new StringPref(R.string.stringPrefBKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefC = new StringPref(R.string.stringPrefCKey, R.string.stringPrefADefault);
	/**
	 * From here the default resources vary. D, E, F, G and L take defaults named after themselves,
	 * while H to K and M to Q go back to stringPrefA's.
	 */
	public static final StringPref stringPrefD = new StringPref(R.string.stringPrefDKey, R.string.stringPrefDDefault);
	public static final StringPref stringPrefE = new StringPref(R.string.stringPrefEKey, R.string.stringPrefEDefault);
	public static final StringPref stringPrefF = new StringPref(R.string.stringPrefFKey, R.string.stringPrefFDefault);
	public static final StringPref stringPrefG = new StringPref(R.string.stringPrefGKey, R.string.stringPrefGDefault);
	public static final StringPref stringPrefH = new StringPref(R.string.stringPrefHKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefI = new StringPref(R.string.stringPrefIKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefJ = new StringPref(R.string.stringPrefJKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefK = new StringPref(R.string.stringPrefKKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefL = new StringPref(R.string.stringPrefLKey, R.string.stringPrefLDefault);
	public static final StringPref stringPrefM = new StringPref(R.string.stringPrefMKey, R.string.stringPrefADefault);
	/**
	 * stringPrefN is the object behind AVATAR, imgUrl, avatar, avatarUrl, userAvatar, userIcon,
	 * headImg and portrait. All of these are copies of this field, not new keys.
	 */
	public static final StringPref stringPrefN = new StringPref(R.string.stringPrefNKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefO = new StringPref(R.string.stringPrefOKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefP = new StringPref(R.string.stringPrefPKey, R.string.stringPrefADefault);
	public static final StringPref stringPrefQ = new StringPref(R.string.stringPrefQKey, R.string.stringPrefADefault);
	/**
	 * BooleanPref defaults are bool resources: BooleanPref.readValue calls getBoolean on the id
	 * each time, so a string or other resource id passed here only causes trouble when that
	 * default is read, not when the class loads.
	 */
	public static final BooleanPref boolPrefR = new BooleanPref(R.string.boolPrefRKey, R.bool.boolPrefRDefault);
	public static final BooleanPref boolPrefS = new BooleanPref(R.string.boolPrefSKey, R.bool.boolPrefSDefault);
	/**
	 * boolPrefT is also reached as skipServicerCachePref. It keeps a key apart from skipCache,
	 * skipGameCache, cacheDisabled and disableCache, so these five flags hold independent values
	 * even though their names are alike.
	 */
	public static final BooleanPref boolPrefT = new BooleanPref(R.string.boolPrefTKey, R.bool.boolPrefTDefault);
	/**
	 * stringPrefU has its own default resource and is also read as userLevel. chatUserLevel
	 * further down is a separate key and does not follow it.
	 */
	public static final StringPref stringPrefU = new StringPref(R.string.stringPrefUKey, R.string.stringPrefUDefault);
	public static final BooleanPref boolPrefV = new BooleanPref(R.string.boolPrefVKey, R.bool.boolPrefVDefault);
	public static final BooleanPref boolPrefW = new BooleanPref(R.string.boolPrefWKey, R.bool.boolPrefWDefault);
	public static final BooleanPref boolPrefX = new BooleanPref(R.string.boolPrefXKey, R.bool.boolPrefXDefault);
	public static final BooleanPref boolPrefY = new BooleanPref(R.string.boolPrefYKey, R.bool.boolPrefYDefault);
	public static final BooleanPref boolPrefZ = new BooleanPref(R.string.boolPrefZKey, R.bool.boolPrefZDefault);
	public static final BooleanPref boolPrefAUpper = new BooleanPref(R.string.boolPrefAUpperKey, R.bool.boolPrefAUpperDefault);
	public static final BooleanPref boolPrefBUpper = new BooleanPref(R.string.boolPrefBUpperKey, R.bool.boolPrefBUpperDefault);
	/**
	 * stringPrefCUpper's default resource is shared by stringPrefKUpper, stringPrefUUpper and
	 * stringPrefYUpper, and stringPrefIUpper's by stringPrefSUpper. Their keys stay distinct, so
	 * only the fallback text is common; changing one of these default resources moves the fallback
	 * of every entry that names it.
	 */
	public static final StringPref stringPrefCUpper = new StringPref(R.string.stringPrefCUpperKey, R.string.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefDUpper = new BooleanPref(R.string.boolPrefDUpperKey, R.bool.boolPrefDUpperDefault);
	public static final BooleanPref boolPrefEUpper = new BooleanPref(R.string.boolPrefEUpperKey, R.bool.boolPrefEUpperDefault);
	public static final BooleanPref boolPrefFUpper = new BooleanPref(R.string.boolPrefFUpperKey, R.bool.boolPrefFUpperDefault);
	public static final StringPref stringPrefGUpper = new StringPref(R.string.stringPrefGUpperKey, R.string.stringPrefGUpperDefault);
	public static final BooleanPref boolPrefHUpper = new BooleanPref(R.string.boolPrefHUpperKey, R.bool.boolPrefHUpperDefault);
	public static final StringPref stringPrefIUpper = new StringPref(R.string.stringPrefIUpperKey, R.string.stringPrefIUpperDefault);
	public static final StringPref stringPrefJUpper = new StringPref(R.string.stringPrefJUpperKey, R.string.stringPrefJUpperDefault);
	/**
	 * stringPrefKUpper is also reached as flagPref.
	 */
	public static final StringPref stringPrefKUpper = new StringPref(R.string.stringPrefKUpperKey, R.string.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefLUpper = new BooleanPref(R.string.boolPrefLUpperKey, R.bool.boolPrefLUpperDefault);
	public static final BooleanPref boolPrefMUpper = new BooleanPref(R.string.boolPrefMUpperKey, R.bool.boolPrefMUpperDefault);
	public static final BooleanPref boolPrefNUpper = new BooleanPref(R.string.boolPrefNUpperKey, R.bool.boolPrefNUpperDefault);
	public static final BooleanPref boolPrefOUpper = new BooleanPref(R.string.boolPrefOUpperKey, R.bool.boolPrefOUpperDefault);
	public static final StringPref stringPrefPUpper = new StringPref(R.string.stringPrefPUpperKey, R.string.stringPrefPUpperDefault);
	public static final BooleanPref boolPrefQUpper = new BooleanPref(R.string.boolPrefQUpperKey, R.bool.boolPrefQUpperDefault);
	public static final BooleanPref boolPrefRUpper = new BooleanPref(R.string.boolPrefRUpperKey, R.bool.boolPrefRUpperDefault);
	public static final StringPref stringPrefSUpper = new StringPref(R.string.stringPrefSUpperKey, R.string.stringPrefIUpperDefault);
	public static final BooleanPref boolPrefTUpper = new BooleanPref(R.string.boolPrefTUpperKey, R.bool.boolPrefTUpperDefault);
	public static final StringPref stringPrefUUpper = new StringPref(R.string.stringPrefUUpperKey, R.string.stringPrefCUpperDefault);
	public static final BooleanPref boolPrefVUpper = new BooleanPref(R.string.boolPrefVUpperKey, R.bool.boolPrefVUpperDefault);
	public static final BooleanPref boolPrefWUpper = new BooleanPref(R.string.boolPrefWUpperKey, R.bool.boolPrefWUpperDefault);
	public static final BooleanPref boolPrefXUpper = new BooleanPref(R.string.boolPrefXUpperKey, R.bool.boolPrefXUpperDefault);
	public static final StringPref stringPrefYUpper = new StringPref(R.string.stringPrefYUpperKey, R.string.stringPrefCUpperDefault);
	public static final StringPref stringPrefZUpper = new StringPref(R.string.stringPrefZUpperKey, R.string.stringPrefADefault);
	/**
	 * The 0-suffixed block follows the same pattern. Entries either bring a default named after
	 * themselves or fall back to stringPrefADefault, as D0, E0, F0, L0, M0, N0, R0, EUpper0 and
	 * GUpper0 do.
	 */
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
	 * stringSetPrefQ0 is the only StringSetPref built here; apiLineUrls, baseUrlSetPref and
	 * lineUrls are copies of it. Its default id names a string-array resource, which readValue
	 * turns into a new HashSet on each call, so repeated array items collapse into one and array
	 * order is not kept.
	 */
	public static final StringSetPref stringSetPrefQ0 = new StringSetPref(R.string.stringSetPrefQ0Key, R.array.stringSetPrefQ0Default);
	public static final StringPref stringPrefR0 = new StringPref(R.string.stringPrefR0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefS0 = new StringPref(R.string.stringPrefS0Key, R.string.stringPrefS0Default);
	public static final StringPref stringPrefT0 = new StringPref(R.string.stringPrefT0Key, R.string.stringPrefT0Default);
	public static final StringPref stringPrefU0 = new StringPref(R.string.stringPrefU0Key, R.string.stringPrefU0Default);
	public static final StringPref stringPrefV0 = new StringPref(R.string.stringPrefV0Key, R.string.stringPrefV0Default);
	public static final StringPref stringPrefW0 = new StringPref(R.string.stringPrefW0Key, R.string.stringPrefW0Default);
	public static final StringPref stringPrefX0 = new StringPref(R.string.stringPrefX0Key, R.string.stringPrefX0Default);
	/**
	 * stringPrefY0 is also reached as BALANCE_CURRENCY and balanceCurrencyPref.
	 */
	public static final StringPref stringPrefY0 = new StringPref(R.string.stringPrefY0Key, R.string.stringPrefY0Default);
	/**
	 * stringPrefZ0 keeps its own key but borrows stringPrefV0's default resource, so the two fall
	 * back to the same text while storing separately.
	 */
	public static final StringPref stringPrefZ0 = new StringPref(R.string.stringPrefZ0Key, R.string.stringPrefV0Default);
	public static final StringPref stringPrefAUpper0 = new StringPref(R.string.stringPrefAUpper0Key, R.string.stringPrefAUpper0Default);
	/**
	 * stringPrefBUpper0 is also VG_CURRENCY_UNIT. vgMoneyUnit and vgCurrencyName further down are
	 * separate keys and do not follow it.
	 */
	public static final StringPref stringPrefBUpper0 = new StringPref(R.string.stringPrefBUpper0Key, R.string.stringPrefBUpper0Default);
	/**
	 * floatPrefDUpper0 is the only FloatPref built here. CURRENCY_RATE, currencyRate,
	 * EXCHANGE_RATE and exchangeRate are copies of it, so all four return Float and share one key.
	 * Its default text is parsed on each readValue call, and text that is not a number throws
	 * NumberFormatException.
	 */
	public static final FloatPref floatPrefDUpper0 = new FloatPref(R.string.floatPrefDUpper0Key, R.string.floatPrefDUpper0Default);
	public static final StringPref stringPrefEUpper0 = new StringPref(R.string.stringPrefEUpper0Key, R.string.stringPrefADefault);
	public static final BooleanPref boolPrefFUpper0 = new BooleanPref(R.string.boolPrefFUpper0Key, R.bool.boolPrefFUpper0Default);
	public static final StringPref stringPrefGUpper0 = new StringPref(R.string.stringPrefGUpper0Key, R.string.stringPrefADefault);
	public static final StringPref stringPrefHUpper0 = new StringPref(R.string.stringPrefHUpper0Key, R.string.stringPrefHUpper0Default);
	public static final StringPref stringPrefIUpper0 = new StringPref(R.string.stringPrefIUpper0Key, R.string.stringPrefIUpper0Default);
	/**
	 * stringPrefJUpper0 keeps its own key but shares stringPrefIUpper0's default resource.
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
	public static final StringPref stringPrefD1 = new StringPref(R.string.stringPrefD1Key, R.string.stringPrefD1Default);
	public static final StringPref stringPrefE1 = new StringPref(R.string.stringPrefE1Key, R.string.stringPrefE1Default);
	public static final StringPref stringPrefF1 = new StringPref(R.string.stringPrefF1Key, R.string.stringPrefF1Default);
	public static final BooleanPref boolPrefG1 = new BooleanPref(R.string.boolPrefG1Key, R.bool.boolPrefG1Default);
	public static final BooleanPref boolPrefH1 = new BooleanPref(R.string.boolPrefH1Key, R.bool.boolPrefH1Default);
	public static final BooleanPref boolPrefI1 = new BooleanPref(R.string.boolPrefI1Key, R.bool.boolPrefI1Default);
	// Preferences read under names of their own, with no entry above to stand for them; each has
	// its own key, and string entries share the default of stringPrefA.
	public static final StringPref accountName = new StringPref(R.string.pref_account_name, R.string.stringPrefADefault);
	/**
	 * In this named block every BooleanPref takes pref_default_false except bettingMessageEnabled,
	 * which takes pref_default_true, and messageNotification, whose default resource is its own.
	 */
	public static final BooleanPref accountRowsEnabled = new BooleanPref(R.string.pref_account_rows_enabled, R.bool.pref_default_false);
	public static final StringPref accountTalk = new StringPref(R.string.pref_account_talk, R.string.stringPrefADefault);
	public static final StringPref activityView = new StringPref(R.string.pref_activity_view, R.string.stringPrefADefault);
	public static final StringPref adminStore = new StringPref(R.string.pref_admin_store, R.string.stringPrefADefault);
	public static final StringPref agentCenter = new StringPref(R.string.pref_agent_center, R.string.stringPrefADefault);
	/**
	 * agentId brings no key: it is stringPrefB, the same object reached as USER_ID and userId.
	 */
	public static final StringPref agentId = stringPrefB;
	public static final BooleanPref agentLevelSwitch = new BooleanPref(R.string.pref_agent_level_switch, R.bool.pref_default_false);
	public static final BooleanPref allowPlayForFree = new BooleanPref(R.string.pref_allow_play_for_free, R.bool.pref_default_false);
	public static final StringPref amountLabel = new StringPref(R.string.pref_amount_label, R.string.stringPrefADefault);
	public static final StringPref amountLimit = new StringPref(R.string.pref_amount_limit, R.string.stringPrefADefault);
	public static final StringPref amountUnitAlt = new StringPref(R.string.pref_amount_unit_alt, R.string.stringPrefADefault);
	public static final StringPref apiBaseUrl = new StringPref(R.string.pref_api_base_url, R.string.stringPrefADefault);
	/**
	 * apiCoinList is also reached as coinList and currencyList. Both are declared below it, as
	 * copies of a static field must be.
	 */
	public static final StringPref apiCoinList = new StringPref(R.string.pref_api_coin_list, R.string.stringPrefADefault);
	// the API host the home page sets, the build's address unless the start or a test stores another
	public static final StringPref apiHost = new StringPref(R.string.pref_api_host, R.string.api_host);
	// the API address the line list and Clear cache fall back to, the build's unless the start or a test stores another
	public static final StringPref defaultApiUrl = new StringPref(R.string.pref_default_api_url, R.string.default_api_url);
	// the line URLs are the set stored under stringSetPrefQ0
	public static final StringSetPref apiLineUrls = stringSetPrefQ0;
	public static final BooleanPref apiPhoneOpen = new BooleanPref(R.string.pref_api_phone_open, R.bool.pref_default_false);
	public static final BooleanPref appBettingModel = new BooleanPref(R.string.pref_app_betting_model, R.bool.pref_default_false);
	public static final StringPref areaCode = new StringPref(R.string.pref_area_code, R.string.stringPrefADefault);
	/**
	 * areaCodeConfig is also reached as areaCodeList. areaCode, defaultAreaCode and lastAreaCode
	 * are three further keys with values of their own, and areaCode is also AreaCodeStore.
	 */
	public static final StringPref areaCodeConfig = new StringPref(R.string.pref_area_code_config, R.string.stringPrefADefault);
	// the area code list is the AREA_CODE config stored under areaCodeConfig
	public static final StringPref areaCodeList = areaCodeConfig;
	public static final BooleanPref autoUpdate = new BooleanPref(R.string.pref_auto_update, R.bool.pref_default_false);
	/**
	 * balance takes balanceDefault rather than stringPrefADefault. AMOUNT, BALANCE, amount,
	 * walletBalance and mainBalance are all this object, while balancePrefix, balanceSuffix and
	 * balanceUnitAlt are separate keys.
	 */
	public static final StringPref balance = new StringPref(R.string.pref_balance, R.string.balanceDefault);
	public static final StringPref balancePrefix = new StringPref(R.string.pref_balance_prefix, R.string.stringPrefADefault);
	public static final StringPref balanceSuffix = new StringPref(R.string.pref_balance_suffix, R.string.stringPrefADefault);
	public static final StringPref balanceUnitAlt = new StringPref(R.string.pref_balance_unit_alt, R.string.stringPrefADefault);
	public static final StringPref banStatus = new StringPref(R.string.pref_ban_status, R.string.stringPrefADefault);
	public static final StringPref baseCurrency = new StringPref(R.string.pref_base_currency, R.string.stringPrefADefault);
	public static final StringPref baseCurrencyCode = new StringPref(R.string.pref_base_currency_code, R.string.stringPrefADefault);
	public static final StringPref baseCurrencySymbol = new StringPref(R.string.pref_base_currency_symbol, R.string.stringPrefADefault);
	/**
	 * baseUrl holds one string and is reached as baseUrlPref, lineUrl, apiLineUrl and
	 * selectedLineUrl. The similar plural names apiLineUrls and lineUrls are stringSetPrefQ0, a
	 * StringSetPref under another key, so the singular and plural names never share a value.
	 */
	public static final StringPref baseUrl = new StringPref(R.string.pref_base_url, R.string.stringPrefADefault);
	public static final StringPref betAmountPresets = new StringPref(R.string.pref_bet_amount_presets, R.string.stringPrefADefault);
	public static final StringPref betAmounts = new StringPref(R.string.pref_bet_amounts, R.string.stringPrefADefault);
	public static final StringPref betCurrencyUnit = new StringPref(R.string.pref_bet_currency_unit, R.string.stringPrefADefault);
	public static final StringPref betTab = new StringPref(R.string.pref_bet_tab, R.string.stringPrefADefault);
	public static final BooleanPref bettingMessageEnabled = new BooleanPref(R.string.pref_betting_message_enabled, R.bool.pref_default_true);
	public static final BooleanPref bettingModelFlag = new BooleanPref(R.string.pref_betting_model_flag, R.bool.pref_default_false);
	public static final BooleanPref bettingModelUserSet = new BooleanPref(R.string.pref_betting_model_user_set, R.bool.pref_default_false);
	public static final StringPref betTotalNoteLimit = new StringPref(R.string.pref_bet_total_note_limit, R.string.stringPrefADefault);
	public static final BooleanPref bindVerify = new BooleanPref(R.string.pref_bind_verify, R.bool.pref_default_false);
	public static final StringPref bonusBackStep = new StringPref(R.string.pref_bonus_back_step, R.string.stringPrefADefault);
	public static final BooleanPref borrowPermitted = new BooleanPref(R.string.pref_borrow_permitted, R.bool.pref_default_false);
	/**
	 * cacheDisabled and disableCache further down are built on different key resources, so setting
	 * one leaves the other unchanged.
	 */
	public static final BooleanPref cacheDisabled = new BooleanPref(R.string.pref_cache_disabled, R.bool.pref_default_false);
	public static final StringPref chatAdminFlag = new StringPref(R.string.pref_chat_admin_flag, R.string.stringPrefADefault);
	public static final StringPref chatAvatar = new StringPref(R.string.pref_chat_avatar, R.string.stringPrefADefault);
	public static final StringPref chatHistoryFlag = new StringPref(R.string.pref_chat_history_flag, R.string.stringPrefADefault);
	public static final BooleanPref chatMessageEnabled = new BooleanPref(R.string.pref_chat_message_enabled, R.bool.pref_default_false);
	public static final StringPref chatNickname = new StringPref(R.string.pref_chat_nickname, R.string.stringPrefADefault);
	public static final BooleanPref chatRoomCustomerType = new BooleanPref(R.string.pref_chat_room_customer_type, R.bool.pref_default_false);
	public static final StringPref chatRoomId = new StringPref(R.string.pref_chat_room_id, R.string.stringPrefADefault);
	public static final BooleanPref chatRoomPlan = new BooleanPref(R.string.pref_chat_room_plan, R.bool.pref_default_false);
	/**
	 * chatSwitch is also chatEnabled. chatTabEnabled, chatMessageEnabled and privateChatEnabled
	 * are separate keys.
	 */
	public static final BooleanPref chatSwitch = new BooleanPref(R.string.pref_chat_switch, R.bool.pref_default_false);
	public static final BooleanPref chatTabEnabled = new BooleanPref(R.string.pref_chat_tab_enabled, R.bool.pref_default_false);
	public static final BooleanPref chatTutorialShow = new BooleanPref(R.string.pref_chat_tutorial_show, R.bool.pref_default_false);
	public static final StringPref chatUserCode = new StringPref(R.string.pref_chat_user_code, R.string.stringPrefADefault);
	public static final StringPref chatUserLevel = new StringPref(R.string.pref_chat_user_level, R.string.stringPrefADefault);
	public static final BooleanPref codeSwitchVisible = new BooleanPref(R.string.pref_code_switch_visible, R.bool.pref_default_false);
	public static final StringPref coinCurrency = new StringPref(R.string.pref_coin_currency, R.string.stringPrefADefault);
	public static final StringPref coinIcon = new StringPref(R.string.pref_coin_icon, R.string.stringPrefADefault);
	// the coin and currency lists are the API_COIN_LIST config stored under apiCoinList
	public static final StringPref coinList = apiCoinList;
	public static final StringPref configCacheTime = new StringPref(R.string.pref_config_cache_time, R.string.stringPrefADefault);
	public static final StringPref configFetchTime = new StringPref(R.string.pref_config_fetch_time, R.string.stringPrefADefault);
	public static final StringPref confirmSetting = new StringPref(R.string.pref_confirm_setting, R.string.stringPrefADefault);
	public static final BooleanPref conversationDisabled = new BooleanPref(R.string.pref_conversation_disabled, R.bool.pref_default_false);
	public static final StringPref convertedCurrencyName = new StringPref(R.string.pref_converted_currency_name, R.string.stringPrefADefault);
	public static final StringPref convertedCurrencyUnit = new StringPref(R.string.pref_converted_currency_unit, R.string.stringPrefADefault);
	public static final StringPref cryptoSymbol = new StringPref(R.string.pref_crypto_symbol, R.string.stringPrefADefault);
	public static final StringPref cryptoUnit = new StringPref(R.string.pref_crypto_unit, R.string.stringPrefADefault);
	/**
	 * currency is reached as CURRENCY, currencyPref and currencyCode. currencyUpper, currencyName,
	 * currencyIcon and currencySymbol each have a key of their own.
	 */
	public static final StringPref currency = new StringPref(R.string.pref_currency, R.string.stringPrefADefault);
	public static final StringPref currencyIcon = new StringPref(R.string.pref_currency_icon, R.string.stringPrefADefault);
	public static final StringPref currencyKey = new StringPref(R.string.pref_currency_key, R.string.stringPrefADefault);
	/**
	 * currencyList is the same object as apiCoinList and coinList, not a key of its own.
	 */
	public static final StringPref currencyList = apiCoinList;
	public static final StringPref currencyName = new StringPref(R.string.pref_currency_name, R.string.stringPrefADefault);
	public static final StringPref currencySymbol = new StringPref(R.string.pref_currency_symbol, R.string.stringPrefADefault);
	public static final StringPref currencyUpper = new StringPref(R.string.pref_currency_upper, R.string.stringPrefADefault);
	public static final StringPref currentChatRoomId = new StringPref(R.string.pref_current_chat_room_id, R.string.stringPrefADefault);
	public static final StringPref customerService = new StringPref(R.string.pref_customer_service, R.string.stringPrefADefault);
	public static final StringPref customTabConfig = new StringPref(R.string.pref_custom_tab_config, R.string.stringPrefADefault);
	public static final StringPref defaultAreaCode = new StringPref(R.string.pref_default_area_code, R.string.stringPrefADefault);
	public static final StringPref defaultCurrencyName = new StringPref(R.string.pref_default_currency_name, R.string.stringPrefADefault);
	public static final StringPref defaultCurrencySymbol = new StringPref(R.string.pref_default_currency_symbol, R.string.stringPrefADefault);
	public static final StringPref defaultInviteCode = new StringPref(R.string.pref_default_invite_code, R.string.stringPrefADefault);
	public static final StringPref deviceId = new StringPref(R.string.pref_device_id, R.string.stringPrefADefault);
	public static final BooleanPref disableCache = new BooleanPref(R.string.pref_disable_cache, R.bool.pref_default_false);
	/**
	 * discountPageStyle is a separate StringPref built on pref_activity_view, the key activityView
	 * already uses, with the same default resource. The two objects therefore resolve one key and
	 * give the same readValue, while promotionStyle and promotionVersion are copies of
	 * activityView itself.
	 */
	public static final StringPref discountPageStyle = new StringPref(R.string.pref_activity_view, R.string.stringPrefADefault);
	public static final StringPref displayLabel = new StringPref(R.string.pref_display_label, R.string.stringPrefADefault);
	public static final BooleanPref dragonSwitch = new BooleanPref(R.string.pref_dragon_switch, R.bool.pref_default_false);
	public static final BooleanPref editVisible = new BooleanPref(R.string.pref_edit_visible, R.bool.pref_default_false);
	public static final StringPref envelopeHint = new StringPref(R.string.pref_envelope_hint, R.string.stringPrefADefault);
	public static final StringPref exchangeCurrency = new StringPref(R.string.pref_exchange_currency, R.string.stringPrefADefault);
	public static final StringPref exchangeCurrencySymbol = new StringPref(R.string.pref_exchange_currency_symbol, R.string.stringPrefADefault);
	public static final StringPref exchangeUnit = new StringPref(R.string.pref_exchange_unit, R.string.stringPrefADefault);
	public static final BooleanPref expandBonusGroupStatus = new BooleanPref(R.string.pref_expand_bonus_group_status, R.bool.pref_default_false);
	public static final StringPref expandBonusGroupValue = new StringPref(R.string.pref_expand_bonus_group_value, R.string.stringPrefADefault);
	public static final StringPref expandCode = new StringPref(R.string.pref_expand_code, R.string.stringPrefADefault);
	public static final StringPref expandStickBonusGroup = new StringPref(R.string.pref_expand_stick_bonus_group, R.string.stringPrefADefault);
	public static final BooleanPref extraEntryEnabled = new BooleanPref(R.string.pref_extra_entry_enabled, R.bool.pref_default_false);
	public static final BooleanPref feedbackHidden = new BooleanPref(R.string.pref_feedback_hidden, R.bool.pref_default_false);
	public static final StringPref feeUnit = new StringPref(R.string.pref_fee_unit, R.string.stringPrefADefault);
	public static final BooleanPref firstMenuSwitch = new BooleanPref(R.string.pref_first_menu_switch, R.bool.pref_default_false);
	public static final StringPref fixedAmount = new StringPref(R.string.pref_fixed_amount, R.string.stringPrefADefault);
	public static final BooleanPref followEnterAmount = new BooleanPref(R.string.pref_follow_enter_amount, R.bool.pref_default_false);
	public static final StringPref footerText = new StringPref(R.string.pref_footer_text, R.string.stringPrefADefault);
	public static final BooleanPref forbidSendRedPacket = new BooleanPref(R.string.pref_forbid_send_red_packet, R.bool.pref_default_false);
	public static final BooleanPref forbidUserCancelBet = new BooleanPref(R.string.pref_forbid_user_cancel_bet, R.bool.pref_default_false);
	public static final StringPref fullInfoFlag = new StringPref(R.string.pref_full_info_flag, R.string.stringPrefADefault);
	public static final BooleanPref gameAccountAutoTransform = new BooleanPref(R.string.pref_game_account_auto_transform, R.bool.pref_default_false);
	public static final BooleanPref guestBetting = new BooleanPref(R.string.pref_guest_betting, R.bool.pref_default_false);
	public static final BooleanPref guideShown = new BooleanPref(R.string.pref_guide_shown, R.bool.pref_default_false);
	public static final BooleanPref handsFeeRechargeOpen = new BooleanPref(R.string.pref_hands_fee_recharge_open, R.bool.pref_default_false);
	public static final BooleanPref hasNewVersion = new BooleanPref(R.string.pref_has_new_version, R.bool.pref_default_false);
	public static final BooleanPref hasPayPwd = new BooleanPref(R.string.pref_has_pay_pwd, R.bool.pref_default_false);
	public static final StringPref headerText = new StringPref(R.string.pref_header_text, R.string.stringPrefADefault);
	public static final BooleanPref hideBasicInfo = new BooleanPref(R.string.pref_hide_basic_info, R.bool.pref_default_false);
	public static final StringPref hintLabel = new StringPref(R.string.pref_hint_label, R.string.stringPrefADefault);
	public static final StringPref hintValue = new StringPref(R.string.pref_hint_value, R.string.stringPrefADefault);
	public static final StringPref hintValueVg = new StringPref(R.string.pref_hint_value_vg, R.string.stringPrefADefault);
	public static final StringPref homeGameCacheTime = new StringPref(R.string.pref_home_game_cache_time, R.string.stringPrefADefault);
	public static final StringPref homeGameCode = new StringPref(R.string.pref_home_game_code, R.string.stringPrefADefault);
	public static final StringPref homeTab = new StringPref(R.string.pref_home_tab, R.string.stringPrefADefault);
	public static final StringPref idNumber = new StringPref(R.string.pref_id_number, R.string.stringPrefADefault);
	public static final StringPref indexCarousel = new StringPref(R.string.pref_index_carousel, R.string.stringPrefADefault);
	public static final StringPref inviteCode = new StringPref(R.string.pref_invite_code, R.string.stringPrefADefault);
	public static final StringPref inviter = new StringPref(R.string.pref_inviter, R.string.stringPrefADefault);
	public static final BooleanPref isAdmin = new BooleanPref(R.string.pref_is_admin, R.bool.pref_default_false);
	/**
	 * isUserType09 has many aliases, from AccountLocked, lockedPref and MAINTAIN to trialMode,
	 * guestMode, withdrawLocked, transferLocked, rechargeLocked, needBindPhone and
	 * handsFeeDisabled. All of them are this one object, so a store under any of those names
	 * writes the key every other name loads from, and reset through one resets all.
	 */
	public static final BooleanPref isUserType09 = new BooleanPref(R.string.pref_is_user_type09, R.bool.pref_default_false);
	/**
	 * jiebeiFlag is reached as JIEBEI_FLAG, borrowEnabled, borrowType and borrowTypeFlag.
	 * jiebeiStatus and borrowPermitted are separate keys.
	 */
	public static final BooleanPref jiebeiFlag = new BooleanPref(R.string.pref_jiebei_flag, R.bool.pref_default_false);
	public static final BooleanPref jiebeiStatus = new BooleanPref(R.string.pref_jiebei_status, R.bool.pref_default_false);
	/**
	 * language is also lang, appLanguage and languageCode, so each of those names reads and writes
	 * this one key.
	 */
	public static final StringPref language = new StringPref(R.string.pref_language, R.string.stringPrefADefault);
	public static final StringPref lastAreaCode = new StringPref(R.string.pref_last_area_code, R.string.stringPrefADefault);
	public static final StringPref lastBetAmount = new StringPref(R.string.pref_last_bet_amount, R.string.stringPrefADefault);
	public static final BooleanPref launchPromptEnabled = new BooleanPref(R.string.pref_launch_prompt_enabled, R.bool.pref_default_false);
	public static final BooleanPref launchPromptShown = new BooleanPref(R.string.pref_launch_prompt_shown, R.bool.pref_default_false);
	public static final StringPref levelId = new StringPref(R.string.pref_level_id, R.string.stringPrefADefault);
	public static final BooleanPref limitedMenu = new BooleanPref(R.string.pref_limited_menu, R.bool.pref_default_false);
	/**
	 * lineName is also selectedLineName. It is stored apart from baseUrl, so a line's URL and its
	 * name are written as two values, and updating one does not change the other.
	 */
	public static final StringPref lineName = new StringPref(R.string.pref_line_name, R.string.stringPrefADefault);
	public static final StringPref lobbyType = new StringPref(R.string.pref_lobby_type, R.string.stringPrefADefault);
	public static final StringPref localCurrency = new StringPref(R.string.pref_local_currency, R.string.stringPrefADefault);
	public static final StringPref localCurrencyCode = new StringPref(R.string.pref_local_currency_code, R.string.stringPrefADefault);
	public static final StringPref localCurrencyIcon = new StringPref(R.string.pref_local_currency_icon, R.string.stringPrefADefault);
	public static final StringPref localCurrencyUnit = new StringPref(R.string.pref_local_currency_unit, R.string.stringPrefADefault);
	public static final BooleanPref location = new BooleanPref(R.string.pref_location, R.bool.pref_default_false);
	public static final BooleanPref locationChanged = new BooleanPref(R.string.pref_location_changed, R.bool.pref_default_false);
	/**
	 * loginHeadImg gets four alias names further down (registLoginHeadImg, registerImage,
	 * licenseLogo, loginImageUrl), and loginNewGiftImg and loginNewGiftWindowImg three each.
	 */
	public static final StringPref loginHeadImg = new StringPref(R.string.pref_login_head_img, R.string.stringPrefADefault);
	public static final StringPref loginNewGiftImg = new StringPref(R.string.pref_login_new_gift_img, R.string.stringPrefADefault);
	public static final StringPref loginNewGiftWindowImg = new StringPref(R.string.pref_login_new_gift_window_img, R.string.stringPrefADefault);
	public static final BooleanPref loginState = new BooleanPref(R.string.pref_login_state, R.bool.pref_default_false);
	/**
	 * lotCcGameTypeConfig is reached as tabMenu, lotteryGameTypeConfig, lotteryTypes and
	 * thirdGameData.
	 */
	public static final StringPref lotCcGameTypeConfig = new StringPref(R.string.pref_lot_cc_game_type_config, R.string.stringPrefADefault);
	/**
	 * lotteryMoney is also amountConfig and betAmountConfig. It is a StringPref, so any amount
	 * list is kept as text and this class does no parsing.
	 */
	public static final StringPref lotteryMoney = new StringPref(R.string.pref_lottery_money, R.string.stringPrefADefault);
	public static final BooleanPref lotteryRoomStatus = new BooleanPref(R.string.pref_lottery_room_status, R.bool.pref_default_false);
	public static final StringPref lowerRightCornerIcon = new StringPref(R.string.pref_lower_right_corner_icon, R.string.stringPrefADefault);
	public static final StringPref marqueeText = new StringPref(R.string.pref_marquee_text, R.string.stringPrefADefault);
	public static final BooleanPref messageNotification = new BooleanPref(R.string.pref_message_notification, R.bool.pref_message_notification_default);
	public static final StringPref moneyPrefix = new StringPref(R.string.pref_money_prefix, R.string.stringPrefADefault);
	public static final StringPref moneySuffix = new StringPref(R.string.pref_money_suffix, R.string.stringPrefADefault);
	public static final StringPref moneyUnit = new StringPref(R.string.pref_money_unit, R.string.stringPrefADefault);
	public static final StringPref nickName = new StringPref(R.string.pref_nick_name, R.string.stringPrefADefault);
	public static final BooleanPref night = new BooleanPref(R.string.pref_night, R.bool.pref_default_false);
	public static final BooleanPref notificationRequested = new BooleanPref(R.string.pref_notification_requested, R.bool.pref_default_false);
	public static final StringPref offlineExplainNote = new StringPref(R.string.pref_offline_explain_note, R.string.stringPrefADefault);
	public static final BooleanPref onlyShowAnnual = new BooleanPref(R.string.pref_only_show_annual, R.bool.pref_default_false);
	public static final BooleanPref optionEntryEnabled = new BooleanPref(R.string.pref_option_entry_enabled, R.bool.pref_default_false);
	public static final StringPref orderMoneyUnit = new StringPref(R.string.pref_order_money_unit, R.string.stringPrefADefault);
	public static final BooleanPref permissionRequested = new BooleanPref(R.string.pref_permission_requested, R.bool.pref_default_false);
	/**
	 * phone is the one stored phone value. phoneNumber, PHONE, PHONE_NUMBER, PhoneStore,
	 * boundPhone and userPhone all end at this object, some of them through phoneNumber, which is
	 * itself phone.
	 */
	public static final StringPref phone = new StringPref(R.string.pref_phone, R.string.stringPrefADefault);
	// the bound phone the withdraw and bank card screens send codes to: the one the login and phone binding store
	public static final StringPref phoneNumber = phone;
	public static final BooleanPref phoneVerifyEnabled = new BooleanPref(R.string.pref_phone_verify_enabled, R.bool.pref_default_false);
	public static final StringPref platformFlag = new StringPref(R.string.pref_platform_flag, R.string.stringPrefADefault);
	/**
	 * platformMain is reached as CURRENCY_UNIT, currencyUnit, mainCurrencyPref, mainCurrency,
	 * amountUnit, balanceUnit and stringPrefCUpper0, all one value. moneyUnit, orderMoneyUnit,
	 * betCurrencyUnit and feeUnit are separate keys.
	 */
	public static final StringPref platformMain = new StringPref(R.string.pref_platform_main, R.string.stringPrefADefault);
	public static final StringPref platTypeInternational = new StringPref(R.string.pref_plat_type_international, R.string.stringPrefADefault);
	/**
	 * privacy is the object behind floatAdEnabled, giftFloatEnabled, giftEnabled and
	 * giftEntryEnabled further down.
	 */
	public static final BooleanPref privacy = new BooleanPref(R.string.pref_privacy, R.bool.pref_default_false);
	public static final StringPref privateChat = new StringPref(R.string.pref_private_chat, R.string.stringPrefADefault);
	public static final BooleanPref privateChatEnabled = new BooleanPref(R.string.pref_private_chat_enabled, R.bool.pref_default_false);
	public static final BooleanPref privatePluginEnabled = new BooleanPref(R.string.pref_private_plugin_enabled, R.bool.pref_default_false);
	public static final StringPref prizeUnit = new StringPref(R.string.pref_prize_unit, R.string.stringPrefADefault);
	public static final StringPref proxyRegisterColumn = new StringPref(R.string.pref_proxy_register_column, R.string.stringPrefADefault);
	/**
	 * push is also bettingNoticeEnabled. sound, vibrate and messageNotification are separate keys.
	 */
	public static final BooleanPref push = new BooleanPref(R.string.pref_push, R.bool.pref_default_false);
	public static final BooleanPref quickTalkHidden = new BooleanPref(R.string.pref_quick_talk_hidden, R.bool.pref_default_false);
	public static final StringPref rangeCurrency = new StringPref(R.string.pref_range_currency, R.string.stringPrefADefault);
	public static final StringPref rateCurrencyUnit = new StringPref(R.string.pref_rate_currency_unit, R.string.stringPrefADefault);
	public static final StringPref rateValue = new StringPref(R.string.pref_rate_value, R.string.stringPrefADefault);
	public static final StringPref realName = new StringPref(R.string.pref_real_name, R.string.stringPrefADefault);
	public static final StringPref rebateOffset = new StringPref(R.string.pref_rebate_offset, R.string.stringPrefADefault);
	public static final StringPref rechargeAccount = new StringPref(R.string.pref_recharge_account, R.string.stringPrefADefault);
	public static final BooleanPref rechargeEnabled = new BooleanPref(R.string.pref_recharge_enabled, R.bool.pref_default_false);
	public static final StringPref rechargeTip = new StringPref(R.string.pref_recharge_tip, R.string.stringPrefADefault);
	public static final BooleanPref rechargeVisible = new BooleanPref(R.string.pref_recharge_visible, R.bool.pref_default_false);
	public static final BooleanPref recommend = new BooleanPref(R.string.pref_recommend, R.bool.pref_default_false);
	public static final StringPref redInfo = new StringPref(R.string.pref_red_info, R.string.stringPrefADefault);
	/**
	 * redPacketSwitch is a StringPref reached as chatRoomPluginKey, giftEntryMode, giftMode and
	 * giftType. forbidSendRedPacket, a BooleanPref under another key, is chatRoomPluginOff, so the
	 * two never share a value.
	 */
	public static final StringPref redPacketSwitch = new StringPref(R.string.pref_red_packet_switch, R.string.stringPrefADefault);
	public static final StringPref rongExtra = new StringPref(R.string.pref_rong_extra, R.string.stringPrefADefault);
	/**
	 * rongYunUserId is also visitorId and fallbackUserId. chatUserCode, a separate key, is
	 * visitorName and rongUserCode.
	 */
	public static final StringPref rongYunUserId = new StringPref(R.string.pref_rong_yun_user_id, R.string.stringPrefADefault);
	public static final StringPref roomHistoryFlag = new StringPref(R.string.pref_room_history_flag, R.string.stringPrefADefault);
	public static final BooleanPref roomPrivateChatEnabled = new BooleanPref(R.string.pref_room_private_chat_enabled, R.bool.pref_default_false);
	public static final StringPref savedPassword = new StringPref(R.string.pref_saved_password, R.string.stringPrefADefault);
	public static final BooleanPref securityVerifyEnabled = new BooleanPref(R.string.pref_security_verify_enabled, R.bool.pref_default_false);
	public static final StringPref sessionAccount = new StringPref(R.string.pref_session_account, R.string.stringPrefADefault);
	public static final StringPref sessionCache = new StringPref(R.string.pref_session_cache, R.string.stringPrefADefault);
	public static final StringPref sessionConfig = new StringPref(R.string.pref_session_config, R.string.stringPrefADefault);
	public static final StringPref sessionExtra = new StringPref(R.string.pref_session_extra, R.string.stringPrefADefault);
	public static final StringPref sessionKey = new StringPref(R.string.pref_session_key, R.string.stringPrefADefault);
	public static final StringPref sessionMarker = new StringPref(R.string.pref_session_marker, R.string.stringPrefADefault);
	public static final StringPref sessionOption = new StringPref(R.string.pref_session_option, R.string.stringPrefADefault);
	public static final StringPref sessionSetting = new StringPref(R.string.pref_session_setting, R.string.stringPrefADefault);
	public static final StringPref sessionState = new StringPref(R.string.pref_session_state, R.string.stringPrefADefault);
	public static final BooleanPref sessionSwitch = new BooleanPref(R.string.pref_session_switch, R.bool.pref_default_false);
	public static final StringPref sessionToggle = new StringPref(R.string.pref_session_toggle, R.string.stringPrefADefault);
	public static final StringPref shareLabel = new StringPref(R.string.pref_share_label, R.string.stringPrefADefault);
	public static final BooleanPref shareTabEnabled = new BooleanPref(R.string.pref_share_tab_enabled, R.bool.pref_default_false);
	public static final BooleanPref showBank = new BooleanPref(R.string.pref_show_bank, R.bool.pref_default_false);
	public static final BooleanPref showBrokerage = new BooleanPref(R.string.pref_show_brokerage, R.bool.pref_default_false);
	public static final BooleanPref showLotteryNotice = new BooleanPref(R.string.pref_show_lottery_notice, R.bool.pref_default_false);
	public static final BooleanPref showOddsWhenNotLogin = new BooleanPref(R.string.pref_show_odds_when_not_login, R.bool.pref_default_false);
	public static final BooleanPref signEnabled = new BooleanPref(R.string.pref_sign_enabled, R.bool.pref_default_false);
	public static final BooleanPref signTabEnabled = new BooleanPref(R.string.pref_sign_tab_enabled, R.bool.pref_default_false);
	public static final BooleanPref skipCache = new BooleanPref(R.string.pref_skip_cache, R.bool.pref_default_false);
	public static final BooleanPref skipGameCache = new BooleanPref(R.string.pref_skip_game_cache, R.bool.pref_default_false);
	public static final BooleanPref skipSummary = new BooleanPref(R.string.pref_skip_summary, R.bool.pref_default_false);
	public static final StringPref smsTypeRegisterBindPhone = new StringPref(R.string.pref_sms_type_register_bind_phone, R.string.stringPrefADefault);
	public static final BooleanPref sound = new BooleanPref(R.string.pref_sound, R.bool.pref_default_false);
	public static final StringPref speakStatus = new StringPref(R.string.pref_speak_status, R.string.stringPrefADefault);
	public static final StringPref stringPref = new StringPref(R.string.pref_string_pref, R.string.stringPrefADefault);
	public static final BooleanPref subtitleEnabled = new BooleanPref(R.string.pref_subtitle_enabled, R.bool.pref_default_false);
	public static final StringPref subtitleText = new StringPref(R.string.pref_subtitle_text, R.string.stringPrefADefault);
	/**
	 * testApiHost, like apiHost and defaultApiUrl, takes its default from a dedicated resource;
	 * with balance, these are the only string entries in this block whose default is not
	 * stringPrefADefault.
	 */
	public static final StringPref testApiHost = new StringPref(R.string.pref_test_api_host, R.string.test_api_host);
	public static final StringPref testPlayMoney = new StringPref(R.string.pref_test_play_money, R.string.stringPrefADefault);
	public static final BooleanPref tipSwitch = new BooleanPref(R.string.pref_tip_switch, R.bool.pref_default_false);
	/**
	 * token is reached as loginTokenPref, sessionPref, UID, loginToken, userToken, uid and
	 * session. UID and uid are two fields, since Java names are case-sensitive, but both are this
	 * object; sessionKey and the other session entries are separate keys.
	 */
	public static final StringPref token = new StringPref(R.string.pref_token, R.string.stringPrefADefault);
	public static final StringPref trialSecondaryValue = new StringPref(R.string.pref_trial_secondary_value, R.string.stringPrefADefault);
	public static final StringPref updateRow = new StringPref(R.string.pref_update_row, R.string.stringPrefADefault);
	public static final StringPref uploadFlag = new StringPref(R.string.pref_upload_flag, R.string.stringPrefADefault);
	public static final StringPref userBankMaxNum = new StringPref(R.string.pref_user_bank_max_num, R.string.stringPrefADefault);
	public static final BooleanPref userBannedSwitch = new BooleanPref(R.string.pref_user_banned_switch, R.bool.pref_default_false);
	/**
	 * userCode is also userName, account and userAccount, while userType is accountType.
	 */
	public static final StringPref userCode = new StringPref(R.string.pref_user_code, R.string.stringPrefADefault);
	public static final BooleanPref userExpandMultiple = new BooleanPref(R.string.pref_user_expand_multiple, R.bool.pref_default_false);
	public static final StringPref userGroup = new StringPref(R.string.pref_user_group, R.string.stringPrefADefault);
	public static final StringPref userInfoMode = new StringPref(R.string.pref_user_info_mode, R.string.stringPrefADefault);
	public static final StringPref userLevelIcon = new StringPref(R.string.pref_user_level_icon, R.string.stringPrefADefault);
	public static final StringPref userType = new StringPref(R.string.pref_user_type, R.string.stringPrefADefault);
	public static final StringPref vgCurrencyName = new StringPref(R.string.pref_vg_currency_name, R.string.stringPrefADefault);
	public static final StringPref vgFooterText = new StringPref(R.string.pref_vg_footer_text, R.string.stringPrefADefault);
	public static final StringPref vgMoneyUnit = new StringPref(R.string.pref_vg_money_unit, R.string.stringPrefADefault);
	public static final BooleanPref vibrate = new BooleanPref(R.string.pref_vibrate, R.bool.pref_default_false);
	public static final StringPref webSiteUrl = new StringPref(R.string.pref_web_site_url, R.string.stringPrefADefault);
	public static final BooleanPref wifi = new BooleanPref(R.string.pref_wifi, R.bool.pref_default_false);
	public static final BooleanPref withdrawAllowed = new BooleanPref(R.string.pref_withdraw_allowed, R.bool.pref_default_false);
	public static final BooleanPref yebFlag = new BooleanPref(R.string.pref_yeb_flag, R.bool.pref_default_false);
	public static final BooleanPref yebStatus = new BooleanPref(R.string.pref_yeb_status, R.bool.pref_default_false);
	/**
	 * yiDunValidConfig is reached as captchaConfig, captchaSettings, loginConfig and
	 * registerConfig. proxyRegisterColumn, a separate key, is registerFieldConfig.
	 */
	public static final StringPref yiDunValidConfig = new StringPref(R.string.pref_yi_dun_valid_config, R.string.stringPrefADefault);
	public static final BooleanPref yuebaoWithdraw = new BooleanPref(R.string.pref_yuebao_withdraw, R.bool.pref_default_false);
	// The callers' other names for entries above: each is the same entry, so reads and writes go to one stored value.
	public static final BooleanPref ACCOUNT_OPEN = hasPayPwd;
	/**
	 * AccountLocked and accountLocked, MAINTAIN and maintain, and UserStore and userStore are
	 * distinct fields differing only in case. Each pair points at the same object, so either
	 * spelling gives the same key.
	 */
	public static final BooleanPref AccountLocked = isUserType09;
	public static final StringPref accountNamePref = accountName;
	public static final StringPref adminFlagPref = adminStore;
	public static final StringPref adminPref = adminStore;
	public static final StringPref AMOUNT = balance;
	public static final StringPref AMOUNT_LABEL = amountLabel;
	public static final StringPref AreaCodeStore = areaCode;
	public static final StringPref AVATAR = stringPrefN;
	public static final StringPref BALANCE = balance;
	public static final StringPref BALANCE_CURRENCY = stringPrefY0;
	public static final StringPref balanceCurrencyPref = stringPrefY0;
	public static final StringPref baseUrlPref = baseUrl;
	public static final StringSetPref baseUrlSetPref = stringSetPrefQ0;
	public static final StringPref betAmountsPref = betAmounts;
	public static final StringPref betTabPref = betTab;
	public static final BooleanPref codeSwitchVisiblePref = codeSwitchVisible;
	public static final StringPref CURRENCY = currency;
	public static final StringPref CURRENCY_ICON = currencyIcon;
	public static final StringPref CURRENCY_NAME = currencyName;
	/**
	 * The rate names here are Float entries, so code reading them gets a Float rather than the
	 * text the default resource holds.
	 */
	public static final FloatPref CURRENCY_RATE = floatPrefDUpper0;
	public static final StringPref CURRENCY_UNIT = platformMain;
	public static final StringPref CURRENCY_UPPER = currencyUpper;
	public static final StringPref currencyIconPref = currencyIcon;
	public static final StringPref currencyPref = currency;
	public static final FloatPref currencyRate = floatPrefDUpper0;
	public static final StringPref currencyUnit = platformMain;
	public static final StringPref customerServicePref = customerService;
	public static final FloatPref EXCHANGE_RATE = floatPrefDUpper0;
	public static final FloatPref exchangeRate = floatPrefDUpper0;
	public static final StringPref fixedAmountPref = fixedAmount;
	public static final StringPref flagPref = stringPrefKUpper;
	public static final StringPref footerTextPref = footerText;
	public static final StringPref headerTextPref = headerText;
	public static final StringPref IM_USER_ID = stringPrefB;
	public static final StringPref imgUrl = stringPrefN;
	public static final BooleanPref JIEBEI_FLAG = jiebeiFlag;
	public static final StringPref LEVEL_ID = levelId;
	public static final StringSetPref lineUrls = stringSetPrefQ0;
	public static final BooleanPref lockedPref = isUserType09;
	public static final StringPref loginTokenPref = token;
	public static final StringPref mainCurrencyPref = platformMain;
	public static final BooleanPref MAINTAIN = isUserType09;
	public static final StringPref marqueeTextPref = marqueeText;
	public static final StringPref MONEY_PREFIX = moneyPrefix;
	public static final StringPref MONEY_SUFFIX = moneySuffix;
	public static final StringPref MONEY_UNIT = moneyUnit;
	public static final StringPref NICK_NAME = nickName;
	public static final StringPref nickname = nickName;
	public static final BooleanPref OddsDisplay = showOddsWhenNotLogin;
	public static final StringPref ORDER_MONEY_UNIT = orderMoneyUnit;
	public static final StringPref PHONE = phone;
	/**
	 * Copying an alias copies the same reference, so PHONE_NUMBER is phone just as phoneNumber is;
	 * a chain like this adds no extra step when the value is read.
	 */
	public static final StringPref PHONE_NUMBER = phoneNumber;
	public static final StringPref PhoneStore = phoneNumber;
	// the phone binding screen shows the phone the login stored
	public static final StringPref boundPhone = phone;
	public static final StringPref privateChatPref = privateChat;
	public static final StringPref REAL_NAME = realName;
	public static final StringPref sessionPref = token;
	public static final BooleanPref showOddsPref = showOddsWhenNotLogin;
	public static final BooleanPref skipServicerCachePref = boolPrefT;
	public static final BooleanPref skipSummaryPref = skipSummary;
	public static final StringPref speakStatusPref = speakStatus;
	public static final StringPref STRING_PREF = stringPref;
	public static final StringPref UID = token;
	public static final StringPref USER_ID = stringPrefB;
	public static final StringPref USER_LEVEL_ICON = userLevelIcon;
	public static final StringPref userId = stringPrefB;
	public static final StringPref userIdPref = stringPrefB;
	public static final StringPref userLevel = stringPrefU;
	public static final StringPref userStore = stringPrefB;
	public static final StringPref UserStore = stringPrefB;
	public static final StringPref VG_CURRENCY_UNIT = stringPrefBUpper0;
	public static final StringPref vgFooterTextPref = vgFooterText;
	public static final BooleanPref YEB_FLAG = yebFlag;
	// Values the callers read under another name than the one they are stored under: each name
	// below is the entry that stores the value.
	// the login token UserSession stores
	public static final StringPref loginToken = token;
	public static final StringPref userToken = token;
	// the fund password flag: login stores hasPayPwd, the set and modify screens payPasswordSet
	public static final BooleanPref hasFundPassword = hasPayPwd;
	public static final BooleanPref fundPasswordSet = hasPayPwd;
	public static final BooleanPref payPasswordSet = hasPayPwd;
	// the main wallet's currency: the PLATFORM_MAIN config
	public static final StringPref mainCurrency = platformMain;
	// the chat room's red packet plugin: the RED_PACKET_SWITCH and FORBID_SEND_REDPACKED configs, and
	// the trial account (user type 09) flag
	public static final StringPref chatRoomPluginKey = redPacketSwitch;
	/**
	 * The plugin state comes from keys of two types: chatRoomPluginKey reads a string,
	 * chatRoomPluginOff a boolean.
	 */
	public static final BooleanPref chatRoomPluginOff = forbidSendRedPacket;
	public static final BooleanPref chatRoomPluginHidden = isUserType09;
	// the home pages' gift entry, the same RED_PACKET_SWITCH config: "0" off, "1" the configured web
	// page, "2" the unclaimed red packets, "3" the gift screen
	public static final StringPref giftEntryMode = redPacketSwitch;
	public static final StringPref giftMode = redPacketSwitch;
	public static final StringPref giftType = redPacketSwitch;
	// the ALLOW_PLAY_FOR_FREE config
	public static final BooleanPref freeTrialVisible = allowPlayForFree;
	public static final BooleanPref allowFreePlay = allowPlayForFree;
	// the lotCcGameTypeConfig config (the lottery game tabs)
	public static final StringPref tabMenu = lotCcGameTypeConfig;
	public static final StringPref lotteryGameTypeConfig = lotCcGameTypeConfig;
	// the push switch of the preferences screen
	public static final BooleanPref bettingNoticeEnabled = push;
	// the signed-in user's account name (userCode from the login reply)
	public static final StringPref userName = userCode;
	// the trial account (user type 09) flag UserSession stores: the restrictions of a trial account
	public static final BooleanPref trialMode = isUserType09;
	public static final BooleanPref restrictedMode = isUserType09;
	public static final BooleanPref trialAccount = isUserType09;
	public static final BooleanPref accountRestricted = isUserType09;
	public static final BooleanPref restrictedAccount = isUserType09;
	public static final BooleanPref restricted = isUserType09;
	public static final BooleanPref accountDisabled = isUserType09;
	public static final BooleanPref accountFreeTrial = isUserType09;
	public static final BooleanPref accountLocked = isUserType09;
	public static final BooleanPref isGuest = isUserType09;
	public static final BooleanPref guestMode = isUserType09;
	public static final BooleanPref guestFlag = isUserType09;
	public static final BooleanPref demoMode = isUserType09;
	public static final BooleanPref withdrawLocked = isUserType09;
	public static final BooleanPref maintain = isUserType09;
	public static final BooleanPref locked = isUserType09;
	public static final BooleanPref transferBlocked = isUserType09;
	public static final BooleanPref transferLocked = isUserType09;
	public static final BooleanPref rechargeDisabled = isUserType09;
	public static final BooleanPref rechargeLocked = isUserType09;
	public static final BooleanPref bankerLocked = isUserType09;
	public static final BooleanPref chatRestricted = isUserType09;
	public static final BooleanPref envelopeBanned = isUserType09;
	// the fund password flag (the withdraw screen's other name)
	public static final BooleanPref accountOpen = hasPayPwd;
	// the login reply's user fields
	public static final StringPref account = userCode;
	public static final StringPref userAccount = userCode;
	public static final StringPref accountType = userType;
	public static final StringPref accountUserId = stringPrefB;
	public static final StringPref loginUserId = stringPrefB;
	public static final StringPref imUserId = stringPrefB;
	public static final StringPref uid = token;
	public static final StringPref session = token;
	public static final StringPref userPhone = phone;
	public static final StringPref avatar = stringPrefN;
	public static final StringPref avatarUrl = stringPrefN;
	public static final StringPref userAvatar = stringPrefN;
	public static final StringPref userIcon = stringPrefN;
	public static final StringPref headImg = stringPrefN;
	public static final StringPref portrait = stringPrefN;
	// the visitor's chat account the IM registration stores
	public static final StringPref visitorId = rongYunUserId;
	public static final StringPref fallbackUserId = rongYunUserId;
	public static final StringPref visitorName = chatUserCode;
	public static final StringPref rongUserCode = chatUserCode;
	// the balance: the main wallet's, as login, the profile and transfers store it
	public static final StringPref amount = balance;
	public static final StringPref walletBalance = balance;
	public static final StringPref mainBalance = balance;
	// server config switches stored under the config key's name
	public static final BooleanPref chatEnabled = chatSwitch;
	public static final BooleanPref dragonEnabled = dragonSwitch;
	public static final BooleanPref planEnabled = chatRoomPlan;
	public static final BooleanPref tutorialEnabled = chatTutorialShow;
	public static final BooleanPref handsFeeEnabled = handsFeeRechargeOpen;
	public static final BooleanPref handsFeeRechargeEnabled = handsFeeRechargeOpen;
	/**
	 * velneLinEnabled reads yebStatus, not yebFlag. YEB_FLAG is the copy of yebFlag.
	 */
	public static final BooleanPref velneLinEnabled = yebStatus;
	public static final BooleanPref customFollowAmount = followEnterAmount;
	public static final BooleanPref showOdds = showOddsWhenNotLogin;
	public static final BooleanPref oddsDisplay = showOddsWhenNotLogin;
	/**
	 * bannerInterval is indexCarousel, a StringPref, so the interval is kept as text.
	 */
	public static final StringPref bannerInterval = indexCarousel;
	public static final StringPref webBaseUrl = webSiteUrl;
	public static final StringPref configWebSiteUrl = webSiteUrl;
	public static final StringPref apiCode = platformFlag;
	public static final StringPref platformCode = platformFlag;
	public static final StringPref smsVerify = smsTypeRegisterBindPhone;
	public static final StringPref smsVerifyFlag = smsTypeRegisterBindPhone;
	public static final StringPref captchaConfig = yiDunValidConfig;
	public static final StringPref captchaSettings = yiDunValidConfig;
	public static final StringPref loginConfig = yiDunValidConfig;
	public static final StringPref registerConfig = yiDunValidConfig;
	public static final StringPref registerFieldConfig = proxyRegisterColumn;
	public static final BooleanPref agentMode = agentLevelSwitch;
	public static final StringPref amountConfig = lotteryMoney;
	public static final StringPref betAmountConfig = lotteryMoney;
	public static final StringPref trialPrimaryValue = testPlayMoney;
	public static final StringPref fixedBonusGroup = expandStickBonusGroup;
	public static final BooleanPref bonusEditable = expandBonusGroupStatus;
	public static final StringPref bonusOffset = expandBonusGroupValue;
	/**
	 * chatGlobalBanned, chatMuted and chatBanned are all userBannedSwitch. chatRestricted is the
	 * trial flag isUserType09, a different key.
	 */
	public static final BooleanPref chatGlobalBanned = userBannedSwitch;
	public static final BooleanPref chatMuted = userBannedSwitch;
	public static final BooleanPref chatBanned = userBannedSwitch;
	public static final BooleanPref qrCodeTabEnabled = shareTabEnabled;
	/**
	 * hasUpdate and updateAvailable are both hasNewVersion. autoUpdate is a separate key.
	 */
	public static final BooleanPref hasUpdate = hasNewVersion;
	public static final BooleanPref updateAvailable = hasNewVersion;
	// the register and login images of the REGIST_LOGIN_* configs
	public static final StringPref registLoginHeadImg = loginHeadImg;
	public static final StringPref registerImage = loginHeadImg;
	public static final StringPref licenseLogo = loginHeadImg;
	public static final StringPref loginImageUrl = loginHeadImg;
	public static final StringPref registLoginNewGiftImg = loginNewGiftImg;
	public static final StringPref codeEntryImage = loginNewGiftImg;
	public static final StringPref serviceImage = loginNewGiftImg;
	public static final StringPref registLoginNewGiftWindowsImg = loginNewGiftWindowImg;
	public static final StringPref codeImageUrl = loginNewGiftWindowImg;
	public static final StringPref serviceDialogImage = loginNewGiftWindowImg;
	// the ACTIVITY_VIEW config: which promotion screen and style
	public static final StringPref promotionStyle = activityView;
	public static final StringPref promotionVersion = activityView;
	// the promotion type tabs (ImgResourcePlatTypeInternational config)
	public static final StringPref imgResourcePlatType = platTypeInternational;
	public static final StringPref internationalPlatType = platTypeInternational;
	public static final StringPref promotionTypes = platTypeInternational;
	// the lottery game tabs of the home pages (lotCcGameTypeConfig)
	public static final StringPref lotteryTypes = lotCcGameTypeConfig;
	public static final StringPref thirdGameData = lotCcGameTypeConfig;
	// the share tab the home presenter saves (customTabConfig)
	public static final StringPref homeShareTab = customTabConfig;
	public static final StringPref adBannerJson = customTabConfig;
	// the float ad and gift switches of the preferences screen (its privacy switch, which posts
	// CheckedChangeEvent)
	public static final BooleanPref floatAdEnabled = privacy;
	public static final BooleanPref giftFloatEnabled = privacy;
	public static final BooleanPref giftEnabled = privacy;
	public static final BooleanPref giftEntryEnabled = privacy;
	// the app language LanguageActivity and LocaleUtil store, and the home pages' language pickers as languageCode
	public static final StringPref lang = language;
	public static final StringPref appLanguage = language;
	public static final StringPref languageCode = language;
	// the line in use, which the client starts on and the failover moves from: LineSwitchActivity stores it
	// as lineUrl, the home header's line picker as selectedLineUrl, the line lists mark it as apiLineUrl
	public static final StringPref lineUrl = baseUrl;
	public static final StringPref apiLineUrl = baseUrl;
	public static final StringPref selectedLineUrl = baseUrl;
	// its name, which Settings shows: LineSwitchActivity stores it as lineName, the home header's picker as selectedLineName
	public static final StringPref selectedLineName = lineName;
	// the home guide's shown flag
	public static final BooleanPref layoutGuideShown = guideShown;
	// the borrow (Jiebei) flag of the user's profile
	public static final BooleanPref borrowEnabled = jiebeiFlag;
	public static final BooleanPref borrowType = jiebeiFlag;
	public static final BooleanPref borrowTypeFlag = jiebeiFlag;
	// chat room member state: the admin flag, ban status, speak status and private chat of the room's
	// member info and of IM type 09
	public static final StringPref admin = adminStore;
	public static final StringPref adminFlag = adminStore;
	/**
	 * chatRole and memberRole read banStatus, a StringPref, while chatBanned and its siblings read
	 * the BooleanPref userBannedSwitch; the two are stored apart.
	 */
	public static final StringPref chatRole = banStatus;
	public static final StringPref memberRole = banStatus;
	public static final StringPref userSpeakMode = speakStatus;
	public static final StringPref privateChatFlag = privateChat;
	public static final StringPref managePermission = adminStore;
	// the banker (lottery) rooms' switch, LOTTERY_ROOM_STATUS
	public static final BooleanPref bankerEnabled = lotteryRoomStatus;
	public static final BooleanPref showBankerEntry = lotteryRoomStatus;
	// the chat room's lottery history, which the record list's confirm clears
	public static final BooleanPref lotteryTabsEnabled = showLotteryNotice;
	// the chosen currency: the settings screen and the X home store it as currencyCode, the config
	// and the mine tab as currency, which the requests' scur header reads
	public static final StringPref currencyCode = currency;
	// the phone row of basic info: the API_PHONE_OPEN config
	public static final BooleanPref showPhoneNumber = apiPhoneOpen;
	// the chat bet's limit of bets per total notes: the BET_TOTAL_NOTE_LIMIT config
	public static final StringPref betMultipleLimit = betTotalNoteLimit;
	// the trial account flag where the V2 home's gift and banker entries and the wallet tab's
	// hands-fee row check it after the sign-in
	public static final BooleanPref needBindPhone = isUserType09;
	public static final BooleanPref handsFeeDisabled = isUserType09;
	// the user's name that the commission page titles the team with (stored under no key of its own)
	public static final StringPref displayName = nickName;
	public static final StringPref vgDisplayName = nickName;
	// the unit after wallet amounts and balances (withdraw page, ledger, platform balances, bet slip, bet and game records, billing): the
	// main wallet's currency, PLATFORM_MAIN; the chosen currency's icon (currencyIcon) marks converted amounts
	public static final StringPref amountUnit = platformMain;
	public static final StringPref balanceUnit = platformMain;
	/**
	 * stringPrefCUpper0 has a lettered name but is a copy of platformMain. It therefore resolves
	 * pref_platform_main like amountUnit and balanceUnit, and must stay below platformMain.
	 */
	public static final StringPref stringPrefCUpper0 = platformMain;
}
