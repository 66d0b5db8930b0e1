package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.commonbinding.CountdownItemBinding;
import com.alpha.book.R;

/**
 * Binding for countdown_alt_item, a layout with the same views as countdown_item: the fields and
 * their lookups are CountdownItemBinding's.
 */
public final class CountdownAltItemBinding extends CountdownItemBinding {
    private CountdownAltItemBinding(@NonNull CountdownItemBinding binding) {
        super(binding);
    }

    @NonNull
    public static CountdownAltItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountdownAltItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.countdown_alt_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountdownAltItemBinding bind(@NonNull View rootView) {
        return new CountdownAltItemBinding(CountdownItemBinding.bind(rootView));
    }
}
