package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for expanded_grid. The root must be a LinearLayout, and the 9 views it names must all be
 * present below it, or bind throws.
 */
public final class ExpandedGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView badge;
    @NonNull
    public final CardView bottomCard;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final NestingGridView gridView;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final CardView topCard;

    private ExpandedGridBinding(@NonNull LinearLayout rootView, @NonNull TextView badge,
                                @NonNull CardView bottomCard, @NonNull LinearLayout container,
                                @NonNull ConstraintLayout footer, @NonNull NestingGridView gridView,
                                @NonNull TextView price, @NonNull TextView subtitle,
                                @NonNull TextView title, @NonNull CardView topCard) {
        this.rootView = rootView;
        this.badge = badge;
        this.bottomCard = bottomCard;
        this.container = container;
        this.footer = footer;
        this.gridView = gridView;
        this.price = price;
        this.subtitle = subtitle;
        this.title = title;
        this.topCard = topCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandedGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandedGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expanded_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandedGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.bottom_card;
            CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.grid_view;
            NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_card;
            CardView topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            return new ExpandedGridBinding((LinearLayout) rootView, badge, bottomCard, container,
                    footer, gridView, price, subtitle, title, topCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
