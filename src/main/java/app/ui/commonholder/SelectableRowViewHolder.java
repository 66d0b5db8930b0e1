/*
 * Holds a RelativeLayout row, five text views and a selection checkbox of a ListItemBinding, with
 * the binding root as the item view.
 */
package app.ui.commonholder;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ListItemBinding;

public class SelectableRowViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout itemLayout;

    public TextView titleText;

    public TextView priceText;

    public TextView dateText;

    public TextView countText;

    public TextView ratingText;

    /**
     * A CheckBox keeps its checked state across rebinds of this recycled holder until code sets it
     * again.
     */
    public CheckBox selectCheckBox;

    /**
     * The text fields are shifted against the binding: priceText is statusText, dateText is
     * priceText, countText is timeText and ratingText is countText. titleText takes nameText.
     */
    public SelectableRowViewHolder(ListItemBinding binding) {
        super(binding.getRoot());
        this.itemLayout = binding.container;
        this.titleText = binding.nameText;
        this.priceText = binding.statusText;
        this.dateText = binding.priceText;
        this.countText = binding.timeText;
        this.ratingText = binding.countText;
        this.selectCheckBox = binding.selectCheckBox;
    }
}
