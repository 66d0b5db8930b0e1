/*
 * Binds a page layout with a LinearLayout root holding a back button, top and bottom
 * RelativeLayouts, a ProgressBar, title and subtitle text views, and a FixedWebView. bind resolves
 * these seven children by ID in a fixed order, keeping the current ID in a local. Leaving the
 * labelled block at the first miss therefore leads to an error that names it. Either inflate
 * overload inflates the layout and delegates to bind; the one-argument form supplies no parent and
 * never attaches.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FixedWebView;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FixedWebView webView;

  private WebViewLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull BackButton backButton,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FixedWebView webView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view handed to bind is always the layout's root.
    View root = inflater.inflate(R.layout.web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block works as an early exit: any null lookup jumps past the constructor
      // straight to the error code below.
      id = R.id.web_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.web_top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.web_bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The progress bar is located like the other children, and bind sets no state on it or on
      // any other view.
      id = R.id.web_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The web view is checked last, so it is reported only if all six earlier views exist.
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All seven references are non-null here, matching the @NonNull fields, but the root cast
      // still fails for a root that is not a LinearLayout.
      return new WebViewLayoutBinding((LinearLayout) rootView, backButton, topLayout, bottomLayout,
          progressBar, titleText, subtitleText, webView);
    }
    // For example, a layout lacking only the bottom RelativeLayout leaves id at
    // R.id.web_bottom_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
