/*
 * Wraps the back_list2 layout, holding its back button, an inner content LinearLayout and a label.
 * Either inflate overload builds the tree and passes it to bind. The one-argument overload uses no
 * parent. bind finds each child by id in a fixed order and casts the root to LinearLayout. The
 * first lookup that returns null ends binding with a NullPointerException for that id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class BackListBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * A child found under backListContent, a different view from root although both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final TextView label;

    private BackListBinding2(@NonNull LinearLayout root, @NonNull LinearLayout content,
            @NonNull BackButton backButton, @NonNull TextView label) {
        this.root = root;
        this.content = content;
        this.backButton = backButton;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BackListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only shapes layout params; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.back_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackListBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run button, content, label, not in field order; if both backListButton and
        // backListLabel are absent, the exception names backListButton because that check comes
        // first.
        missingId: {
            id = R.id.backListButton;
            BackButton foundBackButton = ViewBindings.findChildViewById(rootView, id);
            if (foundBackButton == null) break missingId;
            final BackButton backButton = foundBackButton;

            id = R.id.backListContent;
            LinearLayout foundContent = ViewBindings.findChildViewById(rootView, id);
            if (foundContent == null) break missingId;
            final LinearLayout content = foundContent;

            id = R.id.backListLabel;
            TextView foundLabel = ViewBindings.findChildViewById(rootView, id);
            if (foundLabel == null) break missingId;
            final TextView label = foundLabel;

            // Arguments are matched by position, so the constructor order root, content, button,
            // label must be kept when fields change.
            return new BackListBinding2((LinearLayout) rootView, content, backButton, label);
        }
        // getResourceName turns the int id into a readable name for the message, in
        // package:id/name form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
