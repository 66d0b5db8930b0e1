/*
 * Gives typed access to the card_text layout. inflateAttached creates the view tree and passes it
 * to bind. bind casts the root to CardView, looks up the three text views by ID, and builds the
 * binding only when all three are found; otherwise it throws with the name of the first missing
 * ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
    /**
     * This is the same object as root, because bind passes the one CardView for both.
     */
    @NonNull public final CardView card;
    @NonNull public final TextView detailText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull private final CardView root;

    private CardTextBinding(@NonNull CardView root, @NonNull CardView card,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText) {
        this.root = root;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardTextBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than parent, which is what
        // bind needs. parent, when given, still supplies the root's layout params.
        View view = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        int i;
        // The cast comes before any lookup, so a root that is not a CardView fails with
        // ClassCastException, not with the missing-view error.
        CardView card = (CardView) rootView;
        i = R.id.cardTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.cardSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subtitleText != null) {
                i = R.id.cardDetailText;
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (detailText != null) {
                    return new CardTextBinding(card, card, titleText, subtitleText, detailText);
                }
            }
        }
        // i holds the last ID tried. For example, if the title is found but cardSubtitleText is
        // absent, the message names cardSubtitleText.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
