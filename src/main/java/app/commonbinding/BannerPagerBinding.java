/*
 * Binds the banner_pager layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which looks up the card, the page indicator and the auto-scrolling pager by ID. bind
 * returns them together with the root. A binding only holds references found once, so callers read
 * fields instead of repeating ID lookups.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.origin.widget.viewpagerindicator.CirclePageIndicator;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public final class BannerPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    /**
     * This is always the same ConstraintLayout object as root, so a change made through either
     * field affects the one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AutoScrollViewPager viewPager;

    private BannerPagerBinding(@NonNull ConstraintLayout root,
            @NonNull CardView cardView,
            @NonNull CirclePageIndicator pageIndicator,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AutoScrollViewPager viewPager) {
        this.root = root;
        this.cardView = cardView;
        this.pageIndicator = pageIndicator;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false with the parent lets the inflater build layout params for that parent
        // without attaching the view. Attaching is done separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.banner_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPagerBinding bind(@NonNull View rootView) {
        // viewId always holds the ID being looked up, so when a lookup returns null the exception
        // below names the first missing view. For example, a layout with the card but no indicator
        // fails with the resource name of banner_page_indicator.
        int viewId = R.id.banner_card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardView != null) {
            viewId = R.id.banner_page_indicator;
            CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, viewId);
            if (pageIndicator != null) {
                viewId = R.id.banner_view_pager;
                AutoScrollViewPager viewPager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, viewId);
                if (viewPager != null) {
                    // The root view doubles as the content layout.
                    return new BannerPagerBinding((ConstraintLayout) rootView, cardView, pageIndicator, (ConstraintLayout) rootView, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
