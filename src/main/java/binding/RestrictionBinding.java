/*
 * Binds the five views of the restriction layout: a message text view and two LinearLayout
 * containers, each paired with a text view, all under a LinearLayout root. inflate creates the
 * tree and passes it to bind. bind looks up each id in order and throws on the first absent one,
 * so a returned binding holds every view. Its fields are fixed after construction.
 */
package binding;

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
 * Binding for restriction. The root must be a LinearLayout, and the 5 views it names must all be
 * present below it, or bind throws.
 */
public final class RestrictionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed LinearLayout, so the views with ids first_container and second_container must be
     * LinearLayouts or subclasses, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final TextView secondText;

    private RestrictionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstContainer,
                               @NonNull TextView firstText, @NonNull TextView messageText,
                               @NonNull LinearLayout secondContainer,
                               @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.firstText = firstText;
        this.messageText = messageText;
        this.secondContainer = secondContainer;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestrictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned View is the layout root; the parent, if
        // given, only provides layout parameters.
        View root = inflater.inflate(R.layout.restriction, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestrictionBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, which is the one reported after a break.
        int id;
        missingId: {
            id = R.id.first_container;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // Ids are tested alphabetically, so if first_text and message_text are both absent,
            // the error names first_text.
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.second_container;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RestrictionBinding((LinearLayout) rootView, firstContainer, firstText,
                    messageText, secondContainer, secondText);
        }
        // Turns the failing id into its resource name so that the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
