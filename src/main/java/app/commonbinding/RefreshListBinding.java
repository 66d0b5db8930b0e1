/*
 * Binds the refresh list layout, whose root is a swipe refresh layout holding a retry button, an
 * empty-state layout with title and message, a RecyclerView and a progress view. inflate inflates
 * the layout and passes the root to bind. bind finds the children by id in order and takes the
 * refresh layout from the root by cast. The first missing child ends the search with a
 * NullPointerException naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final FriendlySwipeRefreshLayout root;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final View progressView;

  private RefreshListBinding(@NonNull FriendlySwipeRefreshLayout root, @NonNull Button retryButton,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView emptyTitle,
      @NonNull TextView emptyMessage, @NonNull View progressView) {
    this.root = root;
    this.retryButton = retryButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FriendlySwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done here when the flag
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up, and
      // refreshLayout and root hold the same object. Because this cast sits after the first three
      // lookups, a wrong root type throws ClassCastException only once those three views were
      // found.
      FriendlySwipeRefreshLayout refreshLayout = (FriendlySwipeRefreshLayout) rootView;

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // progressView is typed as a plain View, so any view class with this id satisfies the
      // binding.
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast a second time here for the root field. It is the same object as
      // refreshLayout, so this cast cannot fail once the earlier one has passed.
      return new RefreshListBinding((FriendlySwipeRefreshLayout) rootView, retryButton, emptyLayout,
          recyclerView, refreshLayout, emptyTitle, emptyMessage, progressView);
    }
    // The failing id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
