/*
 * Holds two text views and two image views of an ImageTextItemBinding row, with the binding root
 * as the item view.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTextItemBinding;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public ImageView coverImage;

    public TextView descText;

    public ImageView badgeImage;

    /**
     * The numbering runs opposite to the field order: titleText is textTwo, descText is textOne,
     * coverImage is imageTwo and badgeImage is imageOne.
     */
    public NewsViewHolder(ImageTextItemBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.textTwo;
        this.coverImage = binding.imageTwo;
        this.descText = binding.textOne;
        this.badgeImage = binding.imageOne;
    }
}
