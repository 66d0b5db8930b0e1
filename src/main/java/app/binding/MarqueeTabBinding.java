/*
 * Binds a ConstraintLayout-rooted tab layout to thirteen typed views: four icons, a label, a
 * frame, a divider, a shadow, content and extra layouts, a badge icon, marquee text and the tab
 * layout. The inflate overloads create the tree and hand its root to bind, which can also take a
 * root the caller inflated. bind checks the ids in a fixed order and builds an instance only once
 * all thirteen are found, so every public field is non-null. If any is missing, bind throws naming
 * the first one. The field set repeats the four-icon layout binding's ten and adds three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FixCommonTabLayout;
import com.alpha.common.widget.ShadowView;
import com.alpha.origin.widget.MarqueeTextView;

public final class MarqueeTabBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, narrowing the View return type of
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconExtra;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Filled from the child with id shadow_divider.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the child with id marquee_shadow_view, which is distinct from the tab_shadow_view
   * id used by the four-icon binding.
   */
  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final FixCommonTabLayout tabLayout;

  private MarqueeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconCenter, @NonNull ImageView iconRight, @NonNull ImageView iconExtra,
      @NonNull TextView labelText, @NonNull FrameLayout frameContainer, @NonNull View divider,
      @NonNull ShadowView shadowView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout extraLayout, @NonNull ImageView badgeIcon,
      @NonNull MarqueeTextView marqueeText, @NonNull FixCommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.iconExtra = iconExtra;
    this.labelText = labelText;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.shadowView = shadowView;
    this.contentLayout = contentLayout;
    this.extraLayout = extraLayout;
    this.badgeIcon = badgeIcon;
    this.marqueeText = marqueeText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's own root; with attachment the
    // parent would be returned and bind would search the wrong tree.
    View root = inflater.inflate(2131493068, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, bypassing the constructor with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_center;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_extra;
      ImageView iconExtra = ViewBindings.findChildViewById(rootView, id);
      if (iconExtra == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id differs from the field name shadowView, so both sides must be kept paired when
      // either is renamed.
      id = R.id.marquee_shadow_view;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The three lookups from here to marquee_text cover the views this binding adds beyond the
      // four-icon set, so a layout without them fails at extra_layout first.
      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FixCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MarqueeTabBinding((ConstraintLayout) rootView, iconLeft, iconCenter, iconRight,
          iconExtra, labelText, frameContainer, divider, shadowView, contentLayout, extraLayout,
          badgeIcon, marqueeText, tabLayout);
    }
    // id still holds the failed lookup; a missing badge_icon, for example, is reported by its full
    // resource name after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
