/*
 * Holds a ConstraintLayout row supplied by the caller, together with an avatar and a text view;
 * the layout is both the item view and cardLayout.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ConstraintCardViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout cardLayout;

    public ImageView avatarImage;

    public TextView labelText;

    /**
     * The third argument, named subtitle, is kept as labelText. Callers pass views instead of a
     * binding, so they must find those views first.
     */
    public ConstraintCardViewHolder(ConstraintLayout itemView, ImageView avatar, TextView subtitle) {
        super(itemView);
        this.cardLayout = itemView;
        this.avatarImage = avatar;
        this.labelText = subtitle;
    }
}
