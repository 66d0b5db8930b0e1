package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for large_item_alt, a layout with the same views as large_item: the fields and their
 * lookups are LargeItemBinding's.
 */
public final class LargeItemAltBinding extends LargeItemBinding {
    private LargeItemAltBinding(@NonNull LargeItemBinding binding) {
        super(binding);
    }

    @NonNull
    public static LargeItemAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeItemAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.large_item_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeItemAltBinding bind(@NonNull View rootView) {
        return new LargeItemAltBinding(LargeItemBinding.bind(rootView));
    }
}
