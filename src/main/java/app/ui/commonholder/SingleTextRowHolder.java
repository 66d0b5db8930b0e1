/*
 * Keeps the message text of a SingleTextBinding3 row as labelText, alongside the binding root used
 * as itemView.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SingleTextBinding3;

public class SingleTextRowHolder extends RecyclerView.ViewHolder {
    public TextView labelText;

    public SingleTextRowHolder(SingleTextBinding3 binding) {
        super(binding.getRoot());
        this.labelText = binding.messageText;
    }
}
