package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_amount_input. The root must be a LinearLayout, and the 5 views it names
 * must all be present below it, or bind throws.
 */
public final class FragmentAmountInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RecyclerView presetList;

    private FragmentAmountInputBinding(@NonNull LinearLayout rootView,
                                       @NonNull EditText amountInput, @NonNull Button cancelButton,
                                       @NonNull TextView closeButton, @NonNull Button confirmButton,
                                       @NonNull RecyclerView presetList) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.presetList = presetList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_amount_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAmountInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.preset_list;
            RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
            if (presetList == null) {
                break missingId;
            }

            return new FragmentAmountInputBinding((LinearLayout) rootView, amountInput,
                    cancelButton, closeButton, confirmButton, presetList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
