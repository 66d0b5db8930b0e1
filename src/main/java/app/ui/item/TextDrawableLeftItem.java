/*
 * Builds a text row: a 20dip TextView in the caption_text color that shows an optional string
 * resource, with caption_top_icon in the top compound slot. It reports view type 4, top margin
 * -22, bottom margin 5 and spacing 32.
 */
package app.ui.item;

import component.ListItem;
import com.alpha.book.R;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextDrawableLeftItem implements ListItem {

    /**
     * String resource id. A value of 0 or below skips setText, so the view shows only its
     * drawable.
     */
    private final int textResId;

    public TextDrawableLeftItem(int textResId) {
        this.textResId = textResId;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public int getTopMargin() {
        return -22;
    }

    @Override
    public int getBottomMargin() {
        return 5;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        TextView tv = new TextView(inflater.getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.caption_text));
        if (textResId > 0) {
            tv.setText(textResId);
        }

        Drawable drawable = ContextCompat.getDrawable(inflater.getContext(), R.drawable.caption_top_icon);
        if (drawable != null) {
            // The bounds are set to the drawable's minimum size because setCompoundDrawables uses
            // the bounds the drawable already has and would otherwise draw nothing. If getDrawable
            // returns null, the TextView keeps only its text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Drawable is placed above the text
            tv.setCompoundDrawables(null, drawable, null, null);
        }

        return tv;
    }

    @Override
    public int getSpacing() {
        return 32;
    }
}
