/*
 * Wraps a context in a themed ContextThemeWrapper for views created from XML. wrapWithTheme first
 * resolves a wrapper style from the view's attributes, default style attribute and default style.
 * It wraps only when that style is nonzero and the context is not already a wrapper using it. It
 * then overlays a theme taken from the platform theme attribute or the custom fallback attribute.
 * The two static attribute arrays define which TypedArray index each read uses.
 */
package theme;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeWrapperHelper {
    private static final int[] wrapperAttrs;
    /**
     * Index 0 is the platform theme attribute and index 1 the fallback; readThemeResId relies on
     * this order.
     */
    private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.themeAttr};

    public ThemeWrapperHelper() {
    }

    @StyleRes
    private static int readThemeResId(@NonNull Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, themeAttrs);
        int resId = a.getResourceId(0, 0);
        int styleId = a.getResourceId(1, 0);
        a.recycle();
        // The platform theme attribute wins; the second attribute is only a fallback.
        return resId == 0 ? styleId : resId;
    }

    @StyleRes
    private static int readStyleResId(@NonNull Context ctx, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // The default style attribute and style resource let a theme or widget style supply the
        // wrapper style when the XML does not set it; 0 means none was found.
        TypedArray a = ctx.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr, defStyleRes);
        int resId = a.getResourceId(0, 0);
        a.recycle();
        return resId;
    }

    @NonNull
    public static Context wrapWithTheme(@NonNull Context ctx, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int wrapperResId = readStyleResId(ctx, attrs, defStyleAttr, defStyleRes);
        // Skipping an already matching wrapper avoids stacking the same theme each time a view is
        // inflated inside it.
        boolean ctxIsAlreadyWrapped = ctx instanceof ContextThemeWrapper && ((ContextThemeWrapper)ctx).getThemeResId() == wrapperResId;
        if (wrapperResId != 0 && !ctxIsAlreadyWrapped) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(ctx, wrapperResId);
            // The overlay theme is read from the original context's attributes, not the new
            // wrapper.
            int resId = readThemeResId(ctx, attrs);
            if (resId != 0) {
                // Passing true forces the overlay's values to replace ones already set by the
                // wrapper style.
                wrapper.getTheme().applyStyle(resId, true);
            }

            return wrapper;
        } else {
            // Returned unchanged when no wrapper style resolves or the context already uses it.
            return ctx;
        }
    }

    static {
        wrapperAttrs = new int[]{R.attr.wrapperThemeAttr};
    }
}
