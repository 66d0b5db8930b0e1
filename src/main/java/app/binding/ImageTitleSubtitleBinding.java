/*
 * Binds a ConstraintLayout-rooted row showing an image, a title, a subtitle and a divider. bind
 * resolves the four children in that order and throws if any is missing, naming the first such ID;
 * inflate creates the layout and routes its root through bind. The divider is typed only as View,
 * so any kind of view with that ID passes the lookup.
 */
package app.binding;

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

public final class ImageTitleSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  private ImageTitleSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297468;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // These four numeric IDs also appear in RecyclerHeaderBinding, which adds a list lookup
      // between image and title; both classes resolve the shared views the same way.
      id = 2131299487;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299488;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131300231;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ImageTitleSubtitleBinding((ConstraintLayout) rootView, image, title, subtitle,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not parent, because attachToRoot is false here.
    View root = inflater.inflate(2131493473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
