/*
 * Builds the same view as TextCaptionItem: a 20dip TextView in the caption_text color with
 * caption_bottom_icon in its bottom slot, under the same view type 2. Its top margin is 12 rather
 * than -12; bottom margin -5 and spacing 32 are the same.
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

public class TextHintItem implements ListItem {

    /**
     * String resource id, applied only when greater than 0. An id of 0 gives an empty TextView
     * with just the icon below it.
     */
    private final int textResId;

    public TextHintItem(int textResId) {
        this.textResId = textResId;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public int getTopMargin() {
        return 12;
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
            // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
            // minimum dimensions first. A null drawable leaves the hint without an icon.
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
