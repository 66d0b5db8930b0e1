/*
 * Chained builder around a PopupWindow that is shown at a fixed offset from the top-left of the
 * activity's decor view. All setters must run before build, which creates the window from the
 * content view, size and focus flag. show and dismiss need build to have run, because window is
 * null before it.
 */
package app.popup;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import app.popupview.PopupContentView;

/**
 * A filter panel dropped from the top of an activity (the promotion type filter): configured
 * through builder(activity)...build(), then show() and dismiss(). The offset moves it down from
 * the top left of the window.
 */
public class FilterPopupWindow {

    public interface OnDismissListener {
        void onDismiss(FilterPopupWindow popup);
    }

    private final Activity activity;
    private PopupContentView contentView;
    private int width;
    private int height;
    private boolean focusable;
    private boolean outsideTouchable;
    private int offsetX;
    private int offsetY;
    private OnDismissListener dismissListener;
    private PopupWindow window;

    private FilterPopupWindow(Activity activity) {
        this.activity = activity;
    }

    public static FilterPopupWindow builder(Activity activity) {
        return new FilterPopupWindow(activity);
    }

    public FilterPopupWindow setContentView(PopupContentView contentView) {
        this.contentView = contentView;
        return this;
    }

    public FilterPopupWindow setWidth(int width) {
        this.width = width;
        return this;
    }

    public FilterPopupWindow setHeight(int height) {
        this.height = height;
        return this;
    }

    public FilterPopupWindow setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public FilterPopupWindow setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public FilterPopupWindow setOffset(int left, int top, int right, int bottom) {
        // Opposite sides cancel each other: setOffset(0, 120, 0, 20) places the popup at x 0, y
        // 100.
        this.offsetX = left - right;
        this.offsetY = top - bottom;
        return this;
    }

    public FilterPopupWindow setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public FilterPopupWindow build() {
        // contentView must be set first; width and height default to 0, so both need setting.
        window = new PopupWindow(contentView.getView(), width, height, focusable);
        window.setOutsideTouchable(outsideTouchable);
        // The lambda reads dismissListener only when the window closes, so the listener may also
        // be set after build.
        window.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        });
        return this;
    }

    public void show() {
        // TOP|START gravity makes the offsets count from the window's top-left corner rather than
        // from an anchor view.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, offsetX, offsetY);
    }

    public void dismiss() {
        window.dismiss();
    }
}
