/*
 * Binds the dashboard layout to typed fields for its card, custom dashboard widget, two images and
 * five text views. inflate builds the view tree from R.layout.dashboard and passes it to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Otherwise it builds the holder through the private
 * constructor, so inflate and bind are the only ways to get an instance. The root view must be a
 * FriendlySwipeRefreshLayout because bind casts it; any other root type fails with
 * ClassCastException.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DashboardView;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class DashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the narrower FriendlySwipeRefreshLayout return type.
   */
  @NonNull
  private final FriendlySwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the same object as rootView: bind casts the root once more instead of looking up a
   * child, so no id check guards this field.
   */
  @NonNull
  public final FriendlySwipeRefreshLayout root;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  /**
   * Parameter order differs from field order, and several parameters share a type (two ImageViews,
   * five TextViews). The call in bind must follow this order exactly, because swapping two
   * same-typed arguments still compiles but wires the wrong views.
   */
  private DashboardBinding(@NonNull FriendlySwipeRefreshLayout rootView,
      @NonNull CardView cardView, @NonNull DashboardView dashboardView,
      @NonNull ImageView avatarImage, @NonNull ImageView iconImage,
      @NonNull FriendlySwipeRefreshLayout root, @NonNull TextView tag, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull TextView tag4, @NonNull TextView tag5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dashboardView = dashboardView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.root = root;
    this.tag = tag;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
  }

  @Override
  @NonNull
  public FriendlySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent supply layout params without
    // attaching the view. Attachment is then done by hand, so the returned root is the inflated
    // view itself and not the parent.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true requires a non-null parent, or
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after any break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.dashboardCard;
      // Returns null when no view with this id exists under rootView. The assignment also casts to
      // CardView, so a view with this id but another type throws ClassCastException instead of
      // breaking.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dashboardView;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.dashboardAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.dashboardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills the root field, and this cast fails if
      // the root is not a FriendlySwipeRefreshLayout.
      FriendlySwipeRefreshLayout root = (FriendlySwipeRefreshLayout) rootView;

      id = R.id.dashboardTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.dashboardTag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.dashboardTag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.dashboardTag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.dashboardTag5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      return new DashboardBinding((FriendlySwipeRefreshLayout) rootView, cardView, dashboardView,
          avatarImage, iconImage, root, tag, tag2, tag3, tag4, tag5);
    }
    // Reached only through a break. For example, if dashboardIcon is absent, the first three
    // lookups succeed, id is still R.id.dashboardIcon, and the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
