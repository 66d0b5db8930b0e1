/*
 * Holds typed references to the views of the circle_shadow layout, so callers can reach the icon,
 * the root container and the shadow view without repeated lookups. inflate builds the view tree
 * and hands it to bind. bind resolves each child by id and throws as soon as one is absent. The
 * resulting object never changes, and getRoot returns the layout's top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.alpha.common.widget.CircleShadowView;

public final class CircleShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as root, because bind passes rootView for both rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleShadowView shadow;

  private CircleShadowBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull CircleShadowView shadow) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters
    // while the call still returns the layout root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.circle_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleShadowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being sought, so
    // the exception names that view. Lookups run icon first, then v_shadow, so if both are missing
    // only icon is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.v_shadow;
      CircleShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new CircleShadowBinding((ConstraintLayout) rootView, icon, container, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
