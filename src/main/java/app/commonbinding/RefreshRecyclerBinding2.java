/*
 * Binds the refresh_recycler2 layout, whose root is a FriendlySwipeRefreshLayout holding a header
 * and a RecyclerView, to typed final fields. bind looks up the two children and takes the refresh
 * view from the root itself. It throws, naming the first missing child, if either child is absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshRecyclerBinding2 implements ViewBinding {
  @NonNull
  private final FriendlySwipeRefreshLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same view as rootLayout, since bind fills both from rootView.
   */
  @NonNull
  public final FriendlySwipeRefreshLayout refreshView;

  private RefreshRecyclerBinding2(@NonNull FriendlySwipeRefreshLayout rootLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull FriendlySwipeRefreshLayout refreshView) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FriendlySwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by addView below, not by the inflater, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_recycler2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshRecyclerHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refreshRecyclerList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up, because the root is the refresh layout. A root of any other type throws
      // ClassCastException here, after both children were found.
      FriendlySwipeRefreshLayout refreshView = (FriendlySwipeRefreshLayout) rootView;

      return new RefreshRecyclerBinding2((FriendlySwipeRefreshLayout) rootView, headerLayout,
          recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
