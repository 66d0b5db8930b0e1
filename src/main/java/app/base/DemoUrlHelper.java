package app.base;

import android.content.Context;

import com.alpha.book.R;

import app.util.PrefsUtil;

public abstract class DemoUrlHelper { // 演示 URL 辅助类

    /**
     * Rewrites the host only for the demo build of the samplebrand app when isVg is set.
     */
    public String toDemoUrl(Context context, String originalUrl) {
        if (context.getResources().getBoolean(R.bool.IS_DEMO)
                && context.getString(R.string.app_name).contains("samplebrand")
                && PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            // Replaces every "tgtest" in the URL, not only the first.
            return originalUrl.replace("tgtest", "tgdemoi18ntest");
        }
        return originalUrl;
    }
}
