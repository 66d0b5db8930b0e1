package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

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
     * Shows the layout in the dialog without a title, across the screen width and height tall
     * (a pixel size or a ViewGroup.LayoutParams size) at the gravity.
     */
    static void setUp(Dialog dialog, int layoutId, int gravity, int height, boolean cancelable, boolean canceledOnTouchOutside) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    public static class Builder {
        private final Activity activity;
        private DialogContent content;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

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

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog, even when back does not.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(activity);
            setUp(dialog, content.layoutId, gravity, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable, canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            return dialog;
        }
    }
}
