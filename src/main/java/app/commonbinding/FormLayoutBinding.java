/*
 * Wraps an inflated form layout whose root is a ConstraintLayout and holds typed references to
 * twenty-four of its descendant views, so callers reach them through fields instead of repeated
 * lookups. Either inflate method builds the view tree from the layout resource and hands the root
 * to bind. Bind looks up every required child by id in one fixed order and builds the instance
 * only when all of them are found. A missing child stops the chain at that id, and bind throws a
 * NullPointerException naming the resource. After construction nothing changes: every field is
 * final and points into the same tree that getRoot returns.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.SquareImageView;

/**
 * Holds no state beyond the view references captured at bind time, so one instance belongs to
 * exactly one inflated tree and has to be built again if that tree is inflated again.
 */
public final class FormLayoutBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind produces it by casting the view it was
     * given, so a root of any other type fails with a ClassCastException, but only after all child
     * lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up first in bind, so when the layout lacks it the error names the back-button id no
     * matter what else is missing.
     */
    @NonNull
    public final BackButton backButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText searchInput;

    /**
     * Typed as the custom SquareImageView, so a layout that puts a plain ImageView under this id
     * makes bind throw a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SquareImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The ten labels are looked up in ordinal order, first through tenth, and each lookup runs
     * only after the previous label was found.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    /**
     * A nested ConstraintLayout that is a separate object from the private root, even though both
     * have the same type.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    /**
     * The four dividers are kept as plain View, so bind does no cast for them and any widget type
     * under these ids is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     * The argument order must match the call in bind one for one; many parameters share the
     * TextView type, so a swapped pair would still compile and silently bind the wrong label.
     */
    private FormLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull BackButton backButton,
            @NonNull CardView cardView,
            @NonNull EditText searchInput,
            @NonNull SquareImageView avatarImage,
            @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout overlayFrame,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull TextView sixthLabel,
            @NonNull TextView seventhLabel,
            @NonNull TextView eighthLabel,
            @NonNull TextView ninthLabel,
            @NonNull TextView tenthLabel,
            @NonNull ConstraintLayout bottomBar,
            @NonNull TextView statusText,
            @NonNull TextView hintText,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull View divider4) {
        // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
        // constructor.
        this.root = root;
        this.backButton = backButton;
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.overlayFrame = overlayFrame;
        this.footerLayout = footerLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.bottomBar = bottomBar;
        this.statusText = statusText;
        this.hintText = hintText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * Returns the narrowed ConstraintLayout type instead of View, which the ViewBinding interface
     * allows through a covariant return.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from any container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the inflater can build layout parameters for the root, but always with
        // attach set to false; attaching, when requested, is done separately below.
        View root = inflater.inflate(R.layout.layout_form, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then needs a non-null parent; a null
            // parent raises a NullPointerException here.
            parent.addView(root);
        }
        // Bind runs after the attach step, so when a required child is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one made by inflate, as long as it carries every required id
     * below rootView; each call returns a new binding over the same views.
     */
    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // The id variable is overwritten just before each lookup, so when a lookup returns null
        // and control falls out of the nesting, id still holds that first missing id. For example,
        // with the back button, card and search input present but the avatar absent, id ends as
        // R.id.avatar_image and the later ids are never looked up.
        int id = R.id.form_back_button;
        // Casting null succeeds in Java, so the null check after the cast still catches an absent
        // view; a view that is present but of another type fails at the cast instead.
        BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.search_input;
                EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = R.id.avatar_image;
                    SquareImageView avatar = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
                    if (avatar != null) {
                        id = R.id.form_content_layout;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.overlay_frame;
                            FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (overlay != null) {
                                id = R.id.footer_layout;
                                LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footer != null) {
                                    id = R.id.first_label;
                                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (firstLabel != null) {
                                        id = R.id.second_label;
                                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (secondLabel != null) {
                                            id = R.id.third_label;
                                            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (thirdLabel != null) {
                                                id = R.id.fourth_label;
                                                TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (fourthLabel != null) {
                                                    id = R.id.fifth_label;
                                                    TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fifthLabel != null) {
                                                        id = R.id.sixth_label;
                                                        TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sixthLabel != null) {
                                                            id = R.id.seventh_label;
                                                            TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (seventhLabel != null) {
                                                                id = R.id.eighth_label;
                                                                TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (eighthLabel != null) {
                                                                    id = R.id.ninth_label;
                                                                    TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ninthLabel != null) {
                                                                        id = R.id.tenth_label;
                                                                        TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tenthLabel != null) {
                                                                            id = R.id.bottom_bar;
                                                                            // Cast to ConstraintLayout, so the bottom bar must
                                                                            // be declared with that exact class or a subclass of
                                                                            // it.
                                                                            ConstraintLayout bottomBar =
                                                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (bottomBar != null) {
                                                                                id = R.id.status_text;
                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (statusText != null) {
                                                                                    id = R.id.hint_text;
                                                                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (hintText != null) {
                                                                                        id = R.id.divider1;
                                                                                        // No cast here, matching the plain View type of the
                                                                                        // divider fields.
                                                                                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (divider1 != null) {
                                                                                            id = R.id.divider2;
                                                                                            View divider2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (divider2 != null) {
                                                                                                id = R.id.divider3;
                                                                                                View divider3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (divider3 != null) {
                                                                                                    id = R.id.divider4;
                                                                                                    View divider4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (divider4 != null) {
                                                                                                        // The root is cast only here, after all twenty-four
                                                                                                        // lookups; the arguments follow the constructor's
                                                                                                        // parameter order exactly.
                                                                                                        return new FormLayoutBinding((ConstraintLayout) rootView,
                                                                                                                backButton, cardView, searchInput, avatar, contentLayout, overlay,
                                                                                                                footer, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
                                                                                                                sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, bottomBar,
                                                                                                                statusText, hintText, divider1, divider2, divider3, divider4);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/entry name, so a missing hint text yields a name ending in
        // id/hint_text that points straight at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
        // inflate methods that return its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
