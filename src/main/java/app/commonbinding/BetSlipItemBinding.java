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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bet_slip_item. The root must be a LinearLayout, and the 7 views it names must all be
 * present below it, or bind throws.
 */
public final class BetSlipItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView innerCard;
    @NonNull
    public final CardView outerCard;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private BetSlipItemBinding(@NonNull LinearLayout rootView, @NonNull CardView innerCard,
                               @NonNull CardView outerCard, @NonNull ImageView photoImage,
                               @NonNull TextView priceText, @NonNull TextView ratingText,
                               @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.innerCard = innerCard;
        this.outerCard = outerCard;
        this.photoImage = photoImage;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetSlipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetSlipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bet_slip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetSlipItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inner_card;
            CardView innerCard = ViewBindings.findChildViewById(rootView, id);
            if (innerCard == null) {
                break missingId;
            }

            id = R.id.outer_card;
            CardView outerCard = ViewBindings.findChildViewById(rootView, id);
            if (outerCard == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BetSlipItemBinding((LinearLayout) rootView, innerCard, outerCard, photoImage,
                    priceText, ratingText, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
