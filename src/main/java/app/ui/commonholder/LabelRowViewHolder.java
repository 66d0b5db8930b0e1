/*
 * Row holder for a label and a container layout, both supplied by the caller apart from the item
 * view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LabelRowViewHolder extends RecyclerView.ViewHolder {

    public TextView labelText;

    public LinearLayout containerLayout;

    /**
     * Unlike the LinearLayout-based holders in this package, containerLayout here is the separate
     * loginContainer argument, not the item view itself.
     */
    public LabelRowViewHolder(View itemView, TextView title, LinearLayout loginContainer) {
        super(itemView);
        this.labelText = title;
        this.containerLayout = loginContainer;
    }
}
