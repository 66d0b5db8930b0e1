/*
 * Wraps a view that is already a LinearLayout, exposing it both as the root and as container, with
 * no child lookups and no inflate method.
 */
package app.commonbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored in both fields
    // instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout is also exposed as the container.
    LinearLayout container = (LinearLayout) rootView;
    return new LinearRootBinding(container, container);
  }
}
