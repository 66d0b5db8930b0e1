/*
 * Binds a layout whose only view is a FixedWebView root. inflate inflates the layout and calls
 * bind, which performs no child lookups and just wraps the root.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alpha.common.widget.FixedWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final FixedWebView root;

  @NonNull
  public final FixedWebView webView;

  private WebViewBinding(@NonNull FixedWebView root, @NonNull FixedWebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FixedWebView getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, a null root is the only case reported by NullPointerException,
    // and its message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The web view is the root itself, so root and webView hold the same object. A root of another
    // type throws ClassCastException here.
    FixedWebView webView = (FixedWebView) rootView;

    return new WebViewBinding((FixedWebView) rootView, webView);
  }
}
