package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

/**
 * Binding for large_item. The root must be a LinearLayout, and the 20 views it names must all be
 * present below it, or bind throws.
 */
public class LargeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView detailOne;
    @NonNull
    public final TextView detailTwo;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final NestingGridView gridView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final CardView leftCard;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CardView rightCard;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final TextView tagLabel;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;

    private LargeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomContainer,
                             @NonNull TextView captionText,
                             @NonNull ConstraintLayout constraintContainer,
                             @NonNull ConstraintLayout contentContainer,
                             @NonNull TextView detailOne, @NonNull TextView detailTwo,
                             @NonNull LinearLayout footerContainer,
                             @NonNull NestingGridView gridView, @NonNull ImageView iconImage,
                             @NonNull TextView infoText, @NonNull CardView leftCard,
                             @NonNull TextView priceText, @NonNull CardView rightCard,
                             @NonNull TextView statusText, @NonNull TextView stockText,
                             @NonNull TextView subtitleText, @NonNull LinearLayout tagContainer,
                             @NonNull TextView tagLabel, @NonNull TextView tagText,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.captionText = captionText;
        this.constraintContainer = constraintContainer;
        this.contentContainer = contentContainer;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.footerContainer = footerContainer;
        this.gridView = gridView;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.leftCard = leftCard;
        this.priceText = priceText;
        this.rightCard = rightCard;
        this.statusText = statusText;
        this.stockText = stockText;
        this.subtitleText = subtitleText;
        this.tagContainer = tagContainer;
        this.tagLabel = tagLabel;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    /** For a binding of another layout with these views: takes them from this one. */
    protected LargeItemBinding(@NonNull LargeItemBinding binding) {
        this(binding.rootView, binding.bottomContainer, binding.captionText,
                binding.constraintContainer, binding.contentContainer, binding.detailOne,
                binding.detailTwo, binding.footerContainer, binding.gridView, binding.iconImage,
                binding.infoText, binding.leftCard, binding.priceText, binding.rightCard,
                binding.statusText, binding.stockText, binding.subtitleText, binding.tagContainer,
                binding.tagLabel, binding.tagText, binding.titleText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.large_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.constraint_container;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.detail_one;
            TextView detailOne = ViewBindings.findChildViewById(rootView, id);
            if (detailOne == null) {
                break missingId;
            }

            id = R.id.detail_two;
            TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
            if (detailTwo == null) {
                break missingId;
            }

            id = R.id.footer_container;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.grid_view;
            NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.left_card;
            CardView leftCard = ViewBindings.findChildViewById(rootView, id);
            if (leftCard == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.right_card;
            CardView rightCard = ViewBindings.findChildViewById(rootView, id);
            if (rightCard == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.stock_text;
            TextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tag_label;
            TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
            if (tagLabel == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LargeItemBinding((LinearLayout) rootView, bottomContainer, captionText,
                    constraintContainer, contentContainer, detailOne, detailTwo, footerContainer,
                    gridView, iconImage, infoText, leftCard, priceText, rightCard, statusText,
                    stockText, subtitleText, tagContainer, tagLabel, tagText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
