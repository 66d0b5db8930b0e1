/*
 * Binds the cl_pager_recycler layout, a ConstraintLayout root holding a ViewPager, a RecyclerView
 * and a Space from androidx.legacy. inflate builds the tree and calls bind, which looks up the
 * pager, list and space in that order. It builds the binding only when all are found; the first
 * missing id is reported in a NullPointerException.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewBinding for R.layout.cl_pager_recycler
 */
public final class ViewPagerRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A Space draws nothing, but it is bound like any other child and must be present for bind to
   * succeed.
   */
  @NonNull
  public final Space space;

  private ViewPagerRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull RecyclerView recyclerView, @NonNull Space space) {
    this.rootView = rootView;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root. A true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.cl_pager_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.pager_recycler_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pager_recycler_space;
      // The lookup result is assigned to androidx.legacy Space; a view with this id but of another
      // class throws ClassCastException rather than breaking.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ViewPagerRecyclerBinding((ConstraintLayout) rootView, pager, recyclerView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
