/*
 * Holds two image views and three text views of an ImageTextListBinding row for an adapter to
 * fill.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTextListBinding;

public class LeadingIconViewHolder  extends RecyclerView.ViewHolder {

    public ImageView leadingIcon;

    public TextView labelText;

    public TextView valueText;

    public ImageView trailingIcon;

    public TextView subValueText;

    /**
     * The fields follow position names, not binding ids: leadingIcon is thumbnail, trailingIcon is
     * icon, labelText is detail, valueText is subtitle and subValueText is title.
     */
    public LeadingIconViewHolder(ImageTextListBinding binding) {
        super(binding.getRoot());
        this.leadingIcon = binding.thumbnail;
        this.labelText = binding.detail;
        this.trailingIcon = binding.icon;
        this.valueText = binding.subtitle;
        this.subValueText = binding.title;
    }
}
