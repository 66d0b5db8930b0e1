/*
 * A fixed-layout prompt dialog. The constructor sets simple_bet_dialog and caches its title,
 * message, body and two button views, and every setter writes to one of those cached views and
 * makes it visible. Many methods are alternate names that forward to one implementation, so the
 * behaviour lives in setTitle, setMessage(CharSequence), setButton, setView, setBackground, show
 * and dismiss. show and dismiss also update the three static flags, which all instances share.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alpha.book.R;

/**
 * Plain prompt dialog: a title, a message, an optional body view and up to two buttons. The
 * button listeners receive the clicked button; the dialog stays open until the caller dismisses
 * it. setContentView replaces the whole layout with the caller's view.
 */
public class SimpleBetDialog extends Dialog {

    /**
     * True while a SimpleBetDialog is on screen; callers read it under all three names.
     */
    public static boolean isShowing;
    public static boolean dialogShowing;
    public static boolean dismissOnAction;

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout bodyView;
    private final TextView positiveView;
    private final TextView negativeView;

    public SimpleBetDialog(Context context) {
        super(context);
        // The lookups below find their views only after this layout is set, so this call has to
        // come first.
        super.setContentView(R.layout.simple_bet_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        }
        // These final fields are bound once here, and every setter relies on the ids existing in
        // simple_bet_dialog.
        titleView = findViewById(R.id.simple_bet_dialog_title);
        messageView = findViewById(R.id.simple_bet_dialog_message);
        bodyView = findViewById(R.id.simple_bet_dialog_body);
        positiveView = findViewById(R.id.simple_bet_dialog_positive);
        negativeView = findViewById(R.id.simple_bet_dialog_negative);
    }

    /**
     * All three flags are written together so they always agree. Being static, they reflect the
     * last dialog shown or dismissed, not this instance.
     */
    private static void setShowing(boolean showing) {
        isShowing = showing;
        dialogShowing = showing;
        dismissOnAction = showing;
    }

    /**
     * Overrides Dialog.setTitle(int), so the text goes into the layout's title view instead of the
     * window title, and that view is made visible.
     */
    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
        titleView.setVisibility(View.VISIBLE);
    }

    public void title(int titleId) {
        setTitle(titleId);
    }

    public void setMessage(int messageId) {
        // Resolves the string id first, so both setMessage overloads end in the CharSequence
        // version.
        setMessage(getContext().getString(messageId));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setMessageRes(int messageId) {
        setMessage(messageId);
    }

    public void message(int messageId) {
        setMessage(messageId);
    }

    /**
     * Text, listener and visibility are set together, so a button appears with its handler in
     * place. A second call replaces the earlier listener.
     */
    private static void setButton(TextView button, int textId, View.OnClickListener listener) {
        button.setText(textId);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setButton(positiveView, textId, listener);
    }

    public void setConfirmButton(int textId, View.OnClickListener listener) {
        setPositiveButton(textId, listener);
    }

    public void positiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(textId, listener);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        setButton(negativeView, textId, listener);
    }

    public void setCancelButton(int textId, View.OnClickListener listener) {
        setNegativeButton(textId, listener);
    }

    public void negativeButton(int textId, View.OnClickListener listener) {
        setNegativeButton(textId, listener);
    }

    public void cancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCloseable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Shows the view below the title and message, above the buttons.
     */
    public void setView(View view) {
        // Clearing first keeps at most one body view, so a second setView swaps the view instead
        // of stacking it.
        bodyView.removeAllViews();
        // The view spans the full width of the body frame and takes its height from its own
        // content.
        bodyView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyView.setVisibility(View.VISIBLE);
    }

    public void setBody(View view) {
        setView(view);
    }

    public void setCustomView(View view) {
        setView(view);
    }

    public void setContentLayout(View view) {
        setContentView(view);
    }

    /**
     * Colours the positive button text.
     */
    public void setAccentColor(int colorId) {
        // Takes a colour resource id, not a colour value, and ContextCompat resolves it through
        // the dialog's context.
        positiveView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Replaces the window background (a colour or drawable resource).
     */
    public void setBackground(int backgroundId) {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(backgroundId);
        }
    }

    public void setBackgroundRes(int backgroundId) {
        setBackground(backgroundId);
    }

    @Override
    public void show() {
        // The flags are set after super.show, so they become true only once show has returned
        // without throwing.
        super.show();
        setShowing(true);
    }

    public void display() {
        show();
    }

    public void showDialog() {
        show();
    }

    @Override
    public void dismiss() {
        // The flags are cleared before super.dismiss, so they already read false while the window
        // is being removed.
        setShowing(false);
        super.dismiss();
    }

    public void close() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
