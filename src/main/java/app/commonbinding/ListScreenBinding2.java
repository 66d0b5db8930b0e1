/*
 * Exposes the list_screen2 layout's back button, recycler, swipe-refresh container, empty-state
 * text and add button as typed fields on a LinearLayout root. Both inflate overloads end in bind.
 * bind resolves the five children by id in a fixed order and constructs the holder only if every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first absent id. getRoot
 * returns the root as a LinearLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView addButton;

  private ListScreenBinding2(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RecyclerView recycler, @NonNull FriendlySwipeRefreshLayout refreshLayout,
      @NonNull TextView emptyText, @NonNull TextView addButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the screen root, not parent; attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.list_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id on the child that
    // was missing. For example, if the recycler is present but the refresh layout is not, the
    // error names listScreenRefreshLayout.
    missingId: {
      id = R.id.listScreenBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.listScreenRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.listScreenRefreshLayout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.listScreenEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The add button is looked up under R.id.add_button and held as a TextView, so the layout's
      // view with that id must be a TextView or a subclass.
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException here, after all five
      // lookups have passed.
      return new ListScreenBinding2((LinearLayout) rootView, backButton, recycler, refreshLayout,
          emptyText, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
