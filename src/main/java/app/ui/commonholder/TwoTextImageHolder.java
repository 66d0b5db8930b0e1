/*
 * Caches the title, subtitle and icon of a TwoTextImageBinding row, each taken from the binding
 * view of the same name, with the binding root as itemView.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TwoTextImageBinding;

public class TwoTextImageHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconImage;

    public TwoTextImageHolder(TwoTextImageBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
        this.iconImage = binding.iconImage;
    }
}
