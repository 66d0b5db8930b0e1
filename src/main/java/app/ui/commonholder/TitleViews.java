/*
 * Plain holder that caches the labelText view of an ItemLabelBinding as titleText.
 */
package app.ui.commonholder;

import android.widget.TextView;

import app.commonbinding.ItemLabelBinding;

public class TitleViews {

    public TextView titleText;

    public TitleViews(ItemLabelBinding binding) {
        this.titleText = binding.labelText;
    }
}
