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
 * Binding for dual_grid. The root must be a LinearLayout, and the 3 views it names must all be
 * present below it, or bind throws.
 */
public final class DualGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView heading;
    @NonNull
    public final NestingGridView primaryGrid;
    @NonNull
    public final NestingGridView secondaryGrid;

    private DualGridBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
                            @NonNull NestingGridView primaryGrid,
                            @NonNull NestingGridView secondaryGrid) {
        this.rootView = rootView;
        this.heading = heading;
        this.primaryGrid = primaryGrid;
        this.secondaryGrid = secondaryGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dual_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.primary_grid;
            NestingGridView primaryGrid = ViewBindings.findChildViewById(rootView, id);
            if (primaryGrid == null) {
                break missingId;
            }

            id = R.id.secondary_grid;
            NestingGridView secondaryGrid = ViewBindings.findChildViewById(rootView, id);
            if (secondaryGrid == null) {
                break missingId;
            }

            return new DualGridBinding((LinearLayout) rootView, heading, primaryGrid,
                    secondaryGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
