package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Binding for line_switch. The root must be a LinearLayout, and the 3 views it names must all be
 * present below it, or bind throws.
 */
public final class LineSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView testButton;

    private LineSwitchBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                              @NonNull RecyclerView recyclerView, @NonNull TextView testButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.testButton = testButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.test_button;
            TextView testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
                break missingId;
            }

            return new LineSwitchBinding((LinearLayout) rootView, backButton, recyclerView,
                    testButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
