/*
 * Holds three text views from a card binding.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.CardTextBinding;

public class TextTripleHolder extends RecyclerView.ViewHolder {


    public TextView titleText;
    public TextView bodyText;
    public TextView footText;


    public TextTripleHolder(CardTextBinding binding) {
        super(binding.getRoot());

        // titleText reads the binding's subtitleText, footText reads its titleText, and bodyText
        // reads its detailText.
        titleText = binding.subtitleText;
        bodyText=binding.detailText;
        footText=binding.titleText;


    }
}
