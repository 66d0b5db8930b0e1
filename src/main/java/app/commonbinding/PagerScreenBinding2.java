/*
 * Gives typed access to the pager_screen2 layout: a ConstraintLayout root with text, images,
 * dividers, two RecyclerViews, a nested content layout, an overlay and a NoScrollViewPager.
 * inflateAttached builds the tree and passes it to bind. bind looks up thirteen required children
 * in a fixed order and builds the binding only if all exist. The first absent ID stops the search
 * and is named in a NullPointerException. A view of the wrong type throws ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NoScrollViewPager;

public final class PagerScreenBinding2 implements ViewBinding {
    @NonNull public final ImageView badgeImage;
    /**
     * This is a child ConstraintLayout looked up by ID, separate from the root that getRoot
     * returns.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * The divider and overlay fields are plain View, so bind does no cast for them and accepts any
     * view class under those IDs.
     */
    @NonNull public final View dividerOne;
    @NonNull public final View dividerThree;
    @NonNull public final View dividerTwo;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final RecyclerView listOne;
    @NonNull public final RecyclerView listTwo;
    @NonNull public final View overlayView;
    /**
     * This field is typed as the custom NoScrollViewPager class, so the view under pagerViewPager
     * must be of that class.
     */
    @NonNull public final NoScrollViewPager pager;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull private final ConstraintLayout root;

    /**
     * Parameters follow bind's lookup order, not field order. Three plain View, three ImageView
     * and two RecyclerView arguments sit side by side, so a swap compiles but binds the wrong
     * views.
     */
    private PagerScreenBinding2(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull View dividerOne, @NonNull TextView subtitleText, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull View dividerTwo, @NonNull View dividerThree,
            @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView badgeImage,
            @NonNull View overlayView, @NonNull NoScrollViewPager pager) {
        this.root = root;
        this.titleText = titleText;
        this.dividerOne = dividerOne;
        this.subtitleText = subtitleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.overlayView = overlayView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerScreenBinding2 inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the new root, not parent, is returned
        // for bind. parent still shapes the root's layout params.
        View view = inflater.inflate(R.layout.pager_screen2, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so passing attachToParent as true requires a
            // parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PagerScreenBinding2 bind(@NonNull View rootView) {
        // i is updated before each lookup so the throw after the nested checks reports the view
        // that failed.
        int i;
        i = R.id.pagerTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.pagerDividerOne;
            // There is no cast here; the result is kept as a View.
            View dividerOne = ViewBindings.findChildViewById(rootView, i);
            if (dividerOne != null) {
                i = R.id.pagerSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (subtitleText != null) {
                    i = R.id.pagerImageOne;
                    ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageOne != null) {
                        i = R.id.pagerImageTwo;
                        ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageTwo != null) {
                            i = R.id.pagerDividerTwo;
                            View dividerTwo = ViewBindings.findChildViewById(rootView, i);
                            if (dividerTwo != null) {
                                i = R.id.pagerDividerThree;
                                View dividerThree = ViewBindings.findChildViewById(rootView, i);
                                if (dividerThree != null) {
                                    i = R.id.pagerListOne;
                                    RecyclerView listOne = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                    if (listOne != null) {
                                        i = R.id.pagerListTwo;
                                        RecyclerView listTwo = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                        if (listTwo != null) {
                                            i = R.id.pagerContentLayout;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (contentLayout != null) {
                                                i = R.id.pagerBadgeImage;
                                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (badgeImage != null) {
                                                    i = R.id.pagerOverlayView;
                                                    View overlayView = ViewBindings.findChildViewById(rootView, i);
                                                    if (overlayView != null) {
                                                        i = R.id.pagerViewPager;
                                                        // This is the last lookup; the binding is built only
                                                        // when it succeeds.
                                                        NoScrollViewPager pager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, i);
                                                        if (pager != null) {
                                                            // The root is cast to ConstraintLayout only after
                                                            // all thirteen children are found.
                                                            return new PagerScreenBinding2((ConstraintLayout) rootView, titleText, dividerOne, subtitleText, imageOne, imageTwo, dividerTwo, dividerThree, listOne, listTwo, contentLayout, badgeImage, overlayView, pager);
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
        // Example: if pagerListOne is missing, the seven lookups before it pass and i equals
        // R.id.pagerListOne. The message gives its resource name, and the five later IDs are not
        // checked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
