/*
 * Binds the scroll_detail layout to typed fields under a ConstraintLayout root: title, subtitle
 * and date texts, a cover image, an overlay view, a NestedScrollView, a body text, an actions
 * LinearLayout and a RecyclerView. inflate builds the tree and hands it to bind, which finds the
 * nine children by ID in a fixed order. The resulting binding only carries these references, so
 * every later access is a field read rather than a search.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView coverImage;
    /**
     * Typed as plain View, so the layout may declare it with any view class.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final RecyclerView relatedList;

    private ScrollDetailBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView dateText,
            @NonNull ImageView coverImage,
            @NonNull View overlayView,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView bodyText,
            @NonNull LinearLayout actionsLayout,
            @NonNull RecyclerView relatedList) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.overlayView = overlayView;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.actionsLayout = actionsLayout;
        this.relatedList = relatedList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by the explicit addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these IDs, provided the root is a
     * ConstraintLayout. The IDs are searched below the root, so the root's own ID plays no part.
     */
    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // viewId is set just before each lookup, so at the throw it names the first view that
        // returned null. Lookups after that one never run.
        int viewId = R.id.scroll_detail_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = R.id.scroll_detail_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleText != null) {
                viewId = R.id.scroll_detail_date;
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (dateText != null) {
                    viewId = R.id.scroll_detail_cover;
                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (coverImage != null) {
                        viewId = R.id.scroll_detail_overlay;
                        // There is no cast here because findChildViewById already returns a View,
                        // which matches the field.
                        View overlayView = ViewBindings.findChildViewById(rootView, viewId);
                        if (overlayView != null) {
                            viewId = R.id.scroll_detail_scroll;
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
                            if (scrollView != null) {
                                viewId = R.id.scroll_detail_body;
                                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (bodyText != null) {
                                    viewId = R.id.scroll_detail_actions;
                                    LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (actionsLayout != null) {
                                        viewId = R.id.scroll_detail_related_list;
                                        RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (relatedList != null) {
                                            // All nine checks have passed. The root is cast rather
                                            // than searched for, since it is the view that was
                                            // passed in.
                                            return new ScrollDetailBinding((ConstraintLayout) rootView, titleText, subtitleText, dateText, coverImage, overlayView, scrollView, bodyText, actionsLayout, relatedList);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing both the body text and the related list throws with
        // scroll_detail_body, the earlier of the two in the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
