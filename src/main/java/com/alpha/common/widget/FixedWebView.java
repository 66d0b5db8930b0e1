/*
 * All three constructors pass the given context through fixedContext before WebView sees it. On
 * API 21 and 22 the result is a new context, so getContext() then returns that context rather than
 * the one passed in.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that inflates on Android 5.0/5.1, where a WebView given an AppCompat activity's
 * context fails to load its own resources: there it is built on a configuration context; on
 * other versions it keeps the context it is given.
 */
public class FixedWebView extends WebView {
    public FixedWebView(Context context) {
        super(fixedContext(context));
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context;
        }
        // The Configuration is copied so that the new context does not share the resources' own
        // configuration object.
        return context.createConfigurationContext(new Configuration(context.getResources().getConfiguration()));
    }
}
