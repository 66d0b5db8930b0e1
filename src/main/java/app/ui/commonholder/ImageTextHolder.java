/*
 * Keeps the image and label of an image-and-text row so an adapter can fill them.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.LinearImageTextBinding2;

public class ImageTextHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;

    /**
     * The binding's image and label become iconImage and labelText, and the binding root becomes
     * itemView.
     */
    public ImageTextHolder(LinearImageTextBinding2 binding) {
        super(binding.getRoot());
        this.iconImage = binding.image;
        this.labelText = binding.label;
    }
}
