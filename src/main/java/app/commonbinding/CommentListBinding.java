/*
 * Inflates or wraps the comment_list layout and holds typed references to nine of its child views,
 * each found once at bind time. Callers go through inflate or bind: inflate creates the view tree
 * and hands it to bind, which looks up each child by ID, throws if any is absent and otherwise
 * calls the private constructor. That constructor is reached only after every lookup has
 * succeeded, so an instance never holds a null public view field, and the references stay fixed
 * for its lifetime.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 映射 ${androidx.recyclerview.widget.RecyclerView}、${android.widget.Button}、${android.widget.EditText}、${android.widget.LinearLayout}、${android.widget.TextView} 等对象
 */
public final class CommentListBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Private, so instances come only from bind, after every lookup has passed its null check.
     */
    private CommentListBinding(
        @NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull EditText inputField,
        @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull RecyclerView recyclerView,
        @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always given false, so it uses parent only to build layout params for the
     * root and does not attach it. Attaching happens separately through addView, which is why
     * attachToParent true needs a non-null parent; a null parent with false returns a detached
     * tree.
     */
    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on every inflate, so a layout that lacks one of the IDs fails here rather
        // than at first use of a field.
        return bind(root);
    }

    @NonNull
    public static CommentListBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，按最后查找的 ID 抛出异常
        int id;
        // IDs are checked in this fixed order and the first miss ends the search, so only one
        // missing ID is reported even when several are absent. For example, if the input field and
        // the left container are both absent, id still holds R.id.commentInput when the break
        // happens.
        missingId: {
            id = R.id.commentActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.commentTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.commentInput;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.commentLeftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.commentRightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.commentRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.commentLabelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.commentLabelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.commentLabelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new CommentListBinding(
                (LinearLayout) rootView, actionButton, titleText, inputField, leftContainer, rightContainer, recyclerView, labelOne,
                labelTwo, labelThree
            );
        }
        // getResourceName yields the full name in package:type/entry form, so the message names
        // the exact ID that failed rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
