/*
 * Maps an ImageCardBinding row onto three image fields, a label, a divider view and a container.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageCardBinding;

public class ConstraintMultiImageHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public ImageView secondaryImage;
    public ImageView thirdImage;
    public TextView labelText;
    public View view;
    public ConstraintLayout container;

    /**
     * The binding names differ from the field names: iconImage is image, secondaryImage is icon,
     * thirdImage is badge, labelText is title and view is divider.
     */
    public ConstraintMultiImageHolder(ImageCardBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.iconImage = binding.image;
        this.secondaryImage = binding.icon;
        this.labelText = binding.title;
        this.view = binding.divider;
        this.thirdImage = binding.badge;
    }
}
