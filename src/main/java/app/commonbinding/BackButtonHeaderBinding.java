/*
 * Gives typed, non-null handles to the views of the back_button_header layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up the nine
 * required children by id in a fixed order and builds the binding only after all of them are
 * found. The first absent child aborts with a NullPointerException that names its resource. Every
 * field is final and is set once in the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class BackButtonHeaderBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot, as the ViewBinding contract expects.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View bottomDivider;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the fields can
     * hold null.
     */
    private BackButtonHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButton backButton, @NonNull View dividerOne,
            @NonNull View dividerTwo, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull View bottomDivider) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BackButtonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout params derived from a parent and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackButtonHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent only to build layout params for
        // root; attaching happens separately through addView, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.back_button_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated and pre-inflated roots go through the same checks, so a layout missing a child
        // fails the same way on either path.
        return bind(root);
    }

    @NonNull
    public static BackButtonHeaderBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            // id is assigned before each lookup so that after a break it still holds the id that
            // was not found. For example, if backButton is found but dividerOne is not, the block
            // exits with id equal to R.id.dividerOne.
            id = R.id.backButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.dividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even though every child was found.
            return new BackButtonHeaderBinding((ConstraintLayout) rootView, backButton,
                dividerOne, dividerTwo, imageOne, imageTwo, imageThree, textOne, textTwo,
                bottomDivider);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
