/*
 * Keeps the icon and label of an ItemIconLabelBinding row for an adapter.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemIconLabelBinding;

public class ImageTextPairHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;

    /**
     * iconImage is the binding's iconView and labelText is its labelView. The root is passed up as
     * itemView.
     */
    public ImageTextPairHolder(ItemIconLabelBinding binding) {
        super(binding.getRoot());
        this.iconImage = binding.iconView;
        this.labelText = binding.labelView;
    }
}
