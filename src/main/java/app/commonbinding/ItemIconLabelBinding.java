/*
 * Binds the item_icon_label layout, a LinearLayout holding an icon ImageView and a label TextView,
 * to typed fields. inflate creates the views and passes them to bind. bind checks the icon id
 * first and then the label id. It throws NullPointerException with the resource name of the first
 * id it cannot find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  private ItemIconLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so the
    // method returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_icon_label, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemIconLabelIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemIconLabelText;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ItemIconLabelBinding((LinearLayout) rootView, iconView, labelView);
    }
    // id still holds whichever lookup broke out; if the icon is absent, the label is never
    // searched, and the icon's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
