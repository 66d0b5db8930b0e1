/*
 * Binds the title_bar layout, a LinearLayout root with a BackButton, a Button and a title
 * TextView. Either inflate overload builds the tree and passes it to bind. bind finds the three
 * children by ID in order and throws through of at the first absent one, so any binding it returns
 * has all three views.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * View binding for a layout with a back button, an action button and a title.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    private TitleBarBinding(@NonNull LinearLayout root, @NonNull BackButton backBtn,
                            @NonNull Button actionBtn, @NonNull TextView title) {
        rootView = root;
        backButton = backBtn;
        actionButton = actionBtn;
        titleText = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so no parent-generated layout params are applied,
     * and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        // A null parent together with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id = R.id.back_button;
        BackButton backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null)
            return of(rootView, id);
        id = R.id.action_button;
        Button actionBtn = ViewBindings.findChildViewById(rootView, id);
        if (actionBtn == null)
            return of(rootView, id);
        id = R.id.title_text;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null)
            return of(rootView, id);
        // The cast runs after all lookups; a root that is not a LinearLayout fails here with
        // ClassCastException.
        return new TitleBarBinding((LinearLayout) rootView, backBtn, actionBtn, title);
    }

    /**
     * Always throws; bind uses it as return of(...) so that binding ends at the first absent ID.
     */
    @NonNull
    private static TitleBarBinding of(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
