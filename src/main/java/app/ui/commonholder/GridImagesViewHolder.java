/*
 * Holds four text views and four image views of a ProfileCardBinding row, naming the images by
 * position in a two-by-two grid.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ProfileCardBinding;

public class GridImagesViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TextView footerText;

    public TextView timeText;

    public ImageView topLeftImage;

    public ImageView topRightImage;

    public ImageView bottomLeftImage;

    public ImageView bottomRightImage;

    /**
     * The fields do not follow the binding names: titleText takes captionText, footerText takes
     * titleText and timeText is valueText. The images imageOne, imageThree, imageTwo and
     * badgeImage become top-left, top-right, bottom-left and bottom-right.
     */
    public GridImagesViewHolder(ProfileCardBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.captionText;
        this.subtitleText = binding.subtitleText;
        this.footerText = binding.titleText;
        this.timeText = binding.valueText;
        this.topLeftImage = binding.imageOne;
        this.topRightImage = binding.imageThree;
        this.bottomLeftImage = binding.imageTwo;
        this.bottomRightImage = binding.badgeImage;
    }
}
