/*
 * Gives typed access to the ten child views of a RelativeLayout-rooted tab layout, including
 * header, body, left and right layouts, icon, circle shadow, title, tab layout and divider. Both
 * inflate overloads create the tree and pass its root to bind. bind also accepts a root inflated
 * elsewhere. bind looks up each child by id in a fixed order and constructs an instance only when
 * all ten are present, so every public field is non-null. A missing child ends in an exception
 * naming its id.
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

public final class HeaderShadowTabBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a RelativeLayout so callers skip a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleShadowView shadowView;

  /**
   * Filled from the child whose id is tab_container; bind has no lookup by an id named after this
   * field.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FixCommonTabLayout tabLayout;

  @NonNull
  public final View divider;

  private HeaderShadowTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout bodyLayout, @NonNull ImageView icon,
      @NonNull CircleShadowView shadowView, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull TextView titleText,
      @NonNull FixCommonTabLayout tabLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.bodyLayout = bodyLayout;
    this.icon = icon;
    this.shadowView = shadowView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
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
  public static HeaderShadowTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller is responsible for
    // placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShadowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root that bind searches;
    // a given parent only contributes layout params.
    View root = inflater.inflate(2131493066, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShadowTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // All ten checks break to the shared error path below, so only the first absent view in this
    // order is reported.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.body_layout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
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

      // This lookup fills leftLayout, so a change to this id changes which view leftLayout refers
      // to.
      id = R.id.tab_container;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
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

      // Executes only after all ten lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new HeaderShadowTabBinding((RelativeLayout) rootView, headerLayout, frameContainer,
          bodyLayout, icon, shadowView, leftLayout, rightLayout, titleText, tabLayout, divider);
    }
    // id is the value from the failed step; if right_layout is missing, for example, its full
    // resource name appears after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
