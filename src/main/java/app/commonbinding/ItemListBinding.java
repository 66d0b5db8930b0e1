package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_list. The root must be a LinearLayout, and the 2 views it names must all be
 * present below it, or bind throws.
 */
public class ItemListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;

    private ItemListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
                            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    /** For a binding of another layout with these views: takes them from this one. */
    protected ItemListBinding(@NonNull ItemListBinding binding) {
        this(binding.rootView, binding.itemList, binding.titleText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemListBinding((LinearLayout) rootView, itemList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
