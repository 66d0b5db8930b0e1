/*
 * Holds two text views of a TextImageCardBinding row, with the root as the item view; the
 * numbering is reversed, so summaryText is text2 and detailText is text1.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TextImageCardBinding;

public class TwoTextViewHolder extends RecyclerView.ViewHolder {

    public TextView summaryText;

    public TextView detailText;

    public TwoTextViewHolder(TextImageCardBinding binding) {
        super(binding.getRoot());
        this.summaryText = binding.text2;
        this.detailText = binding.text1;
    }
}
