/*
 * Wraps the constraint_text_image layout so callers reach its title text and icon through typed
 * fields instead of id lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up the two children by id in order and either returns a filled binding or throws, naming
 * the first id it could not find. The root ConstraintLayout is stored twice: as rootView for
 * getRoot and as the public contentLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for `AppResources.Layout2.constraint_text_image`. */
public final class ConstraintTextImageBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final TextView titleText;

  @NonNull public final ImageView iconView;

  private ConstraintTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the layout root; with
    // attach set, inflate would return parent instead. parent can still supply layout params.
    // attachToParent true needs a non-null parent, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.constraint_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextImageBinding bind(@NonNull View rootView) {
    // The root view is itself the content layout, so a root of any other class fails this cast
    // with ClassCastException before any child lookup runs.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraint_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.constraint_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new ConstraintTextImageBinding((ConstraintLayout) rootView, contentLayout, titleText,
          iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
