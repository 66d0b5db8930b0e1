/*
 * Keeps three labels and a relative container from an IconTextRowBinding row.
 */
package app.ui.commonholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.IconTextRowBinding;

public class RelativeTextQuadHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView textThree;
    public TextView textTwo;
    public TextView textOne;

    /**
     * container is contentLayout, and textOne to textThree are labelOne to labelThree in the same
     * order.
     */
    public RelativeTextQuadHolder(IconTextRowBinding binding) {
        super(binding.getRoot());
        this.container = binding.contentLayout;
        this.textThree = binding.labelThree;
        this.textTwo = binding.labelTwo;
        this.textOne = binding.labelOne;
    }
}
