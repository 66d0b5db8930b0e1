/*
 * Keeps four texts and a relative container from a RelativeListBinding row.
 */
package app.ui.commonholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.RelativeListBinding;

public class RelativeTextHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView textFour;
    public TextView textOne;
    public TextView textThree;
    public TextView textTwo;

    /**
     * The binding names do not line up with the fields: textOne is tvItemFour and textFour is
     * tvItemOne, while textTwo and textThree keep their numbers. container is listPanel.
     */
    public RelativeTextHolder(RelativeListBinding binding) {
        super(binding.getRoot());
        this.textOne = binding.tvItemFour;
        this.textTwo = binding.tvItemTwo;
        this.textThree = binding.tvItemThree;
        this.textFour = binding.tvItemOne;
        this.container = binding.listPanel;
    }
}
