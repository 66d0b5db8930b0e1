/*
 * Row holder for an icon and a label, passed in separately from the item view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LabelIconViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconImage;

    public TextView labelText;

    /**
     * Only itemView is marked NonNull, because RecyclerView.ViewHolder throws for a null item
     * view; icon and label are stored as given.
     */
    public LabelIconViewHolder(@NonNull View itemView, ImageView icon, TextView label) {
        super(itemView);
        this.iconImage = icon;
        this.labelText = label;
    }
}
