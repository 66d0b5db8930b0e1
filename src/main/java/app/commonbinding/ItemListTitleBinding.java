package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_list_title, a layout with the views of item_list (ItemListBinding's fields and
 * lookups) and its own subtitleText.
 */
public final class ItemListTitleBinding extends ItemListBinding {
    @NonNull
    public final TextView subtitleText;

    private ItemListTitleBinding(@NonNull ItemListBinding binding, @NonNull TextView subtitleText) {
        super(binding);
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListTitleBinding bind(@NonNull View rootView) {
        ItemListBinding binding = ItemListBinding.bind(rootView);
        int id;
        missingId: {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemListTitleBinding(binding, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
