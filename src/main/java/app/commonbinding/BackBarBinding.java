/*
 * Wraps the back_bar layout in an object with typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up the back button by id, casts the root to LinearLayout and
 * stores both. If the button is not found, bind throws a NullPointerException naming the missing
 * id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class BackBarBinding implements ViewBinding {

    /**
     * Same object that bind received as rootView; getRoot returns it typed as LinearLayout instead
     * of plain View.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Always non-null: the private constructor is only reached from bind after the lookup
     * succeeded.
     */
    @NonNull
    public final BackButton backButton;

    private BackBarBinding(@NonNull LinearLayout root, @NonNull BackButton backButton) {
        this.root = root;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BackBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only supplies layout params; the
        // manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.back_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is assigned before the lookup so that after the break it still names the view that
        // came back null.
        missingId: {
            id = R.id.backBarButton;
            BackButton foundBackButton = ViewBindings.findChildViewById(rootView, id);
            if (foundBackButton == null) break missingId;
            final BackButton backButton = foundBackButton;

            // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs
            // only after the button was found.
            return new BackBarBinding((LinearLayout) rootView, backButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
