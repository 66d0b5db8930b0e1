/*
 * Holds a LinearLayout supplied by the caller, used as both the item view and containerLayout, and
 * a caption text kept as labelText.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TitleRowViewHolder extends RecyclerView.ViewHolder {

    public TextView labelText;

    public LinearLayout containerLayout;

    public TitleRowViewHolder(LinearLayout itemView, TextView caption) {
        super(itemView);
        this.labelText = caption;
        this.containerLayout = itemView;
    }
}
