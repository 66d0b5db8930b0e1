/*
 * Holds a LinearLayout row supplied by the caller, kept as both the item view and containerLayout,
 * plus a label inside it.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LabelContainerViewHolder extends RecyclerView.ViewHolder {

    public TextView labelText;

    public LinearLayout containerLayout;

    /**
     * The argument named historyLabel becomes labelText.
     */
    public LabelContainerViewHolder(LinearLayout itemView, TextView historyLabel) {
        super(itemView);
        this.labelText = historyLabel;
        this.containerLayout = itemView;
    }
}
