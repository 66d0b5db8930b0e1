/*
 * Binds the detail_row layout to typed final fields: a LinearLayout root holding a title, two
 * icons, a content ConstraintLayout, a details LinearLayout and five labels. inflate creates the
 * views and delegates to bind. bind resolves every child by ID in a fixed chain and constructs the
 * binding only once all ten are present. Callers get each view once at bind time and afterwards
 * use the public fields, with getRoot returning the LinearLayout itself.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the exact
     * layout type.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;

    private DetailRowBinding2(@NonNull LinearLayout root,
            @NonNull TextView titleText,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout detailsLayout,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive) {
        this.root = root;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here, and passing false keeps the
        // inflater from attaching. The explicit addView below is the single attach point, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView, and rootView itself is cast to
     * LinearLayout at the end. A view from another layout therefore ends with either a
     * ClassCastException or the missing-view exception.
     */
    @NonNull
    public static DetailRowBinding2 bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup and not after, so when a lookup returns null it
        // still holds that failing ID. The check order (title, left icon, right icon, content,
        // details, then labels one to five) decides which ID is reported when several are missing.
        int viewId = R.id.detail_row_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = R.id.detail_row_left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (leftIcon != null) {
                viewId = R.id.detail_row_right_icon;
                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (rightIcon != null) {
                    viewId = R.id.detail_row_content;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (contentLayout != null) {
                        viewId = R.id.detail_row_details;
                        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (detailsLayout != null) {
                            viewId = R.id.detail_row_label_one;
                            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (labelOne != null) {
                                viewId = R.id.detail_row_label_two;
                                TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (labelTwo != null) {
                                    viewId = R.id.detail_row_label_three;
                                    TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (labelThree != null) {
                                        viewId = R.id.detail_row_label_four;
                                        TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (labelFour != null) {
                                            viewId = R.id.detail_row_label_five;
                                            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (labelFive != null) {
                                                // This is reached only when all ten lookups returned
                                                // non-null. The root is cast rather than looked up
                                                // because it is the view passed in.
                                                return new DetailRowBinding2((LinearLayout) rootView, titleText, leftIcon, rightIcon, contentLayout, detailsLayout, labelOne, labelTwo, labelThree, labelFour, labelFive);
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
        // Every null branch falls through to here. getResourceName turns the numeric ID into a
        // readable name such as package:id/detail_row_label_three, so a missing third label is
        // reported by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
