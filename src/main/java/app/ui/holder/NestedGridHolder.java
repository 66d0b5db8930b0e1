/*
 * Holds a title and a NestingGridView from the binding, so one RecyclerView row can show a grid
 * beneath a heading.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GridTitleBinding;

import com.alpha.common.widget.NestingGridView;

public class NestedGridHolder extends RecyclerView.ViewHolder{
    public NestingGridView grid;
    public TextView title;
    public NestedGridHolder(GridTitleBinding binding) {
        super(binding.getRoot());
        title = binding.title;
        grid = binding.grid;
    }
}
