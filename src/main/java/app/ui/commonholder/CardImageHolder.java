/*
 * Keeps the card layout, square image, text and arrow icon of one cell, all pulled from its
 * binding when the holder is created.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.SquareImageView;

import app.commonbinding.SquareImageItemBinding;

public class CardImageHolder extends RecyclerView.ViewHolder{

    public ConstraintLayout card;
    public SquareImageView squareImage;
    public TextView text;
    public ImageView arrow;


    public CardImageHolder(SquareImageItemBinding binding) {
        super(binding.getRoot());
        // card comes from the binding's layout view, text from its textView and arrow from its
        // imageView, so the holder's names do not match the binding's names.
        card=binding.layout;
        squareImage=binding.squareImage;
        text=binding.textView;
        arrow=binding.imageView;

    }
}
