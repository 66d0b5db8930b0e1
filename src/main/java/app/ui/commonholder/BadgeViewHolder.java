/*
 * Holds a LinearLayout row and a badge ImageView, both handed in by the caller; the layout serves
 * as both the item view and containerLayout.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BadgeViewHolder extends RecyclerView.ViewHolder {

    public ImageView badgeImage;

    public LinearLayout containerLayout;

    /**
     * itemView must not be null, because RecyclerView.ViewHolder throws an exception for a null
     * item view.
     */
    public BadgeViewHolder(LinearLayout itemView, ImageView badge) {
        super(itemView);
        this.containerLayout = itemView;
        this.badgeImage = badge;
    }
}
