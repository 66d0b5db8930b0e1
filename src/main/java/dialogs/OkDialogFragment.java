/*
 * A base for one-button dialog fragments. A subclass passes the layout and button ids, and
 * onCreateView inflates the layout and wires the button to dismiss.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog showing one layout whose OK button closes it.
 */
public abstract class OkDialogFragment extends DialogFragment {

    private final int layoutId;
    private final int okButtonId;

    /**
     * Package-private, so only classes in this package can extend it. Those subclasses keep a
     * public no-argument constructor, which fragment recreation needs.
     */
    OkDialogFragment(int layoutId, int okButtonId) {
        this.layoutId = layoutId;
        this.okButtonId = okButtonId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId, container, false);
        // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved its
        // state, where dismiss would throw.
        root.findViewById(okButtonId).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
