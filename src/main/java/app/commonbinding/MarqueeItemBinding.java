/*
 * Binds the marquee_item layout to an object holding its five child views. inflate builds the tree
 * and passes its root to bind, which looks up the children by id. bind throws a
 * NullPointerException naming the first child that is absent, and otherwise wraps the children
 * with the ConstraintLayout root in an object whose fields do not change. Only the three-argument
 * inflate exists, so every caller chooses the parent and whether to attach.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.origin.widget.MarqueeTextView;

public final class MarqueeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * This field keeps the widget's own class so callers can use its methods without a cast; a
     * view of another class under marqueeText makes bind throw ClassCastException.
     */
    @NonNull
    public final MarqueeTextView marqueeText;

    private MarqueeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull MarqueeTextView marqueeText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true; when not attaching, a given parent
     * still supplies the root's layout params through the inflater.
     */
    @NonNull
    public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.marquee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarqueeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so the throw after this block names the
        // view that was absent, for instance marqueeTitleText when only the two icons were found.
        missing_id: {
            id = R.id.marqueeLeftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missing_id;
            }

            id = R.id.marqueeRightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missing_id;
            }

            id = R.id.marqueeTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing_id;
            }

            id = R.id.marqueeSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing_id;
            }

            id = R.id.marqueeText;
            MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missing_id;
            }

            // The root is cast to ConstraintLayout only after all five children were found, so a
            // root of the wrong class fails here with ClassCastException.
            return new MarqueeItemBinding((ConstraintLayout) rootView, leftIcon, rightIcon, titleText,
                    subtitleText, marqueeText);
        }
        // This is reached only through a break, with id still holding the failed lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
