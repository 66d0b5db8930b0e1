/*
 * Uses a caller-built SquareTextView as the whole item view, so the holder's root and its only
 * field are the same view.
 */
package app.ui.commonholder;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.SquareTextView;

public class SquareTextHolder extends RecyclerView.ViewHolder {



    public SquareTextView squareText;


    public SquareTextHolder( SquareTextView squareText) {
        super(squareText);
        this.squareText=squareText;

    }
}
