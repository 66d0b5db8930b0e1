/*
 * Binds the label_row layout, whose LinearLayout root holds one TextView with id tv. inflate
 * builds the root and hands it to bind, which returns the binding or throws naming the missing id.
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

public final class LabelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelRootView;

  @NonNull
  public final TextView tv;

  private LabelRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout labelRootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.labelRootView = labelRootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelRowBinding bind(@NonNull View rootView) {
    // The root is exposed both through getRoot and through labelRootView. This cast runs before
    // any lookup, so a root that is not a LinearLayout throws ClassCastException even when tv is
    // present.
    LinearLayout labelRootView = (LinearLayout) rootView;

    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LabelRowBinding((LinearLayout) rootView, labelRootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. With attachToParent true and a null
    // parent, the addView call below throws.
    View root = inflater.inflate(R.layout.label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
