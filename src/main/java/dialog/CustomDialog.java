package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.Color;

/**
 * A dialog showing a layout across the screen width at the given gravity (a bottom sheet with
 * Gravity.BOTTOM). Built with create(activity)...build(); the layout's views are reached through
 * findViewById.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Activity activity) {
        super(activity);
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    /**
     * What the builders of these dialogs share: the cancel settings, and setting a dialog up. B is
     * the builder itself.
     */
    abstract static class WindowBuilder<B extends WindowBuilder<B>> {
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        @SuppressWarnings("unchecked")
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        /**
         * Whether a touch outside closes the dialog, even when back does not.
         */
        @SuppressWarnings("unchecked")
        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }

        /**
         * Shows the layout in the dialog without a title, across the screen width and height tall
         * (a pixel size or a ViewGroup.LayoutParams size) at the gravity.
         */
        void setUp(Dialog dialog, int layoutId, int gravity, int height) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // A touch-outside cancel makes the dialog cancelable again, so back is held here when it is not.
            dialog.setOnKeyListener((d, keyCode, event) -> !cancelable && keyCode == KeyEvent.KEYCODE_BACK);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        }
    }

    public static class Builder extends WindowBuilder<Builder> {
        private final Activity activity;
        private DialogContent content;
        private int gravity = Gravity.CENTER;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContent(DialogContent content) {
            this.content = content;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(activity);
            setUp(dialog, content.layoutId, gravity, ViewGroup.LayoutParams.WRAP_CONTENT);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
