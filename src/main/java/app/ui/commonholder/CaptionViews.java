/*
 * Caches the caption TextView of an ItemCaptionOnlyBinding. It is a plain holder rather than a
 * RecyclerView.ViewHolder, so it keeps no root view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import app.commonbinding.ItemCaptionOnlyBinding;

public class CaptionViews {

    public TextView captionText;

    public CaptionViews(ItemCaptionOnlyBinding binding) {
        this.captionText = binding.captionText;
    }
}
