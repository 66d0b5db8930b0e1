package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;

/**
 * Tells the user a gift was claimed; OK closes it.
 */
public class GiftSuccessDialog extends DialogFragment {

    public static GiftSuccessDialog newInstance() {
        return new GiftSuccessDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gift_success_dialog, container, false);
        root.findViewById(R.id.gift_success_dialog_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
