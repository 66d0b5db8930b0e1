/*
 * Binds the activity_switch_theme layout. inflate creates the tree, and bind resolves the title,
 * the item list, the empty-state text and two divider views by id, returning an instance that
 * holds them with the ConstraintLayout root. A missing child stops bind at the first failing
 * lookup with an exception naming its resource. Otherwise the instance only holds references, so
 * later changes to the views show through its fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySwitchThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
 public final TextView titleText;
    @NonNull
 public final RecyclerView itemList;
    @NonNull
 public final TextView emptyText;
    @NonNull
 public final View topDivider;
    @NonNull
 public final View bottomDivider;

    private ActivitySwitchThemeBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull TextView titleText,
                                       @NonNull RecyclerView itemList,
                                       @NonNull TextView emptyText,
                                       @NonNull View topDivider,
                                       @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySwitchThemeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break carries the failing id to the throw. If list_title
        // and item_list exist but empty_text does not, the message names empty_text and the two
        // divider lookups never run.
        missingId: {
            id = R.id.list_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Casting rootView needs the layout root to be a ConstraintLayout. Another root class
            // fails here with ClassCastException, after every lookup has passed.
            return new ActivitySwitchThemeBinding((ConstraintLayout) rootView, titleText, itemList,
                    emptyText, topDivider, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root's layout params fit it. Attaching is done by hand below
        // because inflating with attach set to true would return parent, not the layout root, and
        // bind would then work on the wrong view. A true attachToParent needs a non-null parent,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_switch_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
