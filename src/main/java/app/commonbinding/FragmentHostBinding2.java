/*
 * Wraps the fragment_host2 layout, whose ConstraintLayout root holds a back button, a fragment
 * container, a RelativeLayout content area and a label. inflate creates the tree and always ends
 * in bind. bind resolves the four children by id one after another and builds the binding. The
 * first child that cannot be found stops the process with a NullPointerException carrying that
 * child's resource name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class FragmentHostBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final TextView label;

    private FragmentHostBinding2(@NonNull ConstraintLayout root,
            @NonNull FragmentContainerView fragmentContainer, @NonNull RelativeLayout content,
            @NonNull BackButton backButton, @NonNull TextView label) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.content = content;
        this.backButton = backButton;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the root receives parent's layout params; addView then attaches it
        // only on request and requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_host2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run back button, fragment container, content, label; if the layout lacks both
        // hostContent and hostLabel, the exception names hostContent.
        missingId: {
            id = R.id.hostBackButton;
            BackButton foundBackButton = ViewBindings.findChildViewById(rootView, id);
            if (foundBackButton == null) break missingId;
            final BackButton backButton = foundBackButton;

            id = R.id.fragmentContainer;
            FragmentContainerView foundFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (foundFragmentContainer == null) break missingId;
            final FragmentContainerView fragmentContainer = foundFragmentContainer;

            id = R.id.hostContent;
            RelativeLayout foundContent = ViewBindings.findChildViewById(rootView, id);
            if (foundContent == null) break missingId;
            final RelativeLayout content = foundContent;

            id = R.id.hostLabel;
            TextView foundLabel = ViewBindings.findChildViewById(rootView, id);
            if (foundLabel == null) break missingId;
            final TextView label = foundLabel;

            // The root cast happens last, so a root that is not a ConstraintLayout raises
            // ClassCastException only after all four children were found.
            return new FragmentHostBinding2((ConstraintLayout) rootView, fragmentContainer, content, backButton, label);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, a layout without hostLabel gets the prefix text followed by the resource
        // name that getResourceName returned for hostLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
