/*
 * Binds the info_card layout, an icon and three text views inside a ConstraintLayout root, to
 * typed fields. inflate builds the views and passes the root to bind, which finds the four
 * children by ID. bind then returns the binding, or throws naming the first child that is missing.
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

public final class InfoCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    /**
     * This is the same object as root, not a separate nested layout, so there is no distinct inner
     * view to style.
     */
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    private InfoCardBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout innerLayout,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText) {
        this.root = root;
        this.iconView = iconView;
        this.innerLayout = innerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View rootView) {
        // Only four lookups run: innerLayout has none because it is the root, which
        // findChildViewById does not search. viewId keeps the ID of the current lookup so the
        // exception can name it.
        int viewId = R.id.info_card_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = R.id.info_card_primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (primaryText != null) {
                viewId = R.id.info_card_secondary_text;
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (secondaryText != null) {
                    viewId = R.id.info_card_tertiary_text;
                    TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (tertiaryText != null) {
                        // The root view doubles as the inner layout.
                        return new InfoCardBinding((ConstraintLayout) rootView, iconView, (ConstraintLayout) rootView, primaryText, secondaryText, tertiaryText);
                    }
                }
            }
        }
        // For example, a card with an icon and primary text but no secondary text throws with the
        // name of info_card_secondary_text, and the tertiary lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
