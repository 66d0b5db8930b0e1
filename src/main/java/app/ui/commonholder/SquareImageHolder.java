/*
 * Serves two row layouts with one holder type: a square image row and a card row. Each constructor
 * fills only the fields its binding supplies and leaves the others null.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.DynamicImageView;
import com.alpha.common.widget.SquareImageView;

import app.commonbinding.CardItemBinding;
import app.commonbinding.SquareImageBinding;

public class SquareImageHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public View divider;
    public SquareImageView squareImage;

    public DynamicImageView dynamicImage;
    public CardView cardView;

    public View footerDivider;

    /**
     * Sets divider, squareImage and labelText. dynamicImage, cardView and footerDivider stay null.
     */
    public SquareImageHolder(SquareImageBinding binding) {
        super(binding.getRoot());
        this.divider = binding.divider;
        this.squareImage = binding.squareImage;
        this.labelText = binding.labelText;
    }

    /**
     * Sets cardView, dynamicImage, labelText, divider (from infoLayout) and footerDivider (from
     * overlay). squareImage stays null.
     */
    public SquareImageHolder(CardItemBinding binding) {
        super(binding.getRoot());
        this.cardView = binding.cardView;
        this.divider = binding.infoLayout;
        this.dynamicImage = binding.coverImage;
        this.labelText = binding.titleText;
        this.footerDivider = binding.overlay;
    }
}
