/*
 * Keeps the label and nested grid of a NestedGridBinding row, each taken from the binding view of
 * the same name, with the binding root as itemView.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.NestedGridBinding;

public class NestedGridHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public NestingGridView gridView;

    public NestedGridHolder(NestedGridBinding binding) {
        super(binding.getRoot());
        this.labelText = binding.labelText;
        this.gridView = binding.gridView;
    }
}
