/*
 * Gives typed access to the profile_card layout, whose LinearLayout root holds a CardView, four
 * images, an info LinearLayout and four text views. inflateAttached creates the tree and hands it
 * to bind. bind finds ten required children by ID in a set order and then builds the binding. The
 * first missing ID is reported in a NullPointerException.
 */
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

public final class ProfileCardBinding implements ViewBinding {
    /**
     * This is a child CardView found by ID. The root returned by getRoot is the enclosing
     * LinearLayout, not this card.
     */
    @NonNull public final CardView cardView;
    @NonNull public final ImageView badgeImage;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageThree;
    @NonNull public final ImageView imageTwo;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final TextView captionText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;
    @NonNull private final LinearLayout root;

    /**
     * Arguments follow bind's lookup order. Four ImageView and four TextView parameters share
     * types, so a swapped pair compiles but binds the wrong views.
     */
    private ProfileCardBinding(@NonNull LinearLayout root, @NonNull CardView cardView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull LinearLayout infoLayout, @NonNull ImageView badgeImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView captionText) {
        this.root = root;
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.infoLayout = infoLayout;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than parent. parent, if
        // given, still supplies the root's layout params.
        View view = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // i always names the lookup in progress, which is what the error after the nested checks
        // reports.
        int i;
        i = R.id.profileCardView;
        // Each lookup searches the views under rootView and casts the result. A view of another
        // class under this ID throws ClassCastException.
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, i);
        if (cardView != null) {
            i = R.id.profileImageOne;
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageOne != null) {
                i = R.id.profileImageTwo;
                ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageTwo != null) {
                    i = R.id.profileImageThree;
                    ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageThree != null) {
                        i = R.id.profileInfoLayout;
                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (infoLayout != null) {
                            i = R.id.profileBadgeImage;
                            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (badgeImage != null) {
                                i = R.id.profileTitleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (titleText != null) {
                                    i = R.id.profileSubtitleText;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (subtitleText != null) {
                                        i = R.id.profileValueText;
                                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (valueText != null) {
                                            i = R.id.profileCaptionText;
                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (captionText != null) {
                                                // All ten children exist at this point. Only now is
                                                // rootView cast to LinearLayout, so a root of
                                                // another type fails here.
                                                return new ProfileCardBinding((LinearLayout) rootView, cardView, imageOne, imageTwo, imageThree, infoLayout, badgeImage, titleText, subtitleText, valueText, captionText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the card and three images are found but profileInfoLayout is absent, i holds
        // that ID and its resource name goes into the message. The five later lookups never run.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
