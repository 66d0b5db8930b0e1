/*
 * Installs a window-insets listener on a content view that pads it clear of the system bars at the
 * sides and the bottom. It then asks for insets, so the padding applies at once. applyEdgeToEdge,
 * apply and setup all lead to applyInsets.
 */
package app.helper;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * For screens drawn under the system bars: the screen's own title bar covers the status bar, so
 * the content view is padded only at the sides and the bottom, clear of the navigation bar.
 */
public class EdgeToEdgeHelper {

    public static void applyInsets(Activity activity, View content) {
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The view keeps the top padding it already has, so the title bar under the status bar
            // is not pushed down. The padding is replaced, not added, on each new insets pass.
            view.setPadding(bars.left, view.getPaddingTop(), bars.right, bars.bottom);
            // The insets are returned unconsumed, so the view's children still receive them.
            return insets;
        });
        // Without this request the listener would wait for the next insets dispatch, and the view
        // would stay unpadded if insets had already been delivered.
        ViewCompat.requestApplyInsets(content);
    }

    public static void applyEdgeToEdge(Activity activity, View content) {
        applyInsets(activity, content);
    }

    public static void apply(Activity activity, View content) {
        applyInsets(activity, content);
    }

    public static void setup(Activity activity, View content) {
        applyInsets(activity, content);
    }
}
