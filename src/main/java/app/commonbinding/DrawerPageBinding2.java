/*
 * Gives typed access to the views of the drawer_page2 layout, whose root is a
 * DispatchInsetsDrawerLayout. Both inflate overloads funnel into bind, which collects seven
 * children by id. bind reuses the cast root as the drawer field, so drawer and getRoot() return
 * the same object. A missing child makes bind throw with that id's resource name instead of
 * returning a partly filled binding.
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

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DispatchInsetsDrawerLayout;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.MaxDimensionDispatchInsetsFrameLayout;

/**
 * A view binding class for the layout AppResources.Layout2.drawerPage
*/
public final class DrawerPageBinding2 implements ViewBinding {
  @NonNull
  private final DispatchInsetsDrawerLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button actionButton;

  /**
   * Same object as rootView; the drawer is the layout root, not one of its children.
   */
  @NonNull
  public final DispatchInsetsDrawerLayout drawer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaxDimensionDispatchInsetsFrameLayout content;

  @NonNull
  public final FriendlySwipeRefreshLayout refresh;

  @NonNull
  public final TextView emptyText;

  private DrawerPageBinding2(@NonNull DispatchInsetsDrawerLayout rootView,
      @NonNull BackButton backButton, @NonNull Button actionButton,
      @NonNull DispatchInsetsDrawerLayout drawer, @NonNull RelativeLayout toolbar,
      @NonNull RecyclerView list,
      @NonNull MaxDimensionDispatchInsetsFrameLayout content,
      @NonNull FriendlySwipeRefreshLayout refresh, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.drawer = drawer;
    this.toolbar = toolbar;
    this.list = list;
    this.content = content;
    this.refresh = refresh;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public DispatchInsetsDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params, and
    // the view is never attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the drawer root; attaching, if asked, is done
    // explicitly below.
    View root = inflater.inflate(R.layout.drawer_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPageBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some field names differ from their ids: backButton is looked up as drawerBackButton and
      // list as drawerList.
      id = R.id.drawerBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, since the child search starts below the
      // root. A root of another type throws ClassCastException here, after the two buttons are
      // checked and before toolbar.
      DispatchInsetsDrawerLayout drawer = (DispatchInsetsDrawerLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.drawerList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.content;
      MaxDimensionDispatchInsetsFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.refresh;
      FriendlySwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new DrawerPageBinding2((DispatchInsetsDrawerLayout) rootView, backButton, actionButton,
          drawer, toolbar, list, content, refresh, emptyText);
    }
    // id names the failed lookup, for example R.id.refresh when every earlier view was found but
    // the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
