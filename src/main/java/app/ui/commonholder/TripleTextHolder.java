/*
 * Holds three text views read from the binding's firstText, secondText and thirdText, for an
 * adapter to fill on each bind.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TripleTextBinding;

public class TripleTextHolder extends RecyclerView.ViewHolder{

    public TextView first;
    public TextView second;
    public TextView third;

    public TripleTextHolder( TripleTextBinding binding) {
        super(binding.getRoot());

        first = binding.firstText;
        second = binding.secondText;
        third = binding.thirdText;

    }
}
