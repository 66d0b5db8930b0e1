/*
 * Binds the spaced_list layout, a ConstraintLayout root holding a RecyclerView and a Space, and
 * publishes the one RecyclerView under three field names. bind finds the list first and the spacer
 * second, and throws with the first missing id's name.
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

public final class SpacedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx legacy Space class, so a platform android.widget.Space with this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Space blankSpace;

  @NonNull
  public final RecyclerView historyList;

  // the same view as historyList
  @NonNull
  public final RecyclerView itemList;

  // the same view as historyList
  @NonNull
  public final RecyclerView recyclerView;

  private SpacedListBinding(@NonNull ConstraintLayout rootView, @NonNull Space blankSpace,
      @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.blankSpace = blankSpace;
    this.historyList = historyList;
    // Both aliases get the historyList reference. An adapter or layout manager set through
    // itemList is therefore the one seen through historyList and recyclerView.
    this.itemList = historyList;
    this.recyclerView = historyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spaced_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacedListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // The list is checked before the spacer even though the constructor takes the spacer first;
      // only the id reported on failure depends on this order.
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.blankSpace;
      Space blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      return new SpacedListBinding((ConstraintLayout) rootView, blankSpace, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
