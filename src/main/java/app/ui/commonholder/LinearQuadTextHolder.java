/*
 * Holds four texts and an inner linear layout from a QuadTextBinding row.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.QuadTextBinding;

public class LinearQuadTextHolder extends RecyclerView.ViewHolder {
    public TextView textThree, textFour, textTwo, textOne;
    public LinearLayout container;

    /**
     * The numbers shift by one: textOne is fourthText, textTwo is firstText, textThree is
     * secondText and textFour is thirdText. container is innerLayout.
     */
    public LinearQuadTextHolder(QuadTextBinding binding) {
        super(binding.getRoot());
        this.container = binding.innerLayout;
        this.textOne = binding.fourthText;
        this.textTwo = binding.firstText;
        this.textThree = binding.secondText;
        this.textFour = binding.thirdText;
    }
}
