/*
 * Binds a header layout with a LinearLayout root to nine typed children: a BackButton, a
 * LinearLayout, a RelativeLayout, five TextViews and a divider View. Inflation always ends in
 * bind, which resolves the children one at a time in declaration order and builds the binding only
 * after the last lookup succeeds. The first missing child stops the search and produces a
 * NullPointerException carrying that child's resource name. The no-parent inflate overload yields
 * a detached root that the caller must add to a hierarchy itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class DetailHeaderBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * Reachable only from bind, after all nine lookups have succeeded, so no field is ever null.
   */
  private DetailHeaderBinding2(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView priceText, @NonNull TextView timeText, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView countText, @NonNull View divider) {
    this.root = root;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.priceText = priceText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to derive layout parameters from for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q0, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added only after
    // inflation, because inflate was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when several views are missing. If
      // both the BackButton and the divider are absent, only R.id.O1 appears in the message.
      id = R.id.O1;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.Tj;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Xj;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Gy;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.Hy;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.Iy;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Jy;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.Ky;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.jP;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DetailHeaderBinding2((LinearLayout) rootView, backButton, contentLayout,
          headerLayout, priceText, timeText, nameText, statusText, countText, divider);
    }
    // id still holds the ID of the lookup that broke out, because each block assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
