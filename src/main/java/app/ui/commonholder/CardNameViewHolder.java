/*
 * Row holder for an ItemCardBinding. The binding root is the item view, and the constraint
 * container and name text are kept so an adapter can style the card and set its label.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemCardBinding;

public class CardNameViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout cardContainer;

    public TextView nameText;

    public CardNameViewHolder(ItemCardBinding binding) {
        super(binding.getRoot());
        this.cardContainer = binding.cardContainer;
        this.nameText = binding.nameText;
    }
}
