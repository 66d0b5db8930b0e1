/*
 * Builds the HTTP header maps sent with API requests. Each builder stamps the current time in
 * seconds and signs it with PasswordEncoder over a salted string from SignUtils, in some variants
 * mixed with the user token. Each also adds device, app, language and currency details, and saves
 * the device ID as a side effect. The variants differ in the signing input, whether token, userId
 * or zone are sent, and the Content-Type. The aliases at the end map caller-facing names onto the
 * guest, zone and anonymous builders.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.base.PrefKeys;
import com.alpha.origin.network.ApiClient;
import com.alpha.book.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Построение HTTP заголовков для запросов.
 */
public class HeaderBuilder {

    /**
     * Строит заголовки, беря userId и токен подписи из провайдера пользователя.
     */
    @SuppressLint("Range")
    public static Map<String, String> buildHeadersFromDb(Context context) {
        // The user provider's authority is the application ID plus ".user", the same URI that
        // UserSession inserts into and deletes from.
        String auth = context.getString(R.string.applicationId);
        ContentResolver resolver = context.getContentResolver();
        Cursor query = resolver.query(Uri.parse("content://" + auth + ".user/user"), null, null, null, null);

        // A null cursor, as when no provider answers, falls back to the preference-based guest
        // headers.
        if (query == null) {
            return buildHeadersGuest(context);
        }

        String code = null;
        String token = null;

        // Each row overwrites the previous values, so only the last row's code and token are used.
        // An empty cursor leaves both null, and the preference values take over below. The Range
        // suppression covers getColumnIndex possibly returning -1.
        while (query.moveToNext()) {
            code = query.getString(query.getColumnIndex("code"));
            token = query.getString(query.getColumnIndex("token"));
        }
        query.close();

        Map<String, String> headersMap = new HashMap<>();
        // Seconds since the epoch as text; for example, 12,345,678 ms gives "12345". The same
        // value feeds both the sign and the timestamp header, so they always describe the same
        // second.
        String tT = String.valueOf(System.currentTimeMillis() / 1000);
        headersMap.put("Content-Type", com.alpha.origin.network.ContentTypes.contentType("application/json", "UTF-8"));
        // The signing token uses the same fallback as the token header below, so the signature and
        // the sent token agree.
        headersMap.put("sign", PasswordEncoder.encode(com.alpha.origin.network.SignUtils.appendSaltWith(tT, TextUtils.isEmpty(token) ? PrefKeys.token.load(context) : token)));
        headersMap.put("timestamp", tT);
        headersMap.put("User-Agent", "Android");
        headersMap.put("deviceId", DeviceUtils2.getAndSaveDeviceId(context));
        headersMap.put("version", DeviceUtils2.getVersionName(context));
        headersMap.put("packageName", context.getString(R.string.applicationId));
        headersMap.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        headersMap.put("token", TextUtils.isEmpty(token) ? PrefKeys.token.load(context) : token);
        headersMap.put("userId", TextUtils.isEmpty(code) ? PrefKeys.userId.load(context) : code);
        try {
            // If reading the base URL or deriving the key throws, the error is logged and the key
            // header is simply left out; the rest of the map is still returned.
            headersMap.put("key", JobChildren.toKey(ApiClient.getInstance().getBaseUrl()).trim());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        headersMap.put("lang", PrefKeys.lang.load(context));
        // The stored currency is sent as "CNY" when it equals the currencyCny string; otherwise it
        // is converted through CurrencyUtils.toCode.
        if (PrefKeys.currency.load(context).equals(context.getString(R.string.currencyCny))) {
            headersMap.put("scur", "CNY");
        } else {
            headersMap.put("scur", CurrencyUtils.toCode(PrefKeys.currency.load(context)));
        }

        return headersMap;
    }

    /**
     * Строит заголовки из сохранённых настроек пользователя.
     */
    public static Map<String, String> buildHeadersGuest(Context context) {
        Map<String, String> headersMap = new HashMap<>();
        String tT = String.valueOf(System.currentTimeMillis() / 1000);
        headersMap.put("Content-Type", com.alpha.origin.network.ContentTypes.contentType("application/json", "UTF-8"));
        // Signs the timestamp together with the stored token only; unlike buildHeadersFromDb,
        // nothing is read from the user provider.
        headersMap.put("sign", PasswordEncoder.encode(com.alpha.origin.network.SignUtils.appendSaltWith(tT, PrefKeys.token.load(context))));
        headersMap.put("timestamp", tT);
        headersMap.put("User-Agent", "Android");
        headersMap.put("deviceId", DeviceUtils2.getAndSaveDeviceId(context));
        headersMap.put("version", DeviceUtils2.getVersionName(context));
        headersMap.put("packageName", context.getString(R.string.applicationId));
        headersMap.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        headersMap.put("token", PrefKeys.token.load(context));
        headersMap.put("userId", PrefKeys.userId.load(context));
        try {
            headersMap.put("key", JobChildren.toKey(ApiClient.getInstance().getBaseUrl()).trim());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        headersMap.put("lang", PrefKeys.lang.load(context));
        if (PrefKeys.currency.load(context).equals(context.getString(R.string.currencyCny))) {
            headersMap.put("scur", "CNY");
        } else {
            headersMap.put("scur", CurrencyUtils.toCode(PrefKeys.currency.load(context)));
        }
        return headersMap;
    }

    /**
     * Строит заголовки с явным указанием валюты.
     */
    public static Map<String, String> buildHeadersWithCurrency(Context context, String currency) {
        // Reuses the guest headers and overwrites only scur, so the sign and every other value
        // stay the guest ones.
        Map<String, String> headersMap = buildHeadersGuest(context);
        if (currency.equals(context.getString(R.string.currencyCny))) {
            headersMap.put("scur", "CNY");
        } else {
            headersMap.put("scur", CurrencyUtils.toCode(currency));
        }
        return headersMap;
    }

    /**
     * Строит заголовки с подписью только по времени запроса.
     */
    public static Map<String, String> buildAnonymousHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String tT = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Content-Type", com.alpha.origin.network.ContentTypes.contentType("application/json", "UTF-8"));
        // The signature covers only the timestamp, yet the stored token and userId are still sent
        // as plain headers.
        headers.put("sign", PasswordEncoder.encode(com.alpha.origin.network.SignUtils.appendSalt(tT)));
        headers.put("timestamp", tT);
        headers.put("User-Agent", "Android");
        headers.put("deviceId", DeviceUtils2.getAndSaveDeviceId(context));
        headers.put("version", DeviceUtils2.getVersionName(context));
        headers.put("packageName", context.getString(R.string.applicationId));
        headers.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        headers.put("token", PrefKeys.token.load(context));
        headers.put("userId", PrefKeys.userId.load(context));
        try {
            headers.put("key", JobChildren.toKey(ApiClient.getInstance().getBaseUrl()).trim());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        headers.put("lang", PrefKeys.lang.load(context));
        if (PrefKeys.currency.load(context).equals(context.getString(R.string.currencyCny))) {
            headers.put("scur", "CNY");
        } else {
            headers.put("scur", CurrencyUtils.toCode(PrefKeys.currency.load(context)));
        }
        return headers;
    }

    /**
     * Строит заголовки без токена; для варианта Vg добавляет userId и zone.
     */
    public static Map<String, String> buildHeadersWithZone(Context context) {
        Map<String, String> headers = new HashMap<>();
        String tT = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Content-Type", com.alpha.origin.network.ContentTypes.contentType("application/json", "UTF-8"));
        headers.put("sign", PasswordEncoder.encode(com.alpha.origin.network.SignUtils.appendSalt(tT)));
        headers.put("timestamp", tT);
        headers.put("User-Agent", "Android");
        headers.put("deviceId", DeviceUtils2.getAndSaveDeviceId(context));
        headers.put("version", DeviceUtils2.getVersionName(context));
        headers.put("packageName", context.getString(R.string.applicationId));
        headers.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        // userId and zone are added only for the Vg flavor, and this builder never sends a token
        // header.
        if (DeviceUtils2.isVg(context)) {
            headers.put("userId", PrefKeys.userId.load(context));
            headers.put("zone", DateUtils.getZone());
        }
        try {
            headers.put("key", JobChildren.toKey(ApiClient.getInstance().getBaseUrl()).trim());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        headers.put("lang", PrefKeys.lang.load(context));
        if (PrefKeys.currency.load(context).equals(context.getString(R.string.currencyCny))) {
            headers.put("scur", "CNY");
        } else {
            headers.put("scur", CurrencyUtils.toCode(PrefKeys.currency.load(context)));
        }
        return headers;
    }

    /**
     * Строит заголовки с zone и явной валютой.
     */
    public static Map<String, String> buildHeadersWithZoneCurrency(Context context, String currency) {
        // Same as buildHeadersWithZone, with scur replaced by the given currency.
        Map<String, String> headersMap = buildHeadersWithZone(context);
        if (currency.equals(context.getString(R.string.currencyCny))) {
            headersMap.put("scur", "CNY");
        } else {
            headersMap.put("scur", CurrencyUtils.toCode(currency));
        }
        return headersMap;
    }

    /**
     * Строит заголовки для multipart запроса.
     */
    public static Map<String, String> buildMultipartHeaders(Context context, String boundary) {
        Map<String, String> headers = new HashMap<>();
        String tT = String.valueOf(System.currentTimeMillis() / 1000);
        // The boundary must be the one that separates parts in the multipart body this header
        // accompanies.
        headers.put("Content-Type", "multipart/form-data;boundary=" + boundary);
        headers.put("sign", PasswordEncoder.encode(com.alpha.origin.network.SignUtils.appendSalt(tT)));
        headers.put("timestamp", tT);
        headers.put("User-Agent", "Android");
        headers.put("deviceId", DeviceUtils2.getAndSaveDeviceId(context));
        headers.put("version", DeviceUtils2.getVersionName(context));
        headers.put("packageName", context.getString(R.string.applicationId));
        headers.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        if (DeviceUtils2.isVg(context)) {
            headers.put("userId", PrefKeys.userId.load(context));
            headers.put("zone", DateUtils.getZone());
        }
        try {
            headers.put("key", JobChildren.toKey(ApiClient.getInstance().getBaseUrl()).trim());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        headers.put("lang", PrefKeys.lang.load(context));
        if (PrefKeys.currency.load(context).equals(context.getString(R.string.currencyCny))) {
            headers.put("scur", "CNY");
        } else {
            headers.put("scur", CurrencyUtils.toCode(PrefKeys.currency.load(context)));
        }
        return headers;
    }

    /*
     * Те же заголовки под именами, которые используют вызывающие.
     */

    public static Map<String, String> buildHeaders(Context context) {
        // buildHeaders, defaultHeaders, lotteryHeaders and playHeaders all produce the zone
        // variant, which carries no token header.
        return buildHeadersWithZone(context);
    }

    public static Map<String, String> defaultHeaders(Context context) {
        return buildHeadersWithZone(context);
    }

    public static Map<String, String> lotteryHeaders(Context context) {
        return buildHeadersWithZone(context);
    }

    public static Map<String, String> playHeaders(Context context) {
        return buildHeadersWithZone(context);
    }

    /**
     * getGuest, buildCommonHeaders, bodyHeaders, betHeaders and build all produce the guest
     * variant signed with the stored token.
     */
    public static Map<String, String> getGuest(Context context) {
        return buildHeadersGuest(context);
    }

    public static Map<String, String> buildCommonHeaders(Context context) {
        return buildHeadersGuest(context);
    }

    public static Map<String, String> bodyHeaders(Context context) {
        return buildHeadersGuest(context);
    }

    public static Map<String, String> betHeaders(Context context) {
        return buildHeadersGuest(context);
    }

    public static Map<String, String> build(Context context) {
        return buildHeadersGuest(context);
    }

    /**
     * Returns the variant signed over the timestamp alone.
     */
    public static Map<String, String> getAnonymous(Context context) {
        return buildAnonymousHeaders(context);
    }
}
