/*
 * Wraps an inflated input_bar tree so callers reach its image view, edit text and three text views
 * through typed final fields. inflate creates the tree, and bind resolves all five ids in order,
 * either returning a complete binding or throwing at the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.R;

/**
 * Binding for input_bar. The root must be a LinearLayout, and the 5 views it names must all be
 * present below it, or bind throws.
 */
public final class InputBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView betButton;
    @NonNull
    public final EditText betInput;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView submitButton;

    private InputBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon,
                            @NonNull TextView betButton, @NonNull EditText betInput,
                            @NonNull TextView confirmButton, @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.betButton = betButton;
        this.betInput = betInput;
        this.confirmButton = confirmButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the result is detached and carries no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned view is the layout root. Attaching
        // happens on the next lines, and bind then runs on that same root.
        View root = inflater.inflate(R.layout.input_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBarBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block is the only route to the throw. Every lookup that returns null breaks
        // out with id still set to the view just searched for.
        missingId: {
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.bet_button;
            TextView betButton = ViewBindings.findChildViewById(rootView, id);
            if (betButton == null) {
                break missingId;
            }

            id = R.id.bet_input;
            // EditText extends TextView, so a plain TextView with this id would pass the search
            // but fail with ClassCastException at this assignment.
            EditText betInput = ViewBindings.findChildViewById(rootView, id);
            if (betInput == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, which is what allows the
            // fields to be marked NonNull. The LinearLayout cast is checked here, last.
            return new InputBarBinding((LinearLayout) rootView, actionIcon, betButton, betInput,
                    confirmButton, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
