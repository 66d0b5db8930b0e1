/*
 * Holds the two text views of a TwoTextBinding2 row, with the root as the item view: textOne
 * becomes leftText and textTwo becomes rightText.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TwoTextBinding2;

public class TwoTextRowViewHolder extends RecyclerView.ViewHolder {

    public TextView leftText;

    public TextView rightText;

    public TwoTextRowViewHolder(TwoTextBinding2 binding) {
        super(binding.getRoot());
        this.leftText = binding.textOne;
        this.rightText = binding.textTwo;
    }
}
