/*
 * Every alpha change goes to the three colour lists and the background at once, and true is
 * returned so View adds no fade of its own.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that fades by the alpha of its text colours and background rather than through an
 * offscreen layer. onSetAlpha is public so a view drawing this one by hand can pass its alpha on.
 */
public class AlphaTextView extends AppCompatTextView {
    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        // withAlpha replaces each colour's alpha rather than scaling it: 128 makes every state
        // half opaque, and 255 makes all states fully opaque, even colours that were translucent.
        setTextColor(getTextColors().withAlpha(alpha));
        setHintTextColor(getHintTextColors().withAlpha(alpha));
        setLinkTextColor(getLinkTextColors().withAlpha(alpha));
        if (getBackground() != null) {
            getBackground().setAlpha(alpha);
        }
        return true;
    }
}
