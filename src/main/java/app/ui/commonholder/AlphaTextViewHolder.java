/*
 * Wraps a one-view list row: the binding root becomes the item view and its AlphaTextView is kept
 * for an adapter to fill.
 */
package app.ui.commonholder;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.AlphaTextView;

import app.commonbinding.AlphaTextBinding;

public class AlphaTextViewHolder extends RecyclerView.ViewHolder {

    public AlphaTextView alphaText;

    public AlphaTextViewHolder(AlphaTextBinding binding) {
        super(binding.getRoot());
        this.alphaText = binding.alphaText;
    }
}
