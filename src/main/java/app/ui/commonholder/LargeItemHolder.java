/*
 * Lets one holder type serve two large row layouts, LargeItemBinding and LargeItemAltBinding, so a
 * single binding path can fill either. Both constructors assign the same twenty fields:
 * containers, text views, an icon, a nested grid, two cards and a tag group. The superclass takes
 * the binding root as itemView before any field is set.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

import app.commonbinding.LargeItemAltBinding;
import app.commonbinding.LargeItemBinding;

/**
 * The fields are public and not final. The blank line separates the first fifteen fields from the
 * five price, stock and tag fields, and each constructor assigns those five in a separate block.
 */
public class LargeItemHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout constraintContainer;
    public TextView titleText;
    public ImageView iconImage;
    public TextView subtitleText;
    public NestingGridView gridView;
    public TextView captionText;
    public ConstraintLayout contentContainer;
    public TextView statusText;
    public LinearLayout footerContainer;
    public TextView infoText;
    public CardView leftCard;
    public CardView rightCard;
    public TextView detailTwo;
    public TextView detailOne;
    public LinearLayout bottomContainer;

    /**
     * Both constructors set these views from binding views with the same names.
     */
    public TextView priceText;
    public TextView stockText;
    public TextView tagText;
    public TextView tagLabel;
    public LinearLayout tagContainer;

    /**
     * Builds the holder from the main layout binding. A null binding throws NullPointerException
     * at getRoot before any field is set.
     */
    public LargeItemHolder(LargeItemBinding binding) {
        super(binding.getRoot());
        this.constraintContainer = binding.constraintContainer;
        this.titleText = binding.titleText;
        this.iconImage = binding.iconImage;
        this.subtitleText = binding.subtitleText;
        this.gridView = binding.gridView;
        this.captionText = binding.captionText;
        this.contentContainer = binding.contentContainer;
        this.statusText = binding.statusText;
        this.footerContainer = binding.footerContainer;
        this.infoText = binding.infoText;
        this.leftCard = binding.leftCard;
        this.rightCard = binding.rightCard;
        this.detailTwo = binding.detailOne;
        this.detailOne = binding.detailTwo;
        this.bottomContainer = binding.bottomContainer;

        this.priceText = binding.priceText;
        this.stockText = binding.stockText;
        this.tagText = binding.tagText;
        this.tagLabel = binding.tagLabel;
        this.tagContainer = binding.tagContainer;
    }

    /**
     * Builds the holder from the alternate binding. Because the two binding classes are distinct,
     * the type of the argument picks the constructor at compile time.
     */
    public LargeItemHolder(LargeItemAltBinding binding) {
        super(binding.getRoot());
        this.constraintContainer = binding.constraintContainer;
        this.titleText = binding.titleText;
        this.iconImage = binding.iconImage;
        this.subtitleText = binding.subtitleText;
        this.gridView = binding.gridView;
        this.captionText = binding.captionText;
        this.contentContainer = binding.contentContainer;
        this.statusText = binding.statusText;
        this.footerContainer = binding.footerContainer;
        this.infoText = binding.infoText;
        this.leftCard = binding.leftCard;
        this.rightCard = binding.rightCard;
        this.detailTwo = binding.detailTwo;
        this.detailOne = binding.detailOne;
        this.bottomContainer = binding.bottomContainer;

        this.priceText = binding.priceText;
        this.stockText = binding.stockText;
        this.tagText = binding.tagText;
        this.tagLabel = binding.tagLabel;
        this.tagContainer = binding.tagContainer;
    }
}
