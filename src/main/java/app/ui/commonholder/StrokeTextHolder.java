/*
 * Holds the StrokeSquareTextView of a StrokeTextBinding2 row, which the binding calls textView,
 * with the binding root as itemView.
 */
package app.ui.commonholder;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.StrokeSquareTextView;

import app.commonbinding.StrokeTextBinding2;

public class StrokeTextHolder extends RecyclerView.ViewHolder {
    public StrokeSquareTextView strokeText;

    public StrokeTextHolder(StrokeTextBinding2 binding) {
        super(binding.getRoot());
        this.strokeText = binding.textView;
    }
}
