package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for row. The root must be a LinearLayout, and the 6 views it names must all be present
 * below it, or bind throws.
 */
public final class RowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fifth;
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView fourth;
    @NonNull
    public final ConstraintLayout row;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;

    private RowBinding(@NonNull LinearLayout rootView, @NonNull TextView fifth,
                       @NonNull TextView first, @NonNull TextView fourth,
                       @NonNull ConstraintLayout row, @NonNull TextView second,
                       @NonNull TextView third) {
        this.rootView = rootView;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.row = row;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fifth;
            TextView fifth = ViewBindings.findChildViewById(rootView, id);
            if (fifth == null) {
                break missingId;
            }

            id = R.id.first;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.fourth;
            TextView fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }

            id = R.id.row;
            ConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.third;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            return new RowBinding((LinearLayout) rootView, fifth, first, fourth, row, second,
                    third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
