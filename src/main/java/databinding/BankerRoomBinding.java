/*
 * Wraps the banker_room layout in a binding that exposes only its root LinearLayout. Both inflate
 * overloads end in bind, which does no child lookups and so never throws for a missing child view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alpha.book.R;

/**
 * Binding for banker_room. It binds no child views, only the root, which must be a LinearLayout.
 */
public final class BankerRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BankerRoomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankerRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankerRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is attached by hand below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.banker_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankerRoomBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is any other view type.
        return new BankerRoomBinding((LinearLayout) rootView);
    }
}
