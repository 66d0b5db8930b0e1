/*
 * Row holder for the single thumbnail image of an ItemThumbBinding; the binding root serves as the
 * item view.
 */
package app.ui.commonholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemThumbBinding;

public class ThumbViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public ThumbViewHolder(ItemThumbBinding binding) {
        super(binding.getRoot());
        this.thumbnail = binding.thumbnail;
    }
}
