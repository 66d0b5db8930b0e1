/*
 * Gives typed access to the views of the R.layout.o2 layout: a back button, a title, a
 * RecyclerView inside a FriendlySwipeRefreshLayout, and four status text views under a
 * LinearLayout root. Two inflate overloads build the tree, and both end in bind. bind resolves the
 * eight children in order, then casts the root. A missing child stops the process with a
 * NullPointerException naming it.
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


public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView retryText;

  /**
   * Only bind constructs instances, after all eight lookups have returned non-null views.
   */
  private RefreshListBinding3(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerList,
      @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull TextView errorText, @NonNull TextView loadingText, @NonNull TextView retryText) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.loadingText = loadingText;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the parent only shapes the layout params. Attachment
    // is done by addView, so parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so when a search returns null and breaks out,
    // the code after this block reports exactly that view.
    missingId: {
      id = R.id.M2;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.Af;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.as;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.Vt;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.GF;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.HF;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.IF;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.II;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last; a root of another type throws ClassCastException
      // only after every child was found.
      return new RefreshListBinding3((LinearLayout) rootView, backButton, titleText, recyclerList,
          refreshLayout, emptyText, errorText, loadingText, retryText);
    }
    // Reached only by a break; getResourceName converts the failing ID to its name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
