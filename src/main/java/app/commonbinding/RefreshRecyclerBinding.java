/*
 * Binds the refresh_recycler layout, whose ConstraintLayout root doubles as contentLayout, to a
 * RecyclerView and a FriendlySwipeRefreshLayout. inflate builds the tree and hands its root to
 * bind, which finds the two children by id and throws a NullPointerException naming the first
 * absent one.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  private RefreshRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull FriendlySwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here; parent only shapes the root's layout params, and attachToParent true
    // needs it non-null for addView.
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      // The cast comes first, before id is ever set; a root that is not a ConstraintLayout throws
      // ClassCastException here and never reaches the message code.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.refresh_recycler_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_recycler_refresh_layout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RefreshRecyclerBinding((ConstraintLayout) rootView, contentLayout, recyclerView, refreshLayout);
    }
    // Only two ids can get here: the recycler view's when the list is missing, else the refresh
    // layout's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
