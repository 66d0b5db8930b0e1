/*
 * Binds a pull-to-refresh list layout whose root is the refresh layout, exposing a container, the
 * recycler list and an empty-state text. Only the three-argument inflate exists here, so callers
 * always choose a parent and whether to attach. bind checks the children in order and throws on
 * the first one missing.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

/**
 * View binding for {@code R.layout.refresh_list} layout resource.
 */
public final class RefreshListBinding2 implements ViewBinding {
  /**
   * The same object as refresh, since bind casts the root for both.
   */
  @NonNull
  private final FriendlySwipeRefreshLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FriendlySwipeRefreshLayout refresh;

  @NonNull
  public final TextView emptyText;

  private RefreshListBinding2(@NonNull FriendlySwipeRefreshLayout root,
      @NonNull RelativeLayout container, @NonNull RecyclerView list,
      @NonNull FriendlySwipeRefreshLayout refresh, @NonNull TextView emptyText) {
    this.root = root;
    this.container = container;
    this.list = list;
    this.refresh = refresh;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FriendlySwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root view itself. A given parent is still used for its
    // layout params.
    View root = inflater.inflate(R.layout.refresh_list2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break exits with id still holding the missing view's id. Views after it are not checked.
    missingId: {
      id = R.id.refresh_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.refresh_recycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than looked up. A root of another
      // type throws ClassCastException only after the container and list lookups succeed.
      FriendlySwipeRefreshLayout refresh = (FriendlySwipeRefreshLayout) rootView;

      id = R.id.refresh_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when the container, list and empty text were all found.
      return new RefreshListBinding2((FriendlySwipeRefreshLayout) rootView, container, list,
          refresh, emptyText);
    }
    // Resolves the id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
