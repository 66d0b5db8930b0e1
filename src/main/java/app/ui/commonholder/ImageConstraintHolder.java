/*
 * Caches the icon, label, badge image and container of an ImageConstraintBinding row under the
 * binding's own names.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageConstraintBinding;

public class ImageConstraintHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;
    public ImageView badgeImage;
    public ConstraintLayout container;

    /**
     * The fields are set once here and not changed elsewhere in this class, so rebinding a
     * recycled row reuses the same view objects.
     */
    public ImageConstraintHolder(ImageConstraintBinding binding) {
        super(binding.getRoot());
        this.iconImage = binding.iconImage;
        this.labelText = binding.labelText;
        this.badgeImage = binding.badgeImage;
        this.container = binding.container;
    }
}
