/*
 * Plain holder for the two text views of a TwoTextBinding: twoTextOne is the title and twoTextTwo
 * is the value.
 */
package app.ui.commonholder;

import android.widget.TextView;

import app.commonbinding.TwoTextBinding;

public class TitleValueViews {

    public TextView titleText;

    public TextView valueText;

    public TitleValueViews(TwoTextBinding binding) {
        this.titleText = binding.twoTextOne;
        this.valueText = binding.twoTextTwo;
    }
}
