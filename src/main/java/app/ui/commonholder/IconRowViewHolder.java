/*
 * Keeps the row layout, icon and caption of an IconMenuBinding, so an adapter can set all three
 * for each position; the binding root is the item view.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.IconMenuBinding;

/**
 * ViewHolder for icon row items.
 */
public class IconRowViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout rowLayout;

    public ImageView iconView;

    public TextView captionText;

    /**
     * Each field takes the binding view of the same name, so if a layout id is renamed, this fails
     * at compile time instead of at runtime.
     */
    public IconRowViewHolder(IconMenuBinding binding) {
        super(binding.getRoot());
        this.rowLayout = binding.rowLayout;
        this.iconView = binding.iconView;
        this.captionText = binding.captionText;
    }

}
