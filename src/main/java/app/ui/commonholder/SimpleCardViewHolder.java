/*
 * Gives three different card layouts one shape: each constructor maps its binding's image and
 * title into coverImage and titleText, so a single adapter path can fill any of them.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemCardExtBinding;
import app.commonbinding.CardItemBinding3;
import app.commonbinding.LinearImageTextBinding;

public class SimpleCardViewHolder extends RecyclerView.ViewHolder {

    public ImageView coverImage;

    public TextView titleText;

    public CardView cardView;

    /**
     * This binding supplies no card, so cardView stays null with this constructor, and code that
     * uses it must check for null.
     */
    public SimpleCardViewHolder(LinearImageTextBinding binding) {
        super(binding.getRoot());
        this.coverImage = binding.image;
        this.titleText = binding.caption;
    }

    /**
     * image and title map by name, and card becomes cardView.
     */
    public SimpleCardViewHolder(ItemCardExtBinding binding) {
        super(binding.getRoot());
        this.coverImage = binding.image;
        this.titleText = binding.title;
        this.cardView = binding.card;
    }


    /**
     * iconImage becomes coverImage; titleText and cardView map by name.
     */
    public SimpleCardViewHolder(CardItemBinding3 binding) {
        super(binding.getRoot());
        this.coverImage = binding.iconImage;
        this.titleText = binding.titleText;
        this.cardView = binding.cardView;
    }
}
