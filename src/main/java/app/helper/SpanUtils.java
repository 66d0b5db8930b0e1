package app.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.model.EnvelopeStyle;

/**
 * Joins styled pieces of text into one SpannableStringBuilder. Each piece takes its text color,
 * text size and background color from resource ids (0 leaves that style out); a special piece is
 * bold.
 */
public class SpanUtils {

    public static SpannableStringBuilder build(List<EnvelopeStyle> styles, Context context) {
        return build(styles, context, false);
    }

    /**
     * colorValues true: each piece's text color is a color value, not a resource id.
     */
    private static SpannableStringBuilder build(List<EnvelopeStyle> styles, Context context, boolean colorValues) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (EnvelopeStyle style : styles) {
            if (TextUtils.isEmpty(style.getStr())) {
                continue;
            }
            int start = builder.length();
            builder.append(style.getStr());
            int end = builder.length();
            if (style.getTextColorId() != 0) {
                builder.setSpan(new ForegroundColorSpan(colorValues ? style.getTextColorId() : ContextCompat.getColor(context, style.getTextColorId())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (style.getTextSizeId() != 0) {
                builder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(style.getTextSizeId())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (style.getBgId() != 0) {
                builder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, style.getBgId())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (style.isSpecial()) {
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static SpannableStringBuilder buildSpannable(List<EnvelopeStyle> styles, Context context) {
        return build(styles, context);
    }

    /**
     * Like build, with the text colors given as color values (the bet slip rows and the new
     * extension link's bonus hint resolve theirs).
     */
    public static SpannableStringBuilder buildSpannableAlt(List<EnvelopeStyle> styles, Context context) {
        return build(styles, context, true);
    }

    public static SpannableStringBuilder buildSpan(List<EnvelopeStyle> styles, Context context) {
        return build(styles, context);
    }

    public static SpannableStringBuilder buildSpannableText(List<EnvelopeStyle> styles, Context context) {
        return build(styles, context);
    }
}
