/*
 * Holds two text views from its binding, text1 as leftText and text2 as rightText, so an adapter
 * can fill both for each row.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TwoTextBinding4;

public class TextPairHolder extends RecyclerView.ViewHolder{

    public TextView leftText;
    public TextView rightText;

    public TextPairHolder(TwoTextBinding4 binding) {
        super(binding.getRoot());

        leftText = binding.text1;
        rightText = binding.text2;

    }
}
