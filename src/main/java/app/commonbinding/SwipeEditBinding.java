package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

/**
 * Binding for swipe_edit. The root must be a LinearLayout, and the 7 views it names must all be
 * present below it, or bind throws.
 */
public final class SwipeEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText editor;
    @NonNull
    public final TextView fifth;
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView fourth;
    @NonNull
    public final TextView second;
    @NonNull
    public final SwipeLayout swipe;
    @NonNull
    public final TextView third;

    private SwipeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editor,
                             @NonNull TextView fifth, @NonNull TextView first,
                             @NonNull TextView fourth, @NonNull TextView second,
                             @NonNull SwipeLayout swipe, @NonNull TextView third) {
        this.rootView = rootView;
        this.editor = editor;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.swipe = swipe;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editor;
            EditText editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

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

            id = R.id.second;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.third;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            return new SwipeEditBinding((LinearLayout) rootView, editor, fifth, first, fourth,
                    second, swipe, third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
