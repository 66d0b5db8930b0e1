/*
 * Binds a LinearLayout-rooted layout made of a back button, a RecyclerView, a
 * FriendlySwipeRefreshLayout and a divider view. The private constructor is called only from bind,
 * and both inflate overloads end in bind, so every instance holds four non-null children from one
 * inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class BackRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final View divider;

  private BackRefreshListBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RecyclerView list, @NonNull FriendlySwipeRefreshLayout refreshLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296555;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131298694;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298896;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike the three lookups above, this one takes its ID from the generated R.id constant
      // rather than a literal, but a missing divider still goes through the same error path.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new BackRefreshListBinding((LinearLayout) rootView, backButton, list, refreshLayout,
          divider);
    }
    // getResourceName turns the failing ID into its full resource name for the message. If
    // rootView is not a ViewGroup, findChildViewById finds nothing, so the back button's ID is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached because with attachToRoot true LayoutInflater returns
    // parent instead of the new root, and bind would then search the wrong view. Passing parent
    // still lets the root's layout attributes be applied.
    View root = inflater.inflate(2131493049, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
