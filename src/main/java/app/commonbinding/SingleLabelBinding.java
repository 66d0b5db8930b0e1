/*
 * Binds the single_label layout. The LinearLayout root is stored twice, as rootView and as
 * container, next to one TextView found by ID. inflate defers to bind, which can fail only on the
 * label lookup or on the root cast.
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

public final class SingleLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private SingleLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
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
  public static SingleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent used only for layout params. A requested attach
    // calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.single_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // If this lookup returns null, id keeps this ID, so the exception after the block always
      // names label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root reference fills both the rootView and the container slots, so both fields return
      // the same instance.
      return new SingleLabelBinding(container, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
