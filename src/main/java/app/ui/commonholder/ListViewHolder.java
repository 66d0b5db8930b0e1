/*
 * Holds an icon, two text views and a nested RecyclerView from an ItemCardBinding2 card row.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemCardBinding2;

public class ListViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconImage;

    public TextView titleText;

    public TextView subtitleText;

    public RecyclerView itemList;

    /**
     * titleText is the binding's detailText and subtitleText is its titleText. recycler becomes
     * itemList, which needs its own adapter and layout manager before it shows items.
     */
    public ListViewHolder(@NonNull ItemCardBinding2 binding) {
        super(binding.getRoot());
        this.iconImage = binding.image;
        this.titleText = binding.detailText;
        this.subtitleText = binding.titleText;
        this.itemList = binding.recycler;
    }
}
