/*
 * Keeps a nested list and one text from a RecyclerTextBinding row. labelText is the binding's
 * emptyText and list is its list.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.RecyclerTextBinding;

public class TextRecyclerListHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public RecyclerView list;

    public TextRecyclerListHolder(RecyclerTextBinding binding) {
        super(binding.getRoot());
        this.labelText = binding.emptyText;
        this.list = binding.list;
    }
}
