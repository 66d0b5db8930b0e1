/*
 * Builds a bottom-anchored dialog from a PickerLayout and reuses CustomDialog.WindowBuilder for
 * the cancel flags and window setup. build turns the stored percentage into pixels of the display
 * height and passes that, with Gravity.BOTTOM, to setUp.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import picker.PickerLayout;

/**
 * A dialog sheet at the bottom of the screen showing a PickerLayout. Built through create(context):
 * the layout, the height in percent of the screen height and the cancel settings.
 */
public class SheetDialog extends Dialog {

    private SheetDialog(Context context) {
        super(context);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder extends CustomDialog.WindowBuilder<Builder> {
        private final Context context;
        private PickerLayout layout;
        /**
         * Zero by default, which gives a wrap-content height; any positive value is taken as a
         * percentage.
         */
        private int heightPercent;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(PickerLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder setHeight(int heightPercent) {
            this.heightPercent = heightPercent;
            return this;
        }

        public SheetDialog build() {
            SheetDialog dialog = new SheetDialog(context);
            // Example: 50 on a 2000px-tall display gives 2000*50/100 = 1000px. The division
            // truncates, and a value above 100 gives a height greater than the display.
            int height = heightPercent > 0
                    ? context.getResources().getDisplayMetrics().heightPixels * heightPercent / 100
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            setUp(dialog, layout.getLayoutRes(), Gravity.BOTTOM, height);
            return dialog;
        }
    }
}
