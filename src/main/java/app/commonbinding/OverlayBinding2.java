/*
 * Binds the overlay layout to typed fields. inflate builds the tree and hands the root to bind,
 * which looks up fourteen required children by id in constructor order and stops at the first one
 * that is absent. One child is an included layout, which bind wraps in an ImageTextItemBinding2
 * instead of storing it as a plain view. Another child is a ViewStub, which bind keeps unexpanded.
 * A missing view ends in a NullPointerException naming its resource, and success yields an object
 * around the ConstraintLayout root whose fields do not change.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class OverlayBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final BackButton backButton;
    /**
     * This field is typed as plain View, so any view class under this id satisfies the lookup and
     * its assignment cannot fail a cast.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Holds the binding built from the view found under overlayIncludedItem, not that view itself,
     * so the included layout's children are reached through this object.
     */
    @NonNull
    public final ImageTextItemBinding2 includedItem;
    @NonNull
    public final FrameLayout overlayFrame;
    /**
     * This field keeps pointing at the stub even after it is inflated; ViewStub then removes
     * itself from its parent, so the inflated content has to be reached through the view that
     * inflate() returns.
     */
    @NonNull
    public final ViewStub emptyStub;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    private OverlayBinding2(@NonNull ConstraintLayout rootLayout, @NonNull BackButton backButton,
            @NonNull View topDivider, @NonNull View bottomDivider,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull ImageView iconFive,
            @NonNull FrameLayout contentFrame, @NonNull ImageTextItemBinding2 includedItem,
            @NonNull FrameLayout overlayFrame, @NonNull ViewStub emptyStub,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.contentFrame = contentFrame;
        this.includedItem = includedItem;
        this.overlayFrame = overlayFrame;
        this.emptyStub = emptyStub;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent or attaching, so the root has no parent layout params until the
     * caller places it.
     */
    @NonNull
    public static OverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static OverlayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a failing bind throws after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static OverlayBinding2 bind(@NonNull View rootView) {
        int id;
        missing_id: {
            // The order of lookups decides which id is reported when several views are missing:
            // the earliest one in this sequence is named.
            id = R.id.overlayBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing_id;
            }

            id = R.id.overlayTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missing_id;
            }

            id = R.id.overlayBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missing_id;
            }

            id = R.id.overlayIconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missing_id;
            }

            id = R.id.overlayIconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missing_id;
            }

            id = R.id.overlayIconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missing_id;
            }

            id = R.id.overlayIconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missing_id;
            }

            id = R.id.overlayIconFive;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missing_id;
            }

            id = R.id.overlayContentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missing_id;
            }

            id = R.id.overlayIncludedItem;
            // The included root is looked up like any other child, and a null result breaks out
            // with id set to overlayIncludedItem.
            View includedItemView = ViewBindings.findChildViewById(rootView, id);
            if (includedItemView == null) {
                break missing_id;
            }
            // This hands the included view's own checks to ImageTextItemBinding2.bind; anything
            // that call throws leaves this method directly rather than through the missing_id
            // path, so its message comes from that call.
            ImageTextItemBinding2 includedItem = ImageTextItemBinding2.bind(includedItemView);

            id = R.id.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missing_id;
            }

            id = R.id.overlayEmptyStub;
            // The lookup succeeds only while the stub is still in the tree; if the stub was
            // already inflated before this root is bound, it is gone and bind breaks out here.
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missing_id;
            }

            id = R.id.overlayTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing_id;
            }

            id = R.id.overlaySubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing_id;
            }

            // The root is cast to ConstraintLayout only after every child and the nested binding
            // succeeded.
            return new OverlayBinding2((ConstraintLayout) rootView, backButton, topDivider, bottomDivider,
                    iconOne, iconTwo, iconThree, iconFour, iconFive, contentFrame, includedItem,
                    overlayFrame, emptyStub, titleText, subtitleText);
        }
        // This is reached only through a break; id holds the last id assigned, which is the one
        // whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
