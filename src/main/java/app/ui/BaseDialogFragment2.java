/*
 * Builds a dialog around a subclass-supplied view binding, placed in a Dialog with
 * R.style.dialogStyle at a fixed width and wrapped height. onCreateDialog creates the binding,
 * then calls initView, prepareDialog and parseArguments in that order, so the first two hooks run
 * before arguments are read. launchActivity starts another activity with optional extras and a
 * custom transition.
 */
package app.ui;

import com.alpha.book.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment2<T extends ViewBinding> extends DialogFragment {
    protected T binding;

    protected abstract T createBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected void parseArguments(Bundle bundle) {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = createBinding(requireActivity().getLayoutInflater(), null);
        View rootView = binding.getRoot();
        initView();
        prepareDialog();
        // getArguments() returns null when no arguments were set, so overrides must accept a null
        // bundle.
        parseArguments(getArguments());

        View view = rootView;
        Dialog dialog = new Dialog(requireActivity(), R.style.dialogStyle);
        // Width is given in dp by getDialogWidth()
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getDialogWidth(), requireActivity().getResources().getDisplayMetrics()),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is getDialogWidth() converted to pixels and cast to int: the default 300 at
        // density 2.0 gives 600 pixels.
        dialog.addContentView(view, params);
        return dialog;
    }

    public void initView() {}

    public void prepareDialog() {}

    public float getDialogWidth() { return 300.0f; }

    protected void launchActivity(Class<? extends Activity> clazz, Bundle extra) {
        Intent intent = new Intent(requireActivity(), clazz);
        // A null bundle starts the activity with no extras.
        if (extra != null) intent.putExtras(extra);
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding=null;
    }
}
