/*
 * Binds the linear_label layout, whose LinearLayout root also serves as the container field, plus
 * one TextView looked up by ID. rootView and container hold the same object, so getRoot() and
 * container always return the same instance.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private LinearLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.linear_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // This is the only lookup that can fail. The container comes from the cast of the root
      // above, which throws ClassCastException for a root that is not a LinearLayout before any
      // lookup runs.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The same reference fills both the rootView and the container constructor slots.
      return new LinearLabelBinding(container, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
