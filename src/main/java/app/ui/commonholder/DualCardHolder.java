/*
 * Holds a two-card text item from one binding: a content box, four text views, and a left and a
 * right CardView.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.CardTextBinding2;

public class DualCardHolder extends RecyclerView.ViewHolder{


    public LinearLayout box;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView detailView;
    public CardView leftCard;
    public CardView rightCard;

    public DualCardHolder(CardTextBinding2 binding) {
        super(binding.getRoot());

        box=binding.contentLayout;
        titleView=binding.titleView;
        subtitleView=binding.footerView;
        // timeView reads the binding's subtitleView, subtitleView reads its footerView, and
        // detailView reads its valueView.
        timeView=binding.subtitleView;
        detailView=binding.valueView;
        // leftCard takes the binding's cardSecond and rightCard takes its cardFirst.
        leftCard=binding.cardSecond;
        rightCard=binding.cardFirst;

    }
}
