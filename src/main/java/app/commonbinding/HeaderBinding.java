package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for header. The root must be a LinearLayout, and the 4 views it names must all be
 * present below it, or bind throws.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View optionsView;
    @NonNull
    public final View retryView;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
                          @NonNull Button confirmButton, @NonNull View optionsView,
                          @NonNull View retryView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.optionsView = optionsView;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.options_view;
            View optionsView = ViewBindings.findChildViewById(rootView, id);
            if (optionsView == null) {
                break missingId;
            }

            id = R.id.retry_view;
            View retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            return new HeaderBinding((LinearLayout) rootView, actionButton, confirmButton,
                    optionsView, retryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
