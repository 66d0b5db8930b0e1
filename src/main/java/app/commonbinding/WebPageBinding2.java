/*
 * Binds the web_page2 layout, rooted in a ConstraintLayout, to a back button, two buttons, a
 * title, two plain views and a FixedWebView. Either inflate overload ends in bind, which checks
 * the seven IDs in order. It constructs the binding only if all of them are found and otherwise
 * throws with the first missing ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FixedWebView;

public final class WebPageBinding2 implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  /**
   * firstView and secondView are typed as plain View, so any widget type at those IDs satisfies
   * the lookup and only the View API is exposed.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final FixedWebView webView;

  private WebPageBinding2(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextView titleText,
      @NonNull View firstView, @NonNull View secondView, @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.web_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding2 bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so a break reports the first absent view. For example, a missing
    // webPageTitle is reported even if webPageWebView is also absent.
    int id;
    missingId: {
      id = R.id.webPageBack;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webPageFirstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.webPageSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.webPageTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webPageFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.webPageSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.webPageWebView;
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WebPageBinding2((ConstraintLayout) rootView, backButton, firstButton, secondButton,
          titleText, firstView, secondView, webView);
    }
    // Converts the failed numeric ID into its resource name for the message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
