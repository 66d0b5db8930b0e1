/*
 * Holds a divider, a title and subtitle, and a nested RecyclerView for one outer list row.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecordListBinding;

public class ViewRecyclerHolder extends RecyclerView.ViewHolder{
    public RecyclerView list;
    public View divider;
    public TextView subtitle;
    public TextView title;
    public ViewRecyclerHolder(RecordListBinding binding){
        super(binding.getRoot());
        divider = binding.divider;
        // title and subtitle come from the binding's titleText and valueText views.
        title = binding.titleText;
        subtitle = binding.valueText;
        list = binding.list;
    }
}
