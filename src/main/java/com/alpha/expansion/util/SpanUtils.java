/*
 * Passes all three arguments unchanged to LocaleUtil.setLinkSpan, so any change to the link's look
 * or click handling belongs there.
 */
package com.alpha.expansion.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

/**
 * The register screen's name for LocaleUtil.setLinkSpan.
 */
public class SpanUtils {

    public static void setLinkSpan(Context context, SpannableStringBuilder builder, ClickableSpan clickableSpan) {
        LocaleUtil.setLinkSpan(context, builder, clickableSpan);
    }
}
