/*
 * Binds the tab_page layout. inflate builds the tree, bind looks up six required children, among
 * them a CommonTabLayout and a ViewPager, and the private constructor stores them. A missing child
 * ends binding with an exception naming its id. No code here connects the tab layout to the pager.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.flyco.tablayout.CommonTabLayout;

public final class TabPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Called only by bind. topDivider and bottomDivider are both View, so their order in the call
     * must match these parameters.
     */
    private TabPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull BackButton backButton,
            @NonNull CommonTabLayout tabLayout, @NonNull TextView titleText,
            @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root receives no layout params from a container.
     */
    @NonNull
    public static TabPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the root itself for bind; attaching is done separately below.
        View root = inflater.inflate(R.layout.tab_page, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // If bind throws, the root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, which is checked only by the final cast after all six
     * lookups.
     */
    @NonNull
    public static TabPageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;

        missingId:
        {
            // Each id is stored before its lookup so that the error path reports the one that
            // failed.
            id = R.id.tabBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tabTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.tabViewPager;
            // A view under tabViewPager of another class fails the implied cast with
            // ClassCastException.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabPageBinding((ConstraintLayout) rootView, backButton, tabLayout, titleText,
                    topDivider, bottomDivider, viewPager);
        }
        // For example, with tabTitleText missing, backButton and tabLayout are found, id stays at
        // tabTitleText, and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
