/*
 * Reads build-specific settings from manifest meta-data through DeviceUtils2, falling back to app
 * resources.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;

import app.util.DeviceUtils2;

/**
 * Settings a partner build receives through its manifest.
 */
public class SdkInitializer {

    /** The line-list address of a partner build ("LINE_URL" meta-data), else the default API address. */
    public static String getLineUrl(Context context) {
        String url = DeviceUtils2.getMetaData(context, "LINE_URL");
        // Null or empty meta-data both fall back to the default_api_url string resource.
        return TextUtils.isEmpty(url) ? context.getString(R.string.default_api_url) : url;
    }
}
