/*
 * Holds two cards, two panels, an image and five text views of a CardGridBinding3 grid cell, so an
 * adapter can fill the whole card in one pass; the binding root is the item view.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.CardGridBinding3;

public class ProductCardViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TextView priceText;

    public TextView ratingText;

    public ImageView photoImage;

    public TextView badgeText;

    public CardView outerCard;

    public CardView innerCard;

    public LinearLayout topLayout;

    public LinearLayout bottomLayout;

    /**
     * The names are remapped. The label ids in the order 2, 3, 1, 4 become title, subtitle, price
     * and rating. firstCard and secondCard become outerCard and innerCard, leftPanel and
     * rightPanel become topLayout and bottomLayout, and caption becomes badgeText.
     */
    public ProductCardViewHolder(CardGridBinding3 binding) {
        super(binding.getRoot());
        this.outerCard = binding.firstCard;
        this.titleText = binding.label2;
        this.subtitleText = binding.label3;
        this.priceText = binding.label1;
        this.ratingText = binding.label4;
        this.innerCard = binding.secondCard;
        this.topLayout = binding.leftPanel;
        this.bottomLayout = binding.rightPanel;
        this.photoImage = binding.image;
        this.badgeText = binding.caption;
    }
}
