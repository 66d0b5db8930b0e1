/*
 * Binds the image_text_list layout, a LinearLayout root with two images and three text labels, to
 * typed fields. inflate builds the tree and passes its root to bind. bind checks icon, thumbnail,
 * title, subtitle and detail in that order, and the first missing one aborts binding with an
 * exception naming its id. A returned binding therefore has all five views set.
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

/** Binding for `AppResources.Layout2.image_text_list`. */
public final class ImageTextListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView icon;

  /**
   * thumbnail is a second ImageView with its own id, list_thumbnail. It is distinct from icon
   * unless the layout gives both views the same id.
   */
  @NonNull public final ImageView thumbnail;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView detail;

  private ImageTextListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView detail) {
    this.rootView = rootView;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that inflate returns the LinearLayout root rather
    // than parent, which bind requires. With attachToParent true, the root is then added to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.image_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    // Lookups run in the order the constructor takes the views. A missing view stops the block at
    // its break, and id keeps that view's id for the message.
    missingId: {
      id = R.id.list_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.list_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // class surfaces as ClassCastException, not as a missing-view error.
      return new ImageTextListBinding((LinearLayout) rootView, icon, thumbnail, title, subtitle,
          detail);
    }
    // For example, if list_subtitle and list_detail are both missing, the subtitle check runs
    // first, so the exception names only list_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
