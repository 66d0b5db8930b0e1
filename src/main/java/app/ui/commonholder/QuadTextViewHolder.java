/*
 * Exposes the four labels of a FourLabelBinding row as first through fourth text views.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FourLabelBinding;

public class QuadTextViewHolder extends RecyclerView.ViewHolder {

    public TextView firstText;

    public TextView secondText;

    public TextView thirdText;

    public TextView fourthText;

    /**
     * The order differs from the binding ids: first is labelFour, second is labelOne, third is
     * labelThree and fourth is labelTwo.
     */
    public QuadTextViewHolder(FourLabelBinding binding) {
        super(binding.getRoot());
        this.firstText = binding.labelFour;
        this.secondText = binding.labelOne;
        this.thirdText = binding.labelThree;
        this.fourthText = binding.labelTwo;
    }
}
