/*
 * Wraps the image_text_1 layout: a LinearLayout root holding an image and two text views. inflate
 * builds the tree and calls bind. bind resolves the three ids in order and throws, naming the
 * first missing one, if any lookup returns null. The root also serves as container.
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

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ImageTextBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView attaches the root
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.image_text_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Left holding the id that failed when a break exits the block, for use in the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // The cast above has already run, so a root that is not a LinearLayout fails with
      // ClassCastException before this lookup.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so getRoot() and container return the same
      // view.
      return new ImageTextBinding((LinearLayout) rootView, imageView, container, titleText,
          subtitleText);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
