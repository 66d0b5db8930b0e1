/*
 * Holds the message text of a SingleTextBinding4 row as labelText, with the binding root as the
 * recycled itemView.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding4;

public class SimpleTextHolder extends RecyclerView.ViewHolder {
    public TextView labelText;

    public SimpleTextHolder(SingleTextBinding4 binding) {
        super(binding.getRoot());

        this.labelText = binding.messageText;
    }
}
