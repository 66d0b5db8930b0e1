/*
 * Connects the refresh_list_7 layout, rooted at a LinearLayout, to final fields for a back button,
 * a RecyclerView, a FriendlySwipeRefreshLayout and a title. Both inflate overloads end in bind,
 * which fetches the four children in field order and either returns a complete binding or throws a
 * NullPointerException naming the first child it could not find.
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

public final class RefreshListBinding7 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private RefreshListBinding7(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull FriendlySwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent: the root gets no parent layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation and, when asked for, is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding7 bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_list_7_back_button;
      // findChildViewById yields null instead of throwing for an absent id, which lets each step
      // break out to the error path.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_list_7_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_list_7_refresh_layout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_list_7_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of the wrong
      // class fails with ClassCastException, not the missing-view message.
      return new RefreshListBinding7((LinearLayout) rootView, backButton, recyclerView,
          refreshLayout, titleText);
    }
    // Example: with the back button and list present but the refresh layout absent, the third
    // check breaks and id names refresh_list_7_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
