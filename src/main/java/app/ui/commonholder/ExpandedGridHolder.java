/*
 * Caches a card item's container, title, subtitle, nested grid, price, footer, badge and two
 * CardViews. Each is read from the binding field of the same name, so an adapter can set content
 * without view lookups.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.ExpandedGridBinding;

public class ExpandedGridHolder extends RecyclerView.ViewHolder{

    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public NestingGridView gridView;
    public TextView price;
    public ConstraintLayout footer;
    public TextView badge;
    public CardView topCard;
    public CardView bottomCard;

    public ExpandedGridHolder( ExpandedGridBinding binding) {
        // getRoot is passed to super so RecyclerView measures, recycles and reattaches that whole
        // view. The fields point into that view and stay valid for as long as the holder lives.
        super(binding.getRoot());
        container=binding.container;
        title=binding.title;
        subtitle=binding.subtitle;
        gridView=binding.gridView;
        price=binding.price;
        footer=binding.footer;
        badge=binding.badge;
        topCard=binding.topCard;
        bottomCard=binding.bottomCard;
    }
}
