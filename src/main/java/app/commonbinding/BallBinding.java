package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for ball. The root must be a LinearLayout, and the view it names must be present below
 * it, or bind throws.
 */
public final class BallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GridView gridView;

    private BallBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grid_view;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            return new BallBinding((LinearLayout) rootView, gridView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
