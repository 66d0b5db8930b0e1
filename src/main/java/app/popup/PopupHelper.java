/*
 * Chained wrapper over a DialogPlus builder for one PopupAnchor, which is both the panel's content
 * holder and the view whose focusability build sets. The setters must come before build; show and
 * dismiss do nothing until build has created the panel.
 */
package app.popup;

import android.app.Activity;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;

import app.anchor.PopupAnchor;

/**
 * A panel over a dimmed overlay (DialogPlus) holding one PopupAnchor's view: built with the
 * setters, then build(), show() and dismiss().
 */
public class PopupHelper {

    public interface OnDismissListener {
        void onDismiss(PopupHelper popup);
    }

    private final DialogPlusBuilder builder;
    /**
     * Kept only so that build can reach its view; with no content set, focus is left alone.
     */
    private PopupAnchor content;
    private boolean focusable = true;
    private DialogPlus panel;

    private PopupHelper(Activity activity) {
        builder = DialogPlus.newDialog(activity);
    }

    public static PopupHelper create(Activity activity) {
        return new PopupHelper(activity);
    }

    public PopupHelper setContent(PopupAnchor anchor) {
        content = anchor;
        builder.setContentHolder(anchor);
        return this;
    }

    public PopupHelper setGravity(int gravity) {
        builder.setGravity(gravity);
        return this;
    }

    /**
     * When false the content takes no key focus, so the back key stays with the screen.
     */
    public PopupHelper setFocusable(boolean focusable) {
        // Only stored here; it reaches the view in build, so it has no effect if set afterwards.
        this.focusable = focusable;
        return this;
    }

    public PopupHelper setOnDismissListener(OnDismissListener listener) {
        // The callback passes this helper back, not the DialogPlus.
        builder.setOnDismissListener(dialog -> listener.onDismiss(this));
        return this;
    }

    public PopupHelper setPadding(int left, int top, int right, int bottom) {
        builder.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Whether a tap on the overlay outside the panel closes it.
     */
    public PopupHelper setOutsideTouchable(boolean touchable) {
        // Maps onto DialogPlus's cancelable flag rather than onto a separate outside-touch option.
        builder.setCancelable(touchable);
        return this;
    }

    public PopupHelper setMargins(int left, int top, int right, int bottom) {
        builder.setMargin(left, top, right, bottom);
        return this;
    }

    public PopupHelper build() {
        if (content != null) {
            content.getView().setFocusable(focusable);
        }
        panel = builder.create();
        return this;
    }

    public void show() {
        if (panel != null) {
            panel.show();
        }
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls do nothing.
        if (panel != null && panel.isShowing()) {
            panel.dismiss();
        }
    }
}
