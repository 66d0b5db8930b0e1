/*
 * Binds the seven views of personal_report: a back button, a RecyclerView, a type selector and
 * text views for the start time, end time, total and remarks, all under a LinearLayout root.
 * inflate creates the tree and hands it to bind, which checks each id in order. bind throws on the
 * first absent id, so a returned binding has every field set. The fields never change afterward.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Binding for personal_report. The root must be a LinearLayout, and the 7 views it names must all
 * be present below it, or bind throws.
 */
public final class PersonalReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView remarksText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView totalText;
    /**
     * Declared as TextView, so the view with id type_button must be a TextView or a subclass of
     * it; a Button qualifies because it extends TextView.
     */
    @NonNull
    public final TextView typeButton;

    /**
     * Private; instances only come from bind, after each view has been found.
     */
    private PersonalReportBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                                  @NonNull TextView endTimeText, @NonNull RecyclerView recyclerView,
                                  @NonNull TextView remarksText, @NonNull TextView startTimeText,
                                  @NonNull TextView totalText, @NonNull TextView typeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.endTimeText = endTimeText;
        this.recyclerView = recyclerView;
        this.remarksText = remarksText;
        this.startTimeText = startTimeText;
        this.totalText = totalText;
        this.typeButton = typeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so that the inflater returns the layout root; a
        // given parent only provides layout parameters.
        View root = inflater.inflate(R.layout.personal_report, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalReportBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still identifies the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.end_time_text;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // A view with this id that is not a RecyclerView throws ClassCastException on
            // assignment rather than producing the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remarks_text;
            TextView remarksText = ViewBindings.findChildViewById(rootView, id);
            if (remarksText == null) {
                break missingId;
            }

            id = R.id.start_time_text;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // type_button is checked last because ids are tested alphabetically; if it and
            // end_time_text are both absent, only end_time_text is reported.
            id = R.id.type_button;
            TextView typeButton = ViewBindings.findChildViewById(rootView, id);
            if (typeButton == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new PersonalReportBinding((LinearLayout) rootView, backButton, endTimeText,
                    recyclerView, remarksText, startTimeText, totalText, typeButton);
        }
        // Converts the numeric id to its resource name so that the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
