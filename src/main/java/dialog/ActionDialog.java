/*
 * Wraps a DialogPlus panel behind a fluent builder. Each Builder setter forwards straight to the
 * library's DialogPlusBuilder, and build() creates the panel and stores it in the one ActionDialog
 * the builder made up front. Because that instance exists before build(), the dismiss and click
 * lambdas can capture it and pass it to the listeners. show, dismiss, isShowing and getView all go
 * through the stored panel, so they need build() to have run first.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.Holder;

/**
 * A sliding panel (DialogPlus) built with builder(activity)...build(); its listeners receive this
 * dialog, and its views are reached through getView.
 */
public class ActionDialog {

    public interface OnDismissListener {
        void onDismiss(ActionDialog dialog);
    }

    public interface OnViewClickListener {
        void onClick(ActionDialog dialog, View view);
    }

    /**
     * Set only by Builder.build and null until then, so every method below needs a built dialog.
     */
    private DialogPlus panel;

    private ActionDialog() {
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final DialogPlusBuilder panelBuilder;
        /**
         * Created together with the builder, so listener lambdas registered before build() already
         * point at the instance that build() returns.
         */
        private final ActionDialog dialog = new ActionDialog();

        private Builder(Activity activity) {
            panelBuilder = DialogPlus.newDialog(activity);
        }

        public Builder setHolder(Holder holder) {
            panelBuilder.setContentHolder(holder);
            return this;
        }

        public Builder setGravity(int gravity) {
            panelBuilder.setGravity(gravity);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            panelBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setBackgroundColor(int backgroundId) {
            panelBuilder.setContentBackgroundResource(backgroundId);
            return this;
        }

        public Builder setHeight(int height) {
            panelBuilder.setContentHeight(height);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            // The library's own panel argument is dropped, and the listener gets this wrapper
            // instead.
            panelBuilder.setOnDismissListener(panel -> listener.onDismiss(dialog));
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            panelBuilder.setOnClickListener((panel, view) -> listener.onClick(dialog, view));
            return this;
        }

        /**
         * Without dimming the screen behind the panel stays as it is.
         */
        public Builder setDimEnabled(boolean dim) {
            // Passing true leaves the library's default overlay in place; only false changes
            // anything.
            if (!dim) {
                panelBuilder.setOverlayBackgroundResource(android.R.color.transparent);
            }
            return this;
        }

        public ActionDialog build() {
            // Each call creates a new panel and overwrites the one stored in the same dialog
            // object.
            dialog.panel = panelBuilder.create();
            return dialog;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // Because of erasure the cast is checked at the call site, so a wrong expected type throws
        // ClassCastException there, not here.
        return (T) panel.findViewById(id);
    }

    public void show() {
        panel.show();
    }

    public void dismiss() {
        panel.dismiss();
    }

    public boolean isShowing() {
        return panel.isShowing();
    }
}
