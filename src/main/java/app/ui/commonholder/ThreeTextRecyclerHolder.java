/*
 * Holds a nested list and three texts from a ReviewListBinding row.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ReviewListBinding;

public class ThreeTextRecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView list;
    public TextView subtitleText;
    public TextView titleText;
    public TextView countText;

    /**
     * titleText is headerText, subtitleText is footerText, countText is emptyText and list is
     * itemList.
     */
    public ThreeTextRecyclerHolder(ReviewListBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.headerText;
        this.subtitleText = binding.footerText;
        this.countText = binding.emptyText;
        this.list = binding.itemList;
    }
}
