package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for line_select_dialog. The root must be a LinearLayout, and the 4 views it names must
 * all be present below it, or bind throws.
 */
public final class LineSelectDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView lineList;

    private LineSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
                                    @NonNull TextView closeButton,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull RecyclerView lineList) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.lineList = lineList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineSelectDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.line_list;
            RecyclerView lineList = ViewBindings.findChildViewById(rootView, id);
            if (lineList == null) {
                break missingId;
            }

            return new LineSelectDialogBinding((LinearLayout) rootView, cancelButton, closeButton,
                    contentLayout, lineList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
