/*
 * Holds an icon and three text views of an ImageTextItemBinding3 row, with the binding root as the
 * item view.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTextItemBinding3;

public class StatusViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconImage;

    public TextView nameText;

    public TextView statusText;

    public TextView timeText;

    /**
     * Only iconImage maps by name: nameText is subtitleText, statusText is detailText and timeText
     * is titleText.
     */
    public StatusViewHolder(ImageTextItemBinding3 binding) {
        super(binding.getRoot());
        this.iconImage = binding.iconImage;
        this.nameText = binding.subtitleText;
        this.statusText = binding.detailText;
        this.timeText = binding.titleText;
    }
}
