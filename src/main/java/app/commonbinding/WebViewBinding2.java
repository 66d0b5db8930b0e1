/*
 * Binds the web_view2 layout, whose root is a LinearLayout, to two image views and a FixedWebView.
 * inflate inflates the layout, attaches it only when asked, and passes the root to bind. bind can
 * also be called directly on a root that is already inflated; it finds the three children in order
 * and throws a NullPointerException naming the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FixedWebView;

public final class WebViewBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final FixedWebView contentWeb;

    /**
     * Called only after bind has found all three children.
     */
    private WebViewBinding2(@NonNull LinearLayout rootView,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull FixedWebView contentWeb) {
        this.rootLayout = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentWeb = contentWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView below does that, which requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.web_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding2 bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            // leftImage and rightImage are both ImageViews, so only their ids distinguish them.
            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.contentWeb;
            // contentWeb must be a FixedWebView; a view of another class under this id throws
            // ClassCastException rather than reaching the break.
            FixedWebView contentWeb = ViewBindings.findChildViewById(rootView, id);
            if (contentWeb == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new WebViewBinding2((LinearLayout) rootView, leftImage, rightImage,
                contentWeb);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
