/*
 * Binds a ConstraintLayout-rooted tab layout to ten typed fields: four icons, a label, a frame, a
 * divider, a shadow, a content layout and the tab layout. The inflate overloads create the tree
 * and hand its root to bind, which can also take a root the caller inflated. bind fills the fields
 * only after all ten id lookups succeed, so every public field is non-null. Otherwise it throws
 * with the name of the first missing id. The lookup order in bind decides which id is reported
 * when several are missing.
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

public final class FourIconTabBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, narrowing ViewBinding's View return
   * type.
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
   * Filled from the child whose id is shadow_divider, not an id named divider.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the child whose id is tab_shadow_view.
   */
  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FixCommonTabLayout tabLayout;

  private FourIconTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconCenter, @NonNull ImageView iconRight, @NonNull ImageView iconExtra,
      @NonNull TextView labelText, @NonNull FrameLayout frameContainer, @NonNull View divider,
      @NonNull ShadowView shadowView, @NonNull ConstraintLayout contentLayout,
      @NonNull FixCommonTabLayout tabLayout) {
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
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourIconTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourIconTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that inflate returns the layout root itself; passing true would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(2131493065, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourIconTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor with id set to the
    // view that was not found.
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

      // The field and id names differ here and in the next lookup, so renaming either side must
      // keep the pairing in step.
      id = R.id.shadow_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_shadow_view;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FixCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FourIconTabBinding((ConstraintLayout) rootView, iconLeft, iconCenter, iconRight,
          iconExtra, labelText, frameContainer, divider, shadowView, contentLayout, tabLayout);
    }
    // id still holds the failed lookup, so a missing label_text, for example, produces a message
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
