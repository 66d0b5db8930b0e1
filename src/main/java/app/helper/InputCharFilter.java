/*
 * An InputFilter for text fields. Each insertion is checked against a regular-expression character
 * class, and matching characters are removed before they reach the field; the default class is
 * PUNCTUATION.
 */
package app.helper;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Drops typed or pasted characters that match a character class, for example the punctuation
 * that names and remarks may not hold.
 */
public class InputCharFilter implements InputFilter {

    /** ASCII and full-width punctuation. */
    static final String PUNCTUATION = "['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]";

    private final Pattern blocked;

    public InputCharFilter() {
        this(PUNCTUATION);
    }

    public InputCharFilter(String blockedCharClass) {
        blocked = Pattern.compile(blockedCharClass);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted slice, source[start, end), is examined; text already in dest is left
        // alone.
        String typed = source.subSequence(start, end).toString();
        String kept = blocked.matcher(typed).replaceAll("");
        // Null tells the framework to accept the insertion unchanged; otherwise the stripped
        // string replaces it. For example, pasting "a,b" inserts "ab", and any spans on the source
        // are lost.
        return kept.equals(typed) ? null : kept;
    }
}
