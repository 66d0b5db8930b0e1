/*
 * Binds the linear_image_text layout, a LinearLayout root with an image above or beside a caption,
 * to two typed fields. inflate creates the tree and hands its root to bind. bind finds the image
 * and then the caption by id, returning the binding when both are present and otherwise throwing
 * with the missing id's name.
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

/** Binding for `AppResources.Layout2.linear_image_text`. */
public final class LinearImageTextBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView caption;

  private LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the result is the layout root, not parent. attachToParent
    // true then adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.linear_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearImageTextBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linear_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and it runs only after both
      // children were found.
      return new LinearImageTextBinding((LinearLayout) rootView, image, caption);
    }
    // id still holds the failed lookup's id: linear_image when the image is missing, or
    // linear_caption when only the caption is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
