/*
 * Keeps two nested grids, two texts and a linear container from a NestingGridBinding row.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.NestingGridBinding;

public class DualGridHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public NestingGridView gridOne, gridTwo;
    public TextView textOne;
    public TextView textTwo;

    /**
     * The fields are remapped: container is footerLayout, textOne is labelText, textTwo is
     * valueText, gridOne is firstGrid and gridTwo is secondGrid.
     */
    public DualGridHolder(NestingGridBinding binding) {
        super(binding.getRoot());
        this.container = binding.footerLayout;
        this.textOne = binding.labelText;
        this.textTwo = binding.valueText;
        this.gridOne = binding.firstGrid;
        this.gridTwo = binding.secondGrid;
    }
}
