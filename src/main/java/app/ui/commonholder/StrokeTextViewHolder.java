/*
 * Row holder around one StrokeSquareAlphaTextView, taken from the textView id of a
 * StrokeTextBinding, with the binding root as the item view.
 */
package app.ui.commonholder;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.StrokeSquareAlphaTextView;

import app.commonbinding.StrokeTextBinding;

public class StrokeTextViewHolder extends RecyclerView.ViewHolder {

    public StrokeSquareAlphaTextView strokeText;

    public StrokeTextViewHolder(StrokeTextBinding binding) {
        super(binding.getRoot());
        this.strokeText = binding.textView;
    }
}
