/*
 * Gives typed access to the seven child views of one inflated tab layout: frame, icon, circle
 * shadow, tab container, title, tab layout and divider. The two inflate methods create the view
 * tree and pass its root to bind. bind can also be called on a root that was inflated elsewhere.
 * An instance exists only after bind has found every child, so no public field is null; otherwise
 * construction stops with an exception naming the missing id.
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

public final class CircleTabBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it as a RelativeLayout rather than a plain
   * View.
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

  private CircleTabBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView icon, @NonNull CircleShadowView shadowView,
      @NonNull RelativeLayout tabContainer, @NonNull TextView titleText,
      @NonNull FixCommonTabLayout tabLayout, @NonNull View divider) {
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
  public static CircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind
    // expects; the parent, when given, only supplies layout params.
    View root = inflater.inflate(2131493069, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break from this block skips the constructor and leaves id set to the lookup that failed.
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

      // Runs only after all seven views are found; rootView must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new CircleTabBinding((RelativeLayout) rootView, frameContainer, icon, shadowView,
          tabContainer, titleText, tabLayout, divider);
    }
    // Converts the failed id to its resource name, so a missing title_text is reported by that
    // name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
