/*
 * Wraps the detail layout in typed, non-null references to fifteen child views: text fields, an
 * icon, a back button, two nested ConstraintLayouts and a FixedWebView. Callers get an instance
 * from one of the two inflate overloads, which inflate R.layout.detail and pass the root to bind,
 * or they call bind directly on a tree that is already inflated. bind checks each id in a fixed
 * order and throws on the first one that is absent, so a binding either holds every view or is
 * never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FixedWebView;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id detailWebView, not from an id matching this field's name.
   */
  @NonNull
  public final FixedWebView webView;

  /**
   * Parameters follow a different order from bind's lookup order. bind passes arguments by
   * position, so reordering parameters here must be matched there, or views of the same type, such
   * as the many TextViews, would land in the wrong fields.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull BackButton backButton, @NonNull TextView countText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.backButton = backButton;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match it; attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.detail, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, not in field order, so when several ids are absent the
      // exception names the earliest one here; for example, addressText is reported before
      // titleText.
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailWebView;
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast only after all fifteen child lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new DetailBinding((ConstraintLayout) rootView, addressText, backButton, countText,
          contentLayout, dateText, descriptionText, footerLayout, iconImage, nameText, priceText,
          statusText, subtitleText, timeText, titleText, webView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
