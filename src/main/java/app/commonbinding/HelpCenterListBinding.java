package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for help_center_list. The root must be a LinearLayout, and the view it names must be
 * present below it, or bind throws.
 */
public final class HelpCenterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView binding;

    private HelpCenterListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView binding) {
        this.rootView = rootView;
        this.binding = binding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpCenterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpCenterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_center_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpCenterListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.binding;
            RecyclerView binding = ViewBindings.findChildViewById(rootView, id);
            if (binding == null) {
                break missingId;
            }

            return new HelpCenterListBinding((LinearLayout) rootView, binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
