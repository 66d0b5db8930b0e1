/*
 * Binds the frame_image_text layout, a FrameLayout root holding an image and a caption, to two
 * typed fields. inflate creates the tree and passes its root to bind. bind fetches the image and
 * then the caption by id, returning a binding only when both exist and otherwise throwing with the
 * name of the id it lacked.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for `AppResources.Layout2.frame_image_text`. */
public final class FrameImageTextBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView caption;

  private FrameImageTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the FrameLayout root instead of parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.frame_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageTextBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.frame_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root class fails here, after
      // both children have already been found.
      return new FrameImageTextBinding((FrameLayout) rootView, image, caption);
    }
    // If only frame_caption is absent, the image lookup succeeds and id is left at
    // R.id.frame_caption, so the caption's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
