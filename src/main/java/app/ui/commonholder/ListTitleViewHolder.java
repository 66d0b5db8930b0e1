/*
 * Holds a title, a subtitle and a nested RecyclerView from an ItemListTitleBinding row; the
 * binding root is the item view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemListTitleBinding;

public class ListTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    /**
     * This nested list needs its own adapter and layout manager, set by the outer adapter, before
     * any item shows.
     */
    public RecyclerView itemList;

    public ListTitleViewHolder(ItemListTitleBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
        this.itemList = binding.itemList;
    }
}
