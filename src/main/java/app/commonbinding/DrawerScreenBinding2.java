/*
 * Wraps the drawer_screen_2 layout in an object of final view fields. inflate builds the tree and
 * passes its root to bind, which looks up each required child by id in a fixed order and returns a
 * binding only when every lookup succeeds. The first missing child ends binding with a
 * NullPointerException that carries the child's resource name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DispatchInsetsDrawerLayout;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.MaxDimensionDispatchInsetsFrameLayout;

public final class DrawerScreenBinding2 implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind assigns both from rootView; getRoot returns it with
   * its concrete type.
   */
  @NonNull
  private final DispatchInsetsDrawerLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final DispatchInsetsDrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaxDimensionDispatchInsetsFrameLayout frameLayout;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private DrawerScreenBinding2(@NonNull DispatchInsetsDrawerLayout rootView,
      @NonNull BackButton backButton, @NonNull DispatchInsetsDrawerLayout drawerLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull MaxDimensionDispatchInsetsFrameLayout frameLayout,
      @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.root = rootView;
    this.backButton = backButton;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public DispatchInsetsDrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here; parent is still passed so the root's layout params suit it, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.drawer_screen_2, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static DrawerScreenBinding2 bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.drawer_screen_2_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so drawerLayout is the root itself; a root of another
      // class throws ClassCastException here, but only after backButton was found.
      DispatchInsetsDrawerLayout drawerLayout = (DispatchInsetsDrawerLayout) rootView;

      id = R.id.drawer_screen_2_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.drawer_screen_2_frame_layout;
      MaxDimensionDispatchInsetsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.drawer_screen_2_refresh_layout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.drawer_screen_2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DrawerScreenBinding2((DispatchInsetsDrawerLayout) rootView, backButton, drawerLayout, recyclerView, frameLayout, refreshLayout, titleText);
    }
    // Reached only through a break. Example: with the recycler view missing, id still holds
    // R.id.drawer_screen_2_recycler_view, and the message ends with its name in
    // package:id/drawer_screen_2_recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
