/*
 * A plain object, not a ViewHolder, that keeps the SquareTextView of a SquareTextBinding so its
 * text can be updated later.
 */
package app.ui.commonholder;

import com.alpha.common.widget.SquareTextView;

import app.commonbinding.SquareTextBinding;

public class SquareLabelHolder {

    public SquareTextView squareLabel;

    public SquareLabelHolder( SquareTextBinding binding) {
        squareLabel=binding.textView;
    }
}
