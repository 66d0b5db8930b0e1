/*
 * Wraps item_three_text, giving typed access to a LinearLayout root and the TextViews badge,
 * detail and name. inflate loads the layout and always hands the result to bind, so both entry
 * points apply the same check that every view exists before an instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_three_text. The root must be a LinearLayout, and the 3 views it names must all
 * be present below it, or bind throws.
 */
public final class ItemThreeTextBinding implements ViewBinding {
    /**
     * getRoot returns this as LinearLayout, narrowing the View declared by ViewBinding, so callers
     * can use LinearLayout methods without a cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView name;

    private ItemThreeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView badge,
                                 @NonNull TextView detail, @NonNull TextView name) {
        this.rootView = rootView;
        this.badge = badge;
        this.detail = detail;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreeTextBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup control leaves this block with id naming that view; e.g. badge
        // and detail found but name absent leaves id at R.id.name, which the exception then
        // reports.
        missingId: {
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemThreeTextBinding((LinearLayout) rootView, badge, detail, name);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like an XML
        // reference rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
