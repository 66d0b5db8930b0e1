/*
 * Resolves the app's display language from a saved locale preference and a locale code string
 * resource, and builds a Context whose resources use that locale. Unless the locale code is
 * non-empty and DeviceUtils2.isVg holds, getAppLanguage and getLocale force Chinese and store
 * "zh_CN". When nothing is saved, getAppLanguage stores a locale form derived from the default
 * locale, but getLocale stores nothing. The two-letter codes returned here drive the language
 * switches in ChatRoomUtil and setLinkSpan.
 */
package com.alpha.expansion.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;

import app.base.PrefKeys;
import app.base.StringPref;

import app.util.DeviceUtils2;
import com.alpha.book.R;

import java.util.Locale;

public class LocaleUtil {

    public static String getAppLanguage(Context context) {
        StringPref localePref = PrefKeys.language;
        String savedLocale = localePref.load(context);

        // Every call that takes this branch overwrites the saved preference with "zh_CN", whatever
        // was stored.
        if (TextUtils.isEmpty(context.getString(R.string.localeCode)) || !DeviceUtils2.isVg(context)) {
            localePref.store("zh_CN", context);
            return Locale.CHINA.getLanguage();
        }

        String language = savedLocale;

        if (TextUtils.isEmpty(savedLocale)) {
            language = getDefaultLocale(context).getLanguage();

            // Stores the locale form of the language. An unlisted language is saved as "en_US",
            // yet this call still returns its own code: "fr" returns "fr" now and "en" on the next
            // call.
            switch (language) {
                case "zh":
                    localePref.store("zh_CN", context);
                    break;
                case "hi":
                    localePref.store("hi_IN", context);
                    break;
                case "it":
                    localePref.store("it_IT", context);
                    break;
                case "vi":
                    localePref.store("vi_VN", context);
                    break;
                case "pt":
                    localePref.store("pt_BR", context);
                    break;
                case "th":
                    localePref.store("th_TH", context);
                    break;
                case "in":
                    localePref.store("in_ID", context);
                    break;
                default:
                    localePref.store("en_US", context);
                    break;
            }

        } else {
            // Only the part before the first underscore is returned, so "pt_BR" gives "pt". A
            // value with no underscore comes back whole.
            String[] localeArr = savedLocale.split("_");
            if (localeArr.length > 0) {
                language = localeArr[0];
            }
        }

        return language;
    }

    public static Locale getLocale(Context context) {
        StringPref localePref = PrefKeys.language;
        String savedLocale = localePref.load(context);

        if (TextUtils.isEmpty(context.getString(R.string.localeCode)) || !DeviceUtils2.isVg(context)) {
            localePref.store("zh_CN", context);
            return Locale.CHINA;
        }

        Locale locale = null;

        // With nothing saved, the default locale is returned and nothing is stored.
        if (TextUtils.isEmpty(savedLocale)) {
            locale = getDefaultLocale(context);
        } else {
            switch (savedLocale) {
                case "zh_CN":
                    locale = Locale.CHINA;
                    break;
                case "hi_IN":
                    locale = new Locale("hi");
                    break;
                case "it_IT":
                    locale = new Locale("it");
                    break;
                case "vi_VN":
                    locale = new Locale("vi");
                    break;
                case "pt_BR":
                    locale = new Locale("pt");
                    break;
                case "th_TH":
                    locale = new Locale("th");
                    break;
                case "in_ID":
                    // The stored "in_ID" is turned into a Locale built from "id".
                    locale = new Locale("id");
                    break;
                // Any other saved value, including "en_US", gives English.
                default:
                    locale = Locale.ENGLISH;
                    break;
            }
        }

        return locale;
    }

    /**
     * Uses the locale code resource as a language-only Locale, or English when it is empty.
     */
    public static Locale getDefaultLocale(Context context) {
        Locale newLocale = Locale.ENGLISH;

        if (!TextUtils.isEmpty(context.getString(R.string.localeCode))) {
            newLocale = new Locale(context.getString(R.string.localeCode));
        }

        return newLocale;
    }

    /**
     * Spans the clickable part of a localized sentence by fixed character offsets per language, so
     * the offsets only fit the text they were set for. hi and the default branch use fixed end
     * offsets, 26 and 20, and setSpan throws if the builder is shorter. The others run to the end
     * of the builder.
     */
    public static void setLinkSpan(Context context, SpannableStringBuilder builder, ClickableSpan clickableSpan) {
        String language = LocaleUtil.getAppLanguage(context);

        switch (language) {
            case "hi":
                builder.setSpan(clickableSpan, 4, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "it":
                builder.setSpan(clickableSpan, 11, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "th":
                builder.setSpan(clickableSpan, 7, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "vi":
                builder.setSpan(clickableSpan, 11, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "pt":
                builder.setSpan(clickableSpan, 15, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "in":
                builder.setSpan(clickableSpan, 14, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "en":
                builder.setSpan(clickableSpan, 9, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                builder.setSpan(clickableSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
    }

    public static Context createLocalizedContext(Context context) {
        Locale locale = getLocale(context);
        return applyLocale(context, locale);
    }

    private static Context applyLocale(Context context, Locale locale) {
        // Changes the JVM-wide default locale as a side effect, before the context is built.
        Locale.setDefault(locale);
        // The configuration-context path is used only above API level N, that is from N_MR1 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return applyLocaleApi25(context, locale);
        }
        return applyLocaleLegacy(context, locale);
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static Context applyLocaleApi25(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Updates the given context's resources in place and returns that same context. The deprecated
     * locale field is also set for code that reads it directly.
     */
    private static Context applyLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

}
