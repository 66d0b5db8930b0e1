/*
 * Holds a photo and two text views of an ImageTwoTextBinding row.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTwoTextBinding;

public class PhotoInfoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView infoText;

    public ImageView photoImage;

    /**
     * The two texts are crossed: titleText is the binding's tvSubtitle and infoText is its
     * tvTitle, while ivIcon becomes photoImage.
     */
    public PhotoInfoViewHolder(ImageTwoTextBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.tvSubtitle;
        this.infoText = binding.tvTitle;
        this.photoImage = binding.ivIcon;
    }

}
