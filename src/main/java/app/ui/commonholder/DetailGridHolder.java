/*
 * Caches the views of a card item that combines a cover image, several text lines, a nested grid
 * and two CardViews, all read from one binding at construction. An adapter writes into these
 * fields on each bind. Nothing here resets them, so a recycled holder keeps whatever values were
 * last set until the adapter overwrites them.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.GridCardBinding;

public class DetailGridHolder extends RecyclerView.ViewHolder{

    public RelativeLayout wrapper;
    public ImageView cover;
    public TextView headline;
    public TextView subhead;
    public TextView meta;
    public NestingGridView grid;
    public ConstraintLayout panel;
    public TextView tag;
    public CardView frontCard;
    public CardView backCard;

    public DetailGridHolder(GridCardBinding binding) {
        super(binding.getRoot());

        // The names are remapped: headline is valueView, subhead is footerView, meta is labelView,
        // tag is titleView, panel is cardLayout and wrapper is innerLayout.
        wrapper=binding.innerLayout;
        cover=binding.imageView;
        headline=binding.valueView;
        subhead=binding.footerView;
        meta=binding.labelView;
        grid =binding.gridView;
        panel=binding.cardLayout;
        tag=binding.titleView;
        frontCard=binding.firstCard;
        backCard=binding.secondCard;
    }
}
