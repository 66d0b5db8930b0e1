/*
 * Binds the refresh_list6 layout, whose root is a LinearLayout, to a back button, a header image,
 * a RecyclerView and a FriendlySwipeRefreshLayout. Both inflate overloads end in bind, which looks
 * up the four ids in turn. It builds the binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshListBinding6 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  private RefreshListBinding6(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull ImageView headerImage, @NonNull RecyclerView listView,
      @NonNull FriendlySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerImage = headerImage;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_list6, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding6 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Some ids differ from the field names (listBackButton, refreshListView), so the layout must
      // carry these ids, whatever the fields are called.
      id = R.id.listBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.refreshListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new RefreshListBinding6((LinearLayout) rootView, backButton, headerImage, listView,
          refreshLayout);
    }
    // The resource name makes the message identify the view by its layout id rather than by a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
