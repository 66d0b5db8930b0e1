/*
 * Builds a text row: a 20dip TextView in the caption_text color that shows an optional string
 * resource, with caption_bottom_icon drawn in its bottom compound slot. It reports view type 2,
 * top margin -12, bottom margin -5 and spacing 32.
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

public class TextCaptionItem implements ListItem {

    /**
     * String resource id. Only values above 0 are applied, so 0 or a negative id leaves the
     * TextView without text.
     */
    private final int textResId;

    public TextCaptionItem(int textResId) {
        this.textResId = textResId;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public int getTopMargin() {
        return -12;
    }

    @Override
    public int getBottomMargin() {
        return -5;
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

        Drawable drawable = ContextCompat.getDrawable(inflater.getContext(), R.drawable.caption_bottom_icon);
        if (drawable != null) {
            // setCompoundDrawables draws the drawable with whatever bounds it already has, so the
            // bounds are first set to its minimum width and height; without this it would take up
            // no space. A null drawable is skipped and the text shows alone.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, null, drawable);
        }

        return tv;
    }

    @Override
    public int getSpacing() {
        return 32;
    }
}
