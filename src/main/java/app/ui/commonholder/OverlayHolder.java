/*
 * Caches the views of an OverlayBinding row: six text views, an icon, a frame and a relative
 * overlay layout, each from the binding view of the same name.
 */
package app.ui.commonholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.OverlayBinding;

public class OverlayHolder extends RecyclerView.ViewHolder {
    public TextView textFour;
    public FrameLayout frame;
    public ImageView iconImage;
    public TextView subtitleText;
    public TextView textThree;
    public TextView textOne;
    public TextView textTwo;
    public RelativeLayout overlay;
    public TextView titleText;

    /**
     * This constructor assigns all nine fields and nothing else in the class assigns them, so none
     * is null unless the binding's own field is.
     */
    public OverlayHolder(OverlayBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.titleText;
        this.iconImage = binding.iconImage;
        this.subtitleText = binding.subtitleText;
        this.frame = binding.frame;
        this.textOne = binding.textOne;
        this.textTwo = binding.textTwo;
        this.textThree = binding.textThree;
        this.textFour = binding.textFour;
        this.overlay = binding.overlay;
    }
}
