/*
 * Keeps two texts and a linear layout from a TwoTextBinding2 row.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TwoTextBinding2;

public class LinearTextHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView subtitleText;
    public TextView titleText;

    /**
     * titleText comes from the binding's textTwo and subtitleText from its textOne. container is
     * the binding's layout.
     */
    public LinearTextHolder(TwoTextBinding2 binding) {
        super(binding.getRoot());
        this.titleText = binding.textTwo;
        this.subtitleText = binding.textOne;
        this.container = binding.layout;
    }
}
