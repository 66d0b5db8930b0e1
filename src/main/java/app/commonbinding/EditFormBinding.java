/*
 * Binds the edit_form layout to typed fields: a back button, a submit button, an input field, five
 * captions and four divider views under a ConstraintLayout root. Creation goes through either
 * inflate method, both of which end in bind, or through bind directly on an already built view
 * tree. bind resolves each child by ID in a fixed order. It either returns a binding holding all
 * of them or throws naming the first ID it could not find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView captionOne;
    @NonNull
    public final TextView captionTwo;
    @NonNull
    public final TextView captionThree;
    @NonNull
    public final TextView captionFour;
    @NonNull
    public final TextView captionFive;
    /**
     * The dividers are typed as plain View, so bind looks them up without a cast and accepts any
     * view class the layout uses for these IDs.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;

    private EditFormBinding(@NonNull ConstraintLayout root,
            @NonNull BackButton backButton,
            @NonNull Button submitButton,
            @NonNull EditText inputField,
            @NonNull TextView captionOne,
            @NonNull TextView captionTwo,
            @NonNull TextView captionThree,
            @NonNull TextView captionFour,
            @NonNull TextView captionFive,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull View dividerFour) {
        this.root = root;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.captionFive = captionFive;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater cannot build layout params from the root's layout
     * attributes, so the returned root carries none until something adds it to a parent.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching happens below only when
        // attachToParent is true, and that requires a non-null parent because addView is called on
        // it.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry the edit_form IDs and whose root is a
     * ConstraintLayout. Otherwise the cast or the missing-view exception ends the call.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Lookups run in this order: back button, submit button, input, captions one to five,
        // dividers one to four. viewId is updated right before each one, so after a failed lookup
        // it still names that view.
        int viewId = R.id.edit_form_back_button;
        BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, viewId);
        if (backButton != null) {
            viewId = R.id.edit_form_submit_button;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (submitButton != null) {
                viewId = R.id.edit_form_input;
                EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                if (inputField != null) {
                    viewId = R.id.edit_form_caption_one;
                    TextView captionOne = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (captionOne != null) {
                        viewId = R.id.edit_form_caption_two;
                        TextView captionTwo = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (captionTwo != null) {
                            viewId = R.id.edit_form_caption_three;
                            TextView captionThree = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (captionThree != null) {
                                viewId = R.id.edit_form_caption_four;
                                TextView captionFour = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (captionFour != null) {
                                    viewId = R.id.edit_form_caption_five;
                                    TextView captionFive = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (captionFive != null) {
                                        viewId = R.id.edit_form_divider_one;
                                        View dividerOne = ViewBindings.findChildViewById(rootView, viewId);
                                        if (dividerOne != null) {
                                            viewId = R.id.edit_form_divider_two;
                                            View dividerTwo = ViewBindings.findChildViewById(rootView, viewId);
                                            if (dividerTwo != null) {
                                                viewId = R.id.edit_form_divider_three;
                                                View dividerThree = ViewBindings.findChildViewById(rootView, viewId);
                                                if (dividerThree != null) {
                                                    viewId = R.id.edit_form_divider_four;
                                                    View dividerFour = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (dividerFour != null) {
                                                        // This is reached only when all twelve children were
                                                        // found. The constructor stores the references and
                                                        // does nothing else, so the binding holds no state
                                                        // beyond these views.
                                                        return new EditFormBinding((ConstraintLayout) rootView, backButton, submitButton, inputField, captionOne, captionTwo, captionThree, captionFour, captionFive, dividerOne, dividerTwo, dividerThree, dividerFour);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking only the fourth divider passes eleven checks and then
        // throws with the resource name of edit_form_divider_four.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
