/*
 * Binds the nesting_grid layout, whose root is a LinearLayout, to two NestingGridViews and a
 * footer LinearLayout holding label and value text views. inflate inflates the layout, optionally
 * attaches it, and passes the root to bind, which can also be called alone on a root that is
 * already inflated. bind looks up the five children in order and creates the binding only if all
 * of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

/**
 * Only a three-argument inflate exists here, so callers must always state the parent and whether
 * to attach.
 */
public final class NestingGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final NestingGridView firstGrid;

    @NonNull
    public final NestingGridView secondGrid;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Called only after bind has found every child, so no field is null.
     */
    private NestingGridBinding(@NonNull LinearLayout rootView,
            @NonNull NestingGridView firstGrid, @NonNull NestingGridView secondGrid,
            @NonNull LinearLayout footerLayout, @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootLayout = rootView;
        this.firstGrid = firstGrid;
        this.secondGrid = secondGrid;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NestingGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it shape the root's layout params without attaching;
        // attaching is left to addView, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.nesting_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestingGridBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            // firstGrid and secondGrid share a type, so only the ids keep them apart; swapping the
            // ids in the layout would swap the grids without any error.
            id = R.id.firstGrid;
            NestingGridView firstGrid = ViewBindings.findChildViewById(rootView, id);
            if (firstGrid == null) {
                break missingId;
            }

            id = R.id.secondGrid;
            NestingGridView secondGrid = ViewBindings.findChildViewById(rootView, id);
            if (secondGrid == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The label is looked up under gridLabelText but stored in labelText.
            id = R.id.gridLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; the argument order must
            // match the constructor because several parameters share a type.
            return new NestingGridBinding((LinearLayout) rootView, firstGrid, secondGrid,
                footerLayout, labelText, valueText);
        }
        // Reached only after a break, with id holding the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
