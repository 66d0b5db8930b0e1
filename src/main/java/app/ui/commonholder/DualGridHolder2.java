/*
 * Keeps a heading and two nested grid views from one binding. An adapter can set the heading and
 * fill each grid when the item is bound.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.DualGridBinding;

public class DualGridHolder2 extends RecyclerView.ViewHolder {


    public TextView heading;
    public NestingGridView primaryGrid;
    public NestingGridView secondaryGrid;


    public DualGridHolder2(DualGridBinding binding) {
        super(binding.getRoot());


        heading=binding.heading;
        primaryGrid=binding.primaryGrid;
        secondaryGrid=binding.secondaryGrid;
    }
}
