/*
 * Caches an icon, four text views and a divider from an ImageTextsBinding row, each taken from the
 * binding view of the same name.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTextsBinding;

public class ImageTextsHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    /**
     * Typed as a plain View, so only base View calls such as setVisibility work on it without a
     * cast.
     */
    public View divider;
    public TextView statusText;
    public TextView subtitleText;
    public TextView timeText;
    public TextView titleText;

    public ImageTextsHolder(ImageTextsBinding binding) {
        super(binding.getRoot());
        this.iconImage = binding.iconImage;
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
        this.timeText = binding.timeText;
        this.statusText = binding.statusText;
        this.divider = binding.divider;
    }
}
