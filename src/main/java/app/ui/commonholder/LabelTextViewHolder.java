/*
 * Minimal row holder for one label TextView supplied by the caller along with its item view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LabelTextViewHolder extends RecyclerView.ViewHolder {

    public TextView labelText;

    public LabelTextViewHolder(View itemView, TextView label) {
        super(itemView);
        this.labelText = label;
    }
}
