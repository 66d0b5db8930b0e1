/*
 * Derives a device identifier and reads app, theme and build-flavor facts from an Android Context.
 * On API 26 and above the identifier is a SHA-256 hex hash of a MediaDrm property. Below that, a
 * stored preference value or the Android ID is used instead. getAndSaveDeviceId and getGuestUserId
 * write the result back to preferences, and getDeviceId reads that stored value on older devices.
 * Flavor checks read a preference override only when the flavorSwitchable resource is true; the
 * other flags come straight from boolean resources.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

import app.base.PrefKeys;
import com.alpha.book.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceUtils2 {

    /**
     * Uppercase lookup table indexed by a 4-bit value (0 to 15).
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex characters, so the output is twice the input length; for
     * example byte -1 masks to 255 and gives "FF", and 0x0A gives "0A". An empty array gives an
     * empty string.
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * The DRM lookup runs before the null check on context, so its value is the fallback whenever
     * context is null or no better value is found.
     */
    public static String getDeviceId(Context context) {
        String devIDShort = getDrmDeviceIdCompat(context);

        if (context != null) {
            String deviceId = PrefKeys.deviceId.load(context);
            // Sentinel strings stored earlier are treated as invalid: the preference is cleared
            // and the local copy emptied so it cannot be returned below.
            if (!TextUtils.isEmpty(deviceId)
                    && (deviceId.equals("UnKnown") ||
                    deviceId.equals("NoPermission") ||
                    deviceId.equals("NoContext") ||
                    deviceId.equals("UnsupportedScheme") ||
                    deviceId.equals("NoSuchAlgorithm"))
            ) {
                //如果保存的deviceId有问题，就删除
                PrefKeys.deviceId.reset(context);
                deviceId = "";
            }

            // On API 26 and above the stored value is ignored and the DRM-derived value is
            // returned, even though the cleanup above has already run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26+ 直接使用 DRM ID
                return devIDShort;
            } else {
                // Below API 26 the order is: a valid stored ID, else the Android ID, else the DRM
                // value computed first.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getAndroidId(context);
                }

                if (!TextUtils.isEmpty(deviceId)) {
                    devIDShort = deviceId;
                }
            }
        }
        return devIDShort;
    }

    /**
     * Reads the ANDROID_ID key through the settings content resolver; the result may be null,
     * which callers treat as empty via TextUtils.isEmpty.
     */
    private static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Resolves the application label through its resource ID; any exception, including a label
     * that is not a resource (labelRes 0), is printed and turned into null.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * resolveAttribute follows references because its last argument is true; its boolean result is
     * not checked, so an undefined attribute leaves data at the TypedValue default of 0.
     */
    @ColorInt
    private static int resolveThemeColor(@AttrRes int attrColor, Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // 获取attr颜色,参数1是对应的attr，参数2是typedValue的引用，参数3是确实是否能解析，为true
        theme.resolveAttribute(attrColor, typedValue, true);
        return typedValue.data;
    }


    /**
     * Plain delegate to getDrmDeviceId; the annotation only tells lint which API level the body
     * targets.
     */
    @TargetApi(29)
    private static String getDrmDeviceIdCompat(Context context) {
        return getDrmDeviceId(context);
    }

    /**
     * Overwrites the stored preference with whatever getDeviceId returned, so on API 26 and above
     * the DRM hash replaces any older stored ID.
     */
    public static String getAndSaveDeviceId(Context context) {
        String deviceId = getDeviceId(context);
        PrefKeys.deviceId.store(deviceId, context);
        return deviceId;
    }


    /**
     * Only NameNotFoundException is mapped to an empty string; a key that is absent from the
     * metadata bundle yields null from Bundle.getString.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    /**
     * Resolves the app-defined primaryColor attribute against the context's current theme.
     */
    public static int getPrimaryColor(Context context) {
        return resolveThemeColor(R.attr.primaryColor, context);
    }


    /**
     * Hashes the DRM "deviceUniqueId" property with SHA-256 and hex-encodes it, giving 64
     * uppercase characters from the 32-byte digest.
     */
    public static String getDrmDeviceId(Context context) {
        MediaDrm drm = null;
        try {
            // The scheme is a fixed UUID built from two signed longs; if the device does not
            // support it, construction throws UnsupportedSchemeException and the Android ID
            // fallback is used.
            UUID schemeUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            drm = new MediaDrm(schemeUuid);
            byte[] uuidbyte = drm.getPropertyByteArray("deviceUniqueId");
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(uuidbyte);
            byte[] bytes = md.digest();
            return toHex(bytes);
        } catch (UnsupportedSchemeException | NoSuchAlgorithmException ignored) {
            // 回退到 Android ID
            return getAndroidId(context);
        } finally {
            // Releases the MediaDrm session on every path where it was created, including the
            // early return and the fallback.
            if (isApi28OrAbove()) {
                if (drm != null) {
                    drm.release();
                }
            } else if (drm != null) {
                drm.release();
            }
        }
    }


    /**
     * Returns the literal "not found" rather than null when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "not found";
    }

    private static boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }


    /**
     * When flavorSwitchable is true, a preference under "isDF" overrides the resource, with the
     * resource as default; otherwise only the resource counts. The flavor methods below follow the
     * same pattern.
     */
    public static boolean isDf(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("isDF", context.getResources().getBoolean(R.bool.isDF));
        } else {
            return context.getResources().getBoolean(R.bool.isDF);
        }
    }

    public static boolean isVGolden(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("isVGolden", context.getResources().getBoolean(R.bool.isVGolden));
        } else {
            return context.getResources().getBoolean(R.bool.isVGolden);
        }
    }

    public static boolean isV2(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("isV2", context.getResources().getBoolean(R.bool.isV2));
        } else {
            return context.getResources().getBoolean(R.bool.isV2);
        }
    }

    public static boolean isVg(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("isVg", context.getResources().getBoolean(R.bool.isVg));
        } else {
            return context.getResources().getBoolean(R.bool.isVg);
        }
    }

    public static boolean isVx(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("isVx", context.getResources().getBoolean(R.bool.isVx));
        } else {
            return context.getResources().getBoolean(R.bool.isVx);
        }
    }


    /**
     * The preference key is "isvWhiteBlue", with a lowercase v, matching the resource name rather
     * than the method name; anything that writes the override must use this exact key.
     */
    public static boolean isVWhiteBlue(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("isvWhiteBlue", context.getResources().getBoolean(R.bool.isvWhiteBlue));
        } else {
            return context.getResources().getBoolean(R.bool.isvWhiteBlue);
        }
    }

    /**
     * The key here is "newWhiteBlue", without the "is" prefix used by the other flavor keys.
     */
    public static boolean isNewWhiteBlue(Context context) {
        if (context.getResources().getBoolean(R.bool.flavorSwitchable)) {
            return PrefsUtil.getPreferences(context).getBoolean("newWhiteBlue", context.getResources().getBoolean(R.bool.newWhiteBlue));
        } else {
            return context.getResources().getBoolean(R.bool.newWhiteBlue);
        }
    }

    /**
     * The *Style methods are aliases that return the same value as their flavor check, so they
     * follow the same preference override rules.
     */
    public static boolean isVgStyle(Context context) {
        return isVg(context);
    }

    public static boolean isVxStyle(Context context) {
        return isVx(context);
    }

    public static boolean isGoldenStyle(Context context) {
        return isVGolden(context);
    }

    public static boolean isWhiteBlueStyle(Context context) {
        return isVWhiteBlue(context);
    }

    public static boolean isV2Style(Context context) {
        return isV2(context);
    }

    public static boolean isDfStyle(Context context) {
        return isDf(context);
    }

    // 构建主题与功能开关（布尔资源）
    private static boolean flag(Context context, int boolRes) {
        // Reads only the build resource, so these flags never consult preferences, unlike the
        // flavor checks above.
        return context.getResources().getBoolean(boolRes);
    }

    public static boolean isLightTheme(Context context) {
        return flag(context, com.alpha.book.R.bool.white_theme);
    }

    public static boolean isDarkTheme(Context context) {
        return flag(context, com.alpha.book.R.bool.dark_theme);
    }

    public static boolean isDarkThemeLite(Context context) {
        return flag(context, com.alpha.book.R.bool.dark_theme_lite);
    }

    public static boolean isBlackTheme(Context context) {
        return flag(context, com.alpha.book.R.bool.black_theme);
    }

    public static boolean isTransparentTheme(Context context) {
        return flag(context, com.alpha.book.R.bool.transparent_theme);
    }

    public static boolean useAlternateBallBg(Context context) {
        return flag(context, com.alpha.book.R.bool.alternate_ball_bg);
    }

    public static boolean isAlternateStyle(Context context) {
        return flag(context, com.alpha.book.R.bool.alternate_style);
    }

    /** 资金（Fund）页面代替额度转换页 */
    public static boolean isFundLayout(Context context) {
        return flag(context, com.alpha.book.R.bool.fund_build);
    }

    /**
     * Both fund aliases resolve to the same fund_build resource as isFundLayout.
     */
    public static boolean isFundTheme(Context context) {
        return isFundLayout(context);
    }

    public static boolean isFundBrand(Context context) {
        return isFundLayout(context);
    }

    /** 无数据时不弹提示 */
    public static boolean skipsNoDataToast(Context context) {
        return flag(context, com.alpha.book.R.bool.hide_no_data_toast);
    }

    /**
     * Both toast aliases return the same hide_no_data_toast value.
     */
    public static boolean mutesNoDataToast(Context context) {
        return skipsNoDataToast(context);
    }

    public static boolean hidesNoDataToast(Context context) {
        return skipsNoDataToast(context);
    }

    /** 首页加载自定义标签 */
    public static boolean hasCustomTabStyle(Context context) {
        return flag(context, com.alpha.book.R.bool.custom_tab_style);
    }

    public static boolean hasCustomTabStyleV2(Context context) {
        return hasCustomTabStyle(context);
    }

    /** 受限设备：隐藏“关于”并关闭定位 */
    public static boolean isRestrictedDevice(Context context) {
        return flag(context, com.alpha.book.R.bool.restricted_device);
    }

    /** 小屏：最小宽度不足 360dp */
    public static boolean isCompactScreen(Context context) {
        // The threshold is strict: a smallest width of 320dp is compact, while exactly 360dp is
        // not.
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }

    /** 系统处于深色模式 */
    public static boolean isNightMode(Context context) {
        // Masks uiMode down to its night bits and compares for YES, so both NO and UNDEFINED count
        // as not night.
        int mode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** 未登录时的游客ID：本机设备ID */
    public static String getGuestUserId(Context context) {
        // Also persists the ID as a side effect, since it goes through getAndSaveDeviceId.
        return getAndSaveDeviceId(context);
    }
}
