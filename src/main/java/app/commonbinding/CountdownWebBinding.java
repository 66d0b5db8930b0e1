/*
 * Holds typed references to the views of the countdown_web layout: a LinearLayout root with a back
 * button, five RelativeLayouts, a RecyclerView, six TextViews, a CountdownView and a FixedWebView.
 * Callers can use either inflate overload, which passes the new view tree to bind, or call bind on
 * a tree they already have. bind looks up each child by id in a fixed order. The private
 * constructor runs only once all fifteen are found, so no public field of a built instance is
 * null. The references are final and set once, and the binding keeps no other state.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FixedWebView;

public final class CountdownWebBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, exposed through getRoot. bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  /**
   * layoutOne to layoutFive come from the ids webLayoutOne to webLayoutFive, recyclerView from
   * webRecyclerView, and labelOne to labelSix from webLabelOne to webLabelSix; the field names
   * drop the web prefix.
   */
  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final FixedWebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CountdownWebBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutTwo,
      @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutFour,
      @NonNull RelativeLayout layoutFive, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull CountdownView countdownView,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.countdownView = countdownView;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so no parent supplies layout parameters; the
   * caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static CountdownWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters and
    // attaching is done separately below. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.countdown_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the id that was
    // not found. That skips the return and reaches the throw. The lookups run top to bottom, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webLayoutOne;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.webLayoutTwo;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.webLayoutThree;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.webLayoutFour;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.webLayoutFive;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.webRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.webLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.webLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.webLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.webLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.webLabelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.webView;
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new CountdownWebBinding((LinearLayout) rootView, backButton, layoutOne, layoutTwo,
          layoutThree, layoutFour, layoutFive, recyclerView, labelOne, labelTwo, labelThree,
          labelFour, countdownView, labelFive, labelSix, webView);
    }
    // If webLayoutThree is absent, id is R.id.webLayoutThree and the message gives its name in
    // getResourceName's package:type/entry form, ending in id/webLayoutThree. The String shares
    // the label's name without clashing, because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
