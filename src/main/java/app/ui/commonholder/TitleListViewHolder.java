/*
 * Holds a title and a nested RecyclerView from an ItemListBinding row, with the binding root as
 * the item view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemListBinding;

public class TitleListViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    /**
     * This nested list needs its own adapter and layout manager before it shows any items.
     */
    public RecyclerView itemList;

    public TitleListViewHolder(ItemListBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
        this.itemList = binding.itemList;
    }
}
