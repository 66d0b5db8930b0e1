/*
 * Binds a ConstraintLayout root that contains a single GridRecyclerView, exposed as gridList.
 * inflate creates the view tree and passes it to bind. bind throws a NullPointerException naming
 * the grid's ID if no such child is found.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.GridRecyclerView;

public final class GridRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final GridRecyclerView gridList;

  private GridRecyclerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GridRecyclerView gridList) {
    this.rootLayout = rootLayout;
    this.gridList = gridList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GridRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_recycler, parent, false);
    // Passing true with a null parent throws a NullPointerException here, so attaching needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_list;
      GridRecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it runs only after the grid
      // lookup has succeeded.
      return new GridRecyclerBinding((ConstraintLayout) rootView, gridList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
