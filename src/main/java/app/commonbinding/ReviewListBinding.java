/*
 * Binds a list layout with a LinearLayout root to three TextViews and a RecyclerView. The
 * three-argument inflate produces the root and defers to bind, which checks each child in
 * declaration order and constructs the binding only after all four are found. A missing child
 * stops the search and raises a NullPointerException naming that child's resource. Callers always
 * decide on a parent and on attachment, since no parentless overload exists.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so every instance comes from bind with all four children already non-null.
   */
  private ReviewListBinding(@NonNull LinearLayout root, @NonNull TextView headerText,
      @NonNull RecyclerView itemList, @NonNull TextView footerText, @NonNull TextView emptyText) {
    this.root = root;
    this.headerText = headerText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent supplies layout parameters only. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.t6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // If several views are missing, the first one in this order is reported. For example, with
      // both R.id.Fp and R.id.hN absent, the message names Fp.
      id = R.id.Fp;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.Bq;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.gK;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hN;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ReviewListBinding((LinearLayout) rootView, headerText, itemList, footerText,
          emptyText);
    }
    // id holds whichever ID was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
