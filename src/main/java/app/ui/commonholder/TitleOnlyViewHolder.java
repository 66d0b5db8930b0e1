/*
 * Row holder for the one title TextView of a SimpleTextBinding2, with the binding root as the item
 * view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SimpleTextBinding2;

public class TitleOnlyViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TitleOnlyViewHolder(SimpleTextBinding2 binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
    }
}
