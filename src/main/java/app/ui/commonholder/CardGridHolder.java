/*
 * Caches the views of a CardGridBinding row in public fields so an adapter can fill the row
 * without looking views up again.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.CardGridBinding;

public class CardGridHolder extends RecyclerView.ViewHolder {
    public TextView textThree;
    public NestingGridView gridView;
    public ConstraintLayout container;
    public CardView cardOne, cardTwo;
    public TextView labelText;
    public TextView textOne;
    public TextView textTwo;

    /**
     * The binding root becomes itemView through the superclass call. Each field then takes the
     * binding view of the same name and is not changed again in this class.
     */
    public CardGridHolder(CardGridBinding binding) {
        super(binding.getRoot());
        this.textOne = binding.textOne;
        this.textTwo = binding.textTwo;
        this.textThree = binding.textThree;
        this.gridView = binding.gridView;
        this.container = binding.container;
        this.labelText = binding.labelText;
        this.cardOne = binding.cardOne;
        this.cardTwo = binding.cardTwo;
    }
}
