package app.binding2;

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
 * Binding for fragment_platform_picker. The root must be a LinearLayout, and the 4 views it names
 * must all be present below it, or bind throws.
 */
public final class FragmentPlatformPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View closeView;
    @NonNull
    public final RecyclerView listLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentPlatformPickerBinding(@NonNull LinearLayout rootView,
                                          @NonNull View backgroundView, @NonNull View closeView,
                                          @NonNull RecyclerView listLayout,
                                          @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.closeView = closeView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlatformPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlatformPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_platform_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlatformPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.close_view;
            View closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.list_layout;
            RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentPlatformPickerBinding((LinearLayout) rootView, backgroundView,
                    closeView, listLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
