/*
 * Holds the icon, secondary image, label and container of a ConstraintImagesBinding row, each
 * copied from the binding view of the same name.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ConstraintImagesBinding;

public class ConstraintImagesHolder extends RecyclerView.ViewHolder {

    public ImageView iconImage;
    public ImageView secondaryImage;
    public TextView labelText;
    public ConstraintLayout container;

    /**
     * Only the superclass call has to come first, since Java requires it before any field write.
     * The order of the assignments after it does not matter.
     */
    public ConstraintImagesHolder(ConstraintImagesBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.iconImage = binding.iconImage;
        this.labelText = binding.labelText;
        this.secondaryImage = binding.secondaryImage;
    }
}
