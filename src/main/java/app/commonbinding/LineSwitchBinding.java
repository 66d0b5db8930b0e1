package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for line_switch, a layout with the views of language (LanguageBinding's fields and
 * lookups) and its own testButton.
 */
public final class LineSwitchBinding extends LanguageBinding {
    @NonNull
    public final TextView testButton;

    private LineSwitchBinding(@NonNull LanguageBinding binding, @NonNull TextView testButton) {
        super(binding);
        this.testButton = testButton;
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
        LanguageBinding binding = LanguageBinding.bind(rootView);
        int id;
        missingId: {
            id = R.id.test_button;
            TextView testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
                break missingId;
            }

            return new LineSwitchBinding(binding, testButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
