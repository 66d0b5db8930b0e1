/*
 * Wraps the web_view_page layout, a FrameLayout root holding two image views, a progress bar and a
 * FixedWebView, and exposes them as final fields. The no-parent inflate delegates to
 * inflateWithParent, which inflates the tree and calls bind. bind resolves the four children by ID
 * before constructing, so none of the fields is null in an instance. The class only holds
 * references; it loads no page and sets no progress.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FixedWebView;


/**
 * 映射 ${android.widget.ImageView}、${android.widget.ProgressBar}、${com.alpha.common.widget.FixedWebView}、${android.widget.FrameLayout} 等对象
 */
public final class WebViewPageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FixedWebView webView;

    private WebViewPageBinding(
        @NonNull FrameLayout rootView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ProgressBar progressBar, @NonNull FixedWebView webView
    ) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the returned root is detached and its XML layout_ attributes
     * are not applied until the caller adds it.
     */
    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, as addView is called on it.
     */
    @NonNull
    public static WebViewPageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewPageBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，按最后查找的 ID 抛出异常
        int id;
        // The order is first image, second image, progress bar, then web view. If only the web
        // view is missing, the three earlier lookups succeed and the message names webPageWebView.
        missingId: {
            id = R.id.webPageImageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.webPageImageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.webPageProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webPageWebView;
            FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewPageBinding((FrameLayout) rootView, imageOne, imageTwo, progressBar, webView);
        }
        // Turns the failing ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
