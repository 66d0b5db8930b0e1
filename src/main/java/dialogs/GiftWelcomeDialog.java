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
 * Greets the user on the gift centre; OK closes it.
 */
public class GiftWelcomeDialog extends DialogFragment {

    public static GiftWelcomeDialog newInstance() {
        return new GiftWelcomeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gift_welcome_dialog, container, false);
        root.findViewById(R.id.gift_welcome_dialog_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
