/*
 * Keeps a row's ConstraintLayout and five text views, each read from the binding field of the same
 * name, so an adapter can write each text for every item.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.RowBinding;

public class RowHolder extends RecyclerView.ViewHolder {


    public ConstraintLayout row;
    public TextView first;
    public TextView second;
    public TextView third;
    public TextView fourth;
    public TextView fifth;


    public RowHolder( RowBinding binding) {
        super(binding.getRoot());
        row=binding.row;
        first=binding.first;
        second=binding.second;
        third=binding.third;
        fourth=binding.fourth;
        fifth=binding.fifth;
    }
}
