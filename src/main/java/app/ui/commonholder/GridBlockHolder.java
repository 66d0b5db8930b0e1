/*
 * Holds a grid card's two images, text labels, nested grid, two layouts and two CardViews, all
 * taken from one binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.CardGridBinding2;

public class GridBlockHolder extends RecyclerView.ViewHolder{

    public ImageView pic;
    public TextView label1;
    public TextView label2;
    public NestingGridView grid;
    public ConstraintLayout block;
    public ImageView icon;
    public ConstraintLayout footer;
    public TextView note;
    public CardView topCard;
    public CardView bottomCard;

    public GridBlockHolder(CardGridBinding2 binding) {
        super(binding.getRoot());

        // The mappings cross over: pic is icon and icon is image; label1 is subtitle, label2 is
        // footer and note is title; block is touchLayout and footer is the binding's container.
        pic=binding.icon;
        label1=binding.subtitle;
        label2=binding.footer;
        grid =binding.gridView;
        block=binding.touchLayout;
        icon=binding.image;
        footer=binding.container;
        note=binding.title;
        // topCard is the binding's card and bottomCard is its secondCard.
        topCard=binding.card;
        bottomCard=binding.secondCard;
    }
}
