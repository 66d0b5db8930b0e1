package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_betting. The root must be a LinearLayout, and the 3 views it names must all
 * be present below it, or bind throws.
 */
public final class FragmentBettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView multipleInput;
    @NonNull
    public final EditText numInput;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentBettingBinding(@NonNull LinearLayout rootView, @NonNull TextView multipleInput,
                                   @NonNull EditText numInput, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.multipleInput = multipleInput;
        this.numInput = numInput;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_betting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.multiple_input;
            TextView multipleInput = ViewBindings.findChildViewById(rootView, id);
            if (multipleInput == null) {
                break missingId;
            }

            id = R.id.num_input;
            EditText numInput = ViewBindings.findChildViewById(rootView, id);
            if (numInput == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentBettingBinding((LinearLayout) rootView, multipleInput, numInput,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
