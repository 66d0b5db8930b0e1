/*
 * Caches the container and three text views of a ConstraintTextBinding row, each taken from the
 * binding view of the same name.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ConstraintTextBinding;

public class ConstraintTextHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public TextView textTwo;
    public TextView textOne;
    public TextView textThree;

    /**
     * Runs once per inflated row. The fields are public and not final, so code outside this class
     * can replace them.
     */
    public ConstraintTextHolder(ConstraintTextBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.textOne = binding.textOne;
        this.textTwo = binding.textTwo;
        this.textThree = binding.textThree;
    }
}
