/*
 * Gives one holder type to three row layouts, with each constructor taking a different binding
 * class. The first two constructors fill only the label, divider and container. The third also
 * fills iconImage and dynamicImage.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.DynamicImageView;

import app.commonbinding.DynamicImageAltBinding;
import app.commonbinding.DynamicImageBinding;
import app.commonbinding.DynamicImageTwoBinding;

/**
 * Code that binds this holder must null-check iconImage and dynamicImage unless it knows the row
 * was built from a DynamicImageTwoBinding.
 */
public class DynamicImageHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;
    public View divider;
    public DynamicImageView dynamicImage;
    public ConstraintLayout container;

    /**
     * Leaves iconImage and dynamicImage null.
     */
    public DynamicImageHolder(DynamicImageBinding binding) {
        super(binding.getRoot());
        this.labelText = binding.labelText;
        this.divider = binding.divider;
        this.container = binding.container;
    }

    /**
     * Fills the same three fields as the first constructor, read from a DynamicImageAltBinding.
     * iconImage and dynamicImage stay null.
     */
    public DynamicImageHolder(DynamicImageAltBinding binding) {
        super(binding.getRoot());
        this.labelText = binding.labelText;
        this.divider = binding.divider;
        this.container = binding.container;
    }

    /**
     * The only constructor that fills all five fields.
     */
    public DynamicImageHolder(DynamicImageTwoBinding binding) {
        super(binding.getRoot());
        this.labelText = binding.labelText;
        this.divider = binding.divider;
        this.container = binding.container;
        this.iconImage = binding.iconImage;
        this.dynamicImage = binding.dynamicImage;
    }
}
