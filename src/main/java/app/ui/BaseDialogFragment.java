/*
 * Inflates a subclass-supplied view binding as the dialog fragment's view, removes the window
 * title when a dialog window exists, and calls initView once the binding is set.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    public T binding;

    protected abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Subclasses get a null container here instead of the one passed in.
        binding = createBinding(inflater, null);
        View root = binding.getRoot();
        initView();
        return root;
    }
    public void initView() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view, so it is null until the next onCreateView.
        binding = null;
    }
}
