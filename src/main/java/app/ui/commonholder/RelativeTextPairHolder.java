/*
 * Holds the container and message text of an EmptyStateBinding row, with labelText taken from the
 * binding's messageText and the root as itemView.
 */
package app.ui.commonholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.EmptyStateBinding;

public class RelativeTextPairHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView labelText;

    public RelativeTextPairHolder(EmptyStateBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.labelText = binding.messageText;
    }
}
