/*
 * Keeps the two images, two texts and the constraint container of a ConstraintImageBinding row so
 * an adapter can reach them directly.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ConstraintImageBinding;

public class ConstraintImageHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public ConstraintLayout container;
    public TextView textTwo;
    public TextView textOne;
    public ImageView image;

    /**
     * itemView is the binding root, passed to the superclass before any field is set. Each field
     * takes the binding view of the same name.
     */
    public ConstraintImageHolder(ConstraintImageBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.iconImage = binding.iconImage;
        this.textOne = binding.textOne;
        this.textTwo = binding.textTwo;
        this.image = binding.image;
    }
}
