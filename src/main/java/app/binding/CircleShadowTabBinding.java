/*
 * Binds one inflated tab layout to typed fields, so callers reach its frame, icon, circle shadow,
 * tab container, title, tab layout and divider without their own lookups. Both inflate methods end
 * in bind, and a caller that already has an inflated root can call bind directly. bind resolves
 * all seven children by id and builds an instance only when every one is found, so each public
 * field of an instance is non-null. If a child is missing, bind throws and names the first id that
 * was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.CircleShadowView;
import com.alpha.common.widget.FixCommonTabLayout;

public final class CircleShadowTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleShadowView shadowView;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FixCommonTabLayout tabLayout;

  @NonNull
  public final View divider;

  private CircleShadowTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView icon,
      @NonNull CircleShadowView shadowView, @NonNull RelativeLayout tabContainer,
      @NonNull TextView titleText, @NonNull FixCommonTabLayout tabLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.icon = icon;
    this.shadowView = shadowView;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleShadowTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleShadowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because inflating with true would return the
    // parent instead of the layout root, and bind needs the root; the parent still supplies the
    // layout params.
    View root = inflater.inflate(2131493064, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleShadowTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below, with id still
    // holding the value that failed.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      CircleShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FixCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new CircleShadowTabBinding((RelativeLayout) rootView, frameContainer, icon,
          shadowView, tabContainer, titleText, tabLayout, divider);
    }
    // If icon is the first missing view, for example, id is R.id.icon here, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
