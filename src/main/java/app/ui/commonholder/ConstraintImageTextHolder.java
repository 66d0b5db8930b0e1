/*
 * Exposes the title, icon and layout of a ConstraintTextImageBinding row under the holder's
 * generic field names.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ConstraintTextImageBinding;

public class ConstraintImageTextHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public ConstraintLayout container;
    public ImageView iconImage;


    /**
     * The binding names differ from the field names: container is contentLayout, labelText is
     * titleText and iconImage is iconView.
     */
    public ConstraintImageTextHolder(ConstraintTextImageBinding binding) {
        super(binding.getRoot());
        this.container = binding.contentLayout;
        this.labelText = binding.titleText;
        this.iconImage = binding.iconView;
    }
}
