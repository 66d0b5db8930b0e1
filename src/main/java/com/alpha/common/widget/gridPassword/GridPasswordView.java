/*
 * Builds a FrameLayout of two layers: a hidden numeric EditText that holds the digits, and above
 * it a row with an optional label and four boxes of equal width. Every change to the EditText's
 * text goes through onInputChanged, which paints one dot per digit and then calls the listener.
 * The enable methods and their aliases all lead into setKeyboardEnabled, whose flag decides
 * whether showKeyboard and its aliases do anything.
 */
package com.alpha.common.widget.gridPassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of four boxes for a numeric fund password (the length the withdraw and hands-fee screens
 * check), after its name (the content description) where it has one. The digits go into an
 * EditText under the row whose text is not shown; each box shows a dot for a digit typed. The
 * listener hears every change and, once four digits are in, the completed password.
 */
public class GridPasswordView extends FrameLayout {
    public static final int PASSWORD_LENGTH = 4;
    private static final String DOT = "\u25CF";

    private final EditText inputView;
    /**
     * One box per digit, filled in order; onInputChanged indexes it from 0 up to PASSWORD_LENGTH
     * minus one.
     */
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;
    /**
     * Mirrors the last setKeyboardEnabled call; only showKeyboard reads it.
     */
    private boolean keyboardEnabled = true;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        float density = getResources().getDisplayMetrics().density;
        // Boxes are 44 dp tall, e.g. 132 px at density 3. The hidden input gets the same height,
        // so it sits behind the whole row.
        int cellHeight = (int) (44 * density);

        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at PASSWORD_LENGTH, so the boxes never need more than four dots; the
        // filter also cuts longer text set from code down to four characters.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.setCursorVisible(false);
        inputView.setBackground(null);
        // The input lies under the boxes with its text unseen and takes the taps on them, as the
        // boxes take none; its hint is the view's content description, the field's name.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setHintTextColor(Color.TRANSPARENT);
        inputView.setHint(getContentDescription());
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        // The content description comes from the layout attributes and is read only here. Setting
        // it later neither adds the label nor changes the hint.
        if (getContentDescription() != null) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setPadding(0, 0, (int) (8 * density), 0);
            label.setText(getContentDescription());
            row.addView(label, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, cellHeight));
        }

        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            // The border is one density-scaled pixel but never thinner than 1 px: density 0.75
            // gives 1, and density 3 gives 3.
            box.setStroke((int) Math.max(1, density), Color.GRAY);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setBackground(box);
            cells[i] = cell;
            // Zero width with weight 1 splits the space left after the label evenly among the four
            // boxes.
            row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
        }
        // Added after the input, so the row draws on top of it.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit arrives here with the full current text, including clearPassword and
                // setText from code.
                onInputChanged(s.toString());
            }
        });
    }

    private void onInputChanged(String password) {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // For "12" the first two boxes show a dot and the last two are emptied.
            cells[i].setText(i < password.length() ? DOT : "");
        }
        // The boxes are repainted even when no listener is set.
        if (listener == null) {
            return;
        }
        listener.onPasswordChanged(password);
        listener.onTextChanged(password);
        // Completion fires each time the text reaches exactly four characters. Deleting one digit
        // and typing it again fires all four completion callbacks again.
        if (password.length() == PASSWORD_LENGTH) {
            listener.onPasswordComplete(password);
            listener.onPasswordCompleted(password);
            listener.onPasswordFinished(password);
            listener.onInputFinish(password);
        }
    }

    public String getPassWord() {
        // Returns whatever has been typed so far, which may be shorter than four characters or
        // empty.
        return inputView.getText().toString();
    }

    public void clearPassword() {
        // Goes through the text watcher, so the boxes are blanked and listeners hear the empty
        // password.
        inputView.setText("");
    }

    public void clear() {
        clearPassword();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * While disabled the boxes take no typing and the soft keyboard stays down; a screen enables
     * input again when the user taps the boxes.
     */
    public void setKeyboardEnabled(boolean enabled) {
        keyboardEnabled = enabled;
        // Disabling the input also stops it taking focus, so taps on the boxes no longer raise the
        // keyboard. clearFocus drops any focus the input already had.
        inputView.setEnabled(enabled);
        inputView.setFocusable(enabled);
        inputView.setFocusableInTouchMode(enabled);
        if (!enabled) {
            inputView.clearFocus();
        }
    }

    public void setPasswordEnabled(boolean enabled) {
        setKeyboardEnabled(enabled);
    }

    public void setInputEnabled(boolean enabled) {
        setKeyboardEnabled(enabled);
    }

    public void setLoading(boolean enabled) {
        // Passes its argument straight through, so setLoading(true) enables input and
        // setLoading(false) disables it.
        setKeyboardEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The input follows the view's own enabled state, by the same path as the other enable
        // methods.
        setKeyboardEnabled(enabled);
    }

    /**
     * Focuses the input and raises the soft keyboard, unless input is disabled.
     */
    public void showKeyboard() {
        if (!keyboardEnabled) {
            return;
        }
        // Focus comes first, so the keyboard attaches to the hidden input rather than to whichever
        // view held focus before.
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void requestInput() {
        showKeyboard();
    }

    public void requestPasswordFocus() {
        showKeyboard();
    }

    /**
     * Each user of the view overrides the callbacks it needs; the view calls all of them.
     */
    public abstract static class OnPasswordChangedListener {
        /** Every change of the digits, the empty password included. */
        public void onPasswordChanged(String psw) {
        }

        /**
         * Called right after onPasswordChanged with the same string, on every change.
         */
        public void onTextChanged(String psw) {
        }

        /** All six digits are in. */
        public void onPasswordComplete(String psw) {
        }

        /**
         * The second of the four completion callbacks, called right after onPasswordComplete with
         * the same four-digit string.
         */
        public void onPasswordCompleted(String psw) {
        }

        public void onPasswordFinished(String psw) {
        }

        /**
         * The last callback for a completed password.
         */
        public void onInputFinish(String psw) {
        }
    }
}
