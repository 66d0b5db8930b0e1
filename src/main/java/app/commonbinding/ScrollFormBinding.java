/*
 * Wraps the found_scroll_form layout. Its ScrollView root holds a button, a text input, a
 * RecyclerView, an image, seven TextViews and five divider views. inflate builds the tree and
 * passes it to bind. bind checks sixteen ids one after another, casts the root to ScrollView and
 * builds the binding. The first lookup that returns null ends with a NullPointerException naming
 * that id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {

    @NonNull
    private final ScrollView root;

    @NonNull
    public final Button button;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final EditText input;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView caption;

    @NonNull
    public final ImageView image;

    /**
     * All eighteen arguments are positional and many share a type. Swapping two TextViews or two
     * divider views compiles but binds the wrong view, so the order here must match the call in
     * bind.
     */
    private ScrollFormBinding(@NonNull ScrollView root, @NonNull Button button,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider4, @NonNull View divider5, @NonNull EditText input,
            @NonNull RecyclerView list, @NonNull TextView label, @NonNull TextView note,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView status,
            @NonNull TextView footer, @NonNull TextView hint, @NonNull TextView caption,
            @NonNull ImageView image) {
        this.root = root;
        this.button = button;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.input = input;
        this.list = list;
        this.label = label;
        this.note = note;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.footer = footer;
        this.hint = hint;
        this.caption = caption;
        this.image = image;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only lends layout params, and the
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.found_scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order is list, button, input, image, the seven TextViews, then the five dividers. If
        // both formButton and formFooter are missing, the exception names formButton because that
        // check comes first.
        missingId: {
            id = R.id.formList;
            RecyclerView foundList = ViewBindings.findChildViewById(rootView, id);
            if (foundList == null) break missingId;
            final RecyclerView list = foundList;

            id = R.id.formButton;
            Button foundButton = ViewBindings.findChildViewById(rootView, id);
            if (foundButton == null) break missingId;
            final Button button = foundButton;

            // Because the result is assigned to EditText, a view under formInput of an unrelated
            // type throws ClassCastException rather than the NullPointerException below.
            id = R.id.formInput;
            EditText foundInput = ViewBindings.findChildViewById(rootView, id);
            if (foundInput == null) break missingId;
            final EditText input = foundInput;

            id = R.id.formImage;
            ImageView foundImage = ViewBindings.findChildViewById(rootView, id);
            if (foundImage == null) break missingId;
            final ImageView image = foundImage;

            id = R.id.formTitle;
            TextView foundTitle = ViewBindings.findChildViewById(rootView, id);
            if (foundTitle == null) break missingId;
            final TextView title = foundTitle;

            id = R.id.formSubtitle;
            TextView foundSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (foundSubtitle == null) break missingId;
            final TextView subtitle = foundSubtitle;

            id = R.id.formLabel;
            TextView foundLabel = ViewBindings.findChildViewById(rootView, id);
            if (foundLabel == null) break missingId;
            final TextView label = foundLabel;

            id = R.id.formStatus;
            TextView foundStatus = ViewBindings.findChildViewById(rootView, id);
            if (foundStatus == null) break missingId;
            final TextView status = foundStatus;

            id = R.id.formNote;
            TextView foundNote = ViewBindings.findChildViewById(rootView, id);
            if (foundNote == null) break missingId;
            final TextView note = foundNote;

            id = R.id.formCaption;
            TextView foundCaption = ViewBindings.findChildViewById(rootView, id);
            if (foundCaption == null) break missingId;
            final TextView caption = foundCaption;

            id = R.id.formHint;
            TextView foundHint = ViewBindings.findChildViewById(rootView, id);
            if (foundHint == null) break missingId;
            final TextView hint = foundHint;

            id = R.id.formFooter;
            TextView foundFooter = ViewBindings.findChildViewById(rootView, id);
            if (foundFooter == null) break missingId;
            final TextView footer = foundFooter;

            id = R.id.formDivider1;
            View foundDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider1 == null) break missingId;
            final View divider1 = foundDivider1;

            id = R.id.formDivider2;
            View foundDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider2 == null) break missingId;
            final View divider2 = foundDivider2;

            // divider3 uses the plain divider id, so whichever view the search under rootView
            // finds first with that id is bound.
            id = R.id.divider;
            View foundDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider3 == null) break missingId;
            final View divider3 = foundDivider3;

            id = R.id.formDivider4;
            View foundDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider4 == null) break missingId;
            final View divider4 = foundDivider4;

            id = R.id.formDivider5;
            View foundDivider5 = ViewBindings.findChildViewById(rootView, id);
            if (foundDivider5 == null) break missingId;
            final View divider5 = foundDivider5;

            // The ScrollView cast runs only after all sixteen children were found; a root of
            // another type then throws ClassCastException.
            return new ScrollFormBinding((ScrollView) rootView, button, divider1, divider2, divider3, divider4, divider5, input, list, label, note, title, subtitle, status, footer, hint, caption, image);
        }
        // getResourceName turns the remembered int id into its resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
