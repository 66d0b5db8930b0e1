/*
 * Binds the web_page layout: a ConstraintLayout root holding a back button, a title TextView, two
 * Buttons, two plain line views and a FixedWebView. Callers reach bind through either inflate
 * overload or call it on an existing root. bind fetches seven children in a fixed order and
 * returns a binding only when every one is present; otherwise it throws with the first missing
 * id's name.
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

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the webBackButton id, not from an id named backButton.
   */
  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button btnNextLesson;

  @NonNull
  public final Button btnNote;

  @NonNull
  public final View lineContent;

  @NonNull
  public final View lineHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixedWebView webView;

  /**
   * Two Buttons and two Views sit side by side in this list. Swapping btnNextLesson with btnNote,
   * or lineContent with lineHead, in the call from bind compiles yet binds the wrong views.
   */
  private WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull Button btnNextLesson, @NonNull Button btnNote, @NonNull View lineContent,
      @NonNull View lineHead, @NonNull TextView tvTitle, @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnNextLesson = btnNextLesson;
    this.btnNote = btnNote;
    this.lineContent = lineContent;
    this.lineHead = lineHead;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left free, without layout params from any container,
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below rather than by the inflater; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnNextLesson;
      Button btnNextLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLesson == null) {
        break missingId;
      }

      id = R.id.btnNote;
      Button btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lineContent;
      View lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.lineHead;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      // The web view is looked up last, so a layout missing it together with any earlier view
      // reports the earlier one.
      id = R.id.webView;
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((ConstraintLayout) rootView, backButton, btnNextLesson, btnNote,
          lineContent, lineHead, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
