/*
 * Binds the list_item layout, a RelativeLayout row with a check box, five texts and a divider.
 * inflate builds the tree and hands it to bind, which looks up seven children in a fixed order and
 * throws through of at the first absent one; only then does the private constructor run. The root
 * is passed twice, so rootView and the public container field are the same view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a relative layout with a check box, five texts and a divider.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * Bound to the view with ID detail_text, whose name differs from this field's.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    /**
     * Parameter names differ from the fields: pax becomes statusText, cart becomes countText and
     * sw becomes divider. Position, not name, decides which view lands in which field.
     */
    private ListItemBinding(@NonNull RelativeLayout root, @NonNull CheckBox checkBox, @NonNull RelativeLayout bg,
                            @NonNull TextView name, @NonNull TextView timeTxt, @NonNull TextView price,
                            @NonNull TextView pax, @NonNull TextView cart, @NonNull View sw) {
        rootView = root;
        selectCheckBox = checkBox;
        container = bg;
        nameText = name;
        timeText = timeTxt;
        priceText = price;
        statusText = pax;
        countText = cart;
        divider = sw;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given for layout params while attachToRoot stays false, so the inflated row
        // itself is returned; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id = R.id.select_check_box;
        CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (selectCheckBox == null)
            return of(rootView, id);
        // The root cast follows the check-box lookup, so a missing select_check_box is reported
        // even when the root has the wrong type; otherwise a non-RelativeLayout root fails here
        // before name_text is checked.
        RelativeLayout root = (RelativeLayout) rootView;
        id = R.id.name_text;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null)
            return of(rootView, id);
        id = R.id.time_text;
        TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
        if (timeTxt == null)
            return of(rootView, id);
        id = R.id.detail_text;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null)
            return of(rootView, id);
        id = R.id.status_text;
        TextView pax = ViewBindings.findChildViewById(rootView, id);
        if (pax == null)
            return of(rootView, id);
        id = R.id.count_text;
        TextView cart = ViewBindings.findChildViewById(rootView, id);
        if (cart == null)
            return of(rootView, id);
        id = R.id.divider;
        View sw = ViewBindings.findChildViewById(rootView, id);
        if (sw == null)
            return of(rootView, id);
        return new ListItemBinding(root, selectCheckBox, root, name, timeTxt, price, pax, cart, sw);
    }

    /**
     * Always throws, naming the missing ID by its resource name; the return type only lets bind
     * write return of(...).
     */
    @NonNull
    private static ListItemBinding of(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
