package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for detail_row_binding2. The root must be a LinearLayout, and the 8 views it names must
 * all be present below it, or bind throws.
 */
public final class DetailRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout extraRow;
    @NonNull
    public final TextView fifth;
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView fourth;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView sixth;
    @NonNull
    public final TextView third;

    private DetailRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout extraRow,
                             @NonNull TextView fifth, @NonNull TextView first,
                             @NonNull TextView fourth, @NonNull ImageView icon,
                             @NonNull TextView second, @NonNull TextView sixth,
                             @NonNull TextView third) {
        this.rootView = rootView;
        this.extraRow = extraRow;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.icon = icon;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_row_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.extra_row;
            LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
            if (extraRow == null) {
                break missingId;
            }

            id = R.id.fifth;
            TextView fifth = ViewBindings.findChildViewById(rootView, id);
            if (fifth == null) {
                break missingId;
            }

            id = R.id.first;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.fourth;
            TextView fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.sixth;
            TextView sixth = ViewBindings.findChildViewById(rootView, id);
            if (sixth == null) {
                break missingId;
            }

            id = R.id.third;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            return new DetailRowBinding((LinearLayout) rootView, extraRow, fifth, first, fourth,
                    icon, second, sixth, third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
