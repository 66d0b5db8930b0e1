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

/**
 * Binding for input_row. The root must be a LinearLayout, and the 6 views it names must all be
 * present below it, or bind throws.
 */
public final class InputRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView prefixText;
    @NonNull
    public final TextView subheaderText;
    @NonNull
    public final TextView suffixText;

    private InputRowBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
                            @NonNull TextView hintText, @NonNull EditText inputText,
                            @NonNull TextView prefixText, @NonNull TextView subheaderText,
                            @NonNull TextView suffixText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.hintText = hintText;
        this.inputText = inputText;
        this.prefixText = prefixText;
        this.subheaderText = subheaderText;
        this.suffixText = suffixText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.prefix_text;
            TextView prefixText = ViewBindings.findChildViewById(rootView, id);
            if (prefixText == null) {
                break missingId;
            }

            id = R.id.subheader_text;
            TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
            if (subheaderText == null) {
                break missingId;
            }

            id = R.id.suffix_text;
            TextView suffixText = ViewBindings.findChildViewById(rootView, id);
            if (suffixText == null) {
                break missingId;
            }

            return new InputRowBinding((LinearLayout) rootView, headerText, hintText, inputText,
                    prefixText, subheaderText, suffixText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
