/*
 * Wraps the charge_global layout and exposes a BackButton and a TextView from it. inflate builds
 * the tree and hands it to bind. bind finds back_button, then record_button, and only after both
 * are found does it construct the binding, so an instance never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.R;
import com.alpha.common.widget.BackButton;

/**
 * Binding for charge_global. The root must be a LinearLayout, and the 2 views it names must all be
 * present below it, or bind throws.
 */
public final class ChargeGlobalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView recordButton;

    private ChargeGlobalBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                                @NonNull TextView recordButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recordButton = recordButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargeGlobalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargeGlobalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view, so bind always receives the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.charge_global, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargeGlobalBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break from the labeled block it names
        // the first missing view. If back_button is missing, record_button is not looked up at
        // all.
        int id;
        missingId: {
            id = R.id.back_button;
            // The generic result is cast to BackButton at this assignment, so a plain view with
            // this id throws ClassCastException rather than reaching the null check.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.record_button;
            TextView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type shows up as a ClassCastException only
            // after both children were found.
            return new ChargeGlobalBinding((LinearLayout) rootView, backButton, recordButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
