/*
 * Binds the single_text layout, whose root is a lone TextView. inflate builds that view, and bind
 * checks that it is non-null and exposes it both as the root and as textView.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding5 implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView textView;

    private SingleTextBinding5(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No id lookup happens here: the root is the text view itself, so textView and getRoot return
     * the same object, and a root that is not a TextView throws ClassCastException.
     */
    @NonNull
    public static SingleTextBinding5 bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime; without this check, casting null
        // would succeed and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new SingleTextBinding5((TextView) rootView, textView);
    }
}
