/*
 * Row holder for two text views supplied by the caller along with the item view; the argument
 * named url becomes subtitleText.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TwoLabelViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TwoLabelViewHolder(View itemView, TextView title, TextView url) {
        super(itemView);
        this.titleText = title;
        this.subtitleText = url;
    }
}
