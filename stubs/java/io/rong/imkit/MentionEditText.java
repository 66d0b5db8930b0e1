// Stand-in for RongCloud IMKit's MentionEditText: the input field; @-mentions of the form the
// pattern describes are shown in the mention colour.
package io.rong.imkit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {
    private int mentionTextColor = Color.BLUE;
    private Pattern pattern = Pattern.compile("@[^\\s]+\\s");

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colourMentions(s);
            }
        });
    }

    public void setMentionTextColor(int color) {
        this.mentionTextColor = color;
    }

    /** The mention starts with the given prefix and runs up to the given end marker. */
    public void setPattern(String start, String end) {
        pattern = Pattern.compile(Pattern.quote(start) + ".*?" + Pattern.quote(end));
    }

    private void colourMentions(Editable text) {
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(mentionTextColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
