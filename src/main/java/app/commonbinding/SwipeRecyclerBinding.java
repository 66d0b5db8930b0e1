/*
 * Binds a layout with a ConstraintLayout root holding a FriendlySwipeRefreshLayout and a
 * RecyclerView. inflate builds the layout and hands its root to bind. bind finds both views by id,
 * the refresh layout first, and throws a NullPointerException naming whichever is missing first.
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

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull public final RecyclerView recyclerView;

  private SwipeRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off, so the returned view is the layout root, not the parent. When attaching is
    // requested, addView does it before binding.
    View root = inflater.inflate(R.layout.s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.Ot;
      // If the refresh layout is absent, the RecyclerView is never looked up, so the error names
      // R.id.Ot in that case.
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.Ru;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with both views found. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new SwipeRecyclerBinding((ConstraintLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
