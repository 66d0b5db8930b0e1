/*
 * Binds a tab-and-pager layout whose root is a MaxHeightFrameLayout, collecting five required
 * children: a guideline, a header image, an inner ConstraintLayout, a sliding tab layout and a
 * ViewPager. Inflate creates the tree from its resource and calls bind. Bind looks the children up
 * in that fixed order and throws a NullPointerException naming the first missing id. getRoot
 * returns the root with its concrete frame type.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.MaxHeightFrameLayout;
import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding5 implements ViewBinding {
    @NonNull
    private final MaxHeightFrameLayout root;

    @NonNull
    public final Guideline midGuideline;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    /**
     * Private; bind supplies every argument already null-checked and in exactly this order.
     */
    private TabPagerBinding5(
            @NonNull MaxHeightFrameLayout root,
            @NonNull Guideline midGuideline,
            @NonNull ImageView headerImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SlidingTabLayout tabLayout,
            @NonNull ViewPager pager) {
        this.root = root;
        this.midGuideline = midGuideline;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public MaxHeightFrameLayout getRoot() {
        // Returns the concrete MaxHeightFrameLayout type, so callers get it without a cast.
        return root;
    }

    @NonNull
    public static TabPagerBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the root manually below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding5 bind(@NonNull View rootView) {
        // The guideline is looked up first, like any other child by id, so a layout lacking it
        // fails naming mid_guideline before the other ids are checked.
        int id = R.id.mid_guideline;
        Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (midGuideline != null) {
            id = R.id.header_image;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerImage != null) {
                id = R.id.tab_pager_content_layout;
                // An inner ConstraintLayout found by its own id and distinct from the frame root.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.sliding_tab_layout;
                    SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.tab_pager;
                        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (pager != null) {
                            // The root is cast to MaxHeightFrameLayout only here, after every
                            // child was found, so a root of another type fails with
                            // ClassCastException at this point.
                            return new TabPagerBinding5((MaxHeightFrameLayout) rootView, midGuideline,
                                    headerImage, contentLayout, tabLayout, pager);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id then holds the first missing id, whose full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
