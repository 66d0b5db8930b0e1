/*
 * Keeps a text field free of a set of characters. After each edit the whole text is matched
 * against a character class, and any matches are removed by writing the remaining text back into
 * the field. That write re-enters afterTextChanged, and only the pass that finds nothing to remove
 * notifies the listener.
 */
package app.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Strips the characters a form field may not hold after each change, then tells the listener.
 * By default only Chinese characters, letters, digits, "•", "·" and "_" are kept.
 */
public class FormTextWatcher implements TextWatcher {

    /** Told after each change that needed no stripping. */
    public interface FormTextWatcherListener {
        void afterTextChanged(Editable s);
    }

    static final String NOT_NAME_CHARS = "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^\u2022|^\u00b7|^_]";

    private final TextView editText;
    private final Pattern stripped;
    private final FormTextWatcherListener listener;

    public FormTextWatcher(TextView editText, FormTextWatcherListener listener) {
        this(editText, NOT_NAME_CHARS, listener);
    }

    /**
     * With this constructor the caller supplies the class of characters to remove, and no listener
     * is told.
     */
    public FormTextWatcher(TextView editText, String strippedCharClass) {
        this(editText, strippedCharClass, null);
    }

    private FormTextWatcher(TextView editText, String strippedCharClass, FormTextWatcherListener listener) {
        this.editText = editText;
        this.stripped = Pattern.compile(strippedCharClass);
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Example: typing "ab!c" with the default class gives "abc". The field is rewritten, and
        // the listener hears of it only on the next pass.
        String kept = stripped.matcher(text).replaceAll("");
        if (!kept.equals(text)) {
            // setText runs this watcher again with the kept text, which then reaches the listener
            editText.setText(kept);
            // setText resets the cursor, so after stripping the cursor is put at the end of the
            // kept text, even when the edit was made in the middle.
            if (editText.getText() instanceof Spannable) {
                Selection.setSelection((Spannable) editText.getText(), kept.length());
            }
            return;
        }
        // The listener is null when the watcher was built with the constructor that takes a
        // character class.
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
