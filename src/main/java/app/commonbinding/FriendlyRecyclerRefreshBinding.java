/*
 * Binds a layout whose root is a FriendlySwipeRefreshLayout wrapping a RecyclerView. Only the
 * recycler is looked up by ID, and inflate hands the inflated tree straight to bind. Only the
 * three-argument inflate exists here, so callers pass a parent and an attachment flag.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class FriendlyRecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final FriendlySwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FriendlySwipeRefreshLayout swipeRefreshLayout;

  private FriendlyRecyclerRefreshBinding(@NonNull FriendlySwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FriendlySwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FriendlySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendlyRecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friendly_recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendlyRecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is searched, so any failure message names the recycler view.
      id = R.id.refresh_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root layout is also exposed as the swipe refresh layout
      FriendlySwipeRefreshLayout swipeRefreshLayout = (FriendlySwipeRefreshLayout) rootView;

      // The root argument and the swipe refresh argument are the same cast of rootView. A root of
      // any other type fails with a ClassCastException before construction.
      return new FriendlyRecyclerRefreshBinding((FriendlySwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
