/*
 * Plain holder, not a ViewHolder, that caches two cards, an image and four text views from a
 * BetSlipItemBinding by matching name. Its field names match part of ProductCardViewHolder's,
 * although the two read different binding types.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.commonbinding.BetSlipItemBinding;

public class ProductViews {

    public CardView outerCard;

    public ImageView photoImage;

    public TextView titleText;

    public TextView subtitleText;

    public TextView priceText;

    public TextView ratingText;

    public CardView innerCard;

    /**
     * No root view is stored, so the code that builds this must keep the binding root itself if it
     * needs to attach or show it.
     */
    public ProductViews(BetSlipItemBinding binding) {
        this.outerCard = binding.outerCard;
        this.photoImage = binding.photoImage;
        this.titleText = binding.titleText;
        this.subtitleText = binding.subtitleText;
        this.priceText = binding.priceText;
        this.ratingText = binding.ratingText;
        this.innerCard = binding.innerCard;
    }
}
