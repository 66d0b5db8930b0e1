/*
 * Holds typed references to the image_text_item layout: a LinearLayout root with two ImageViews
 * and two TextViews. inflate creates the view tree, adds it to the given parent if asked, and
 * passes it to bind. bind finds each child by id and builds the binding only once all four are
 * present.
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

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageTwo;

  private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull ImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only overload here. The inflater itself never attaches, and passing true for
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order imageOne, textOne, textTwo, imageTwo. The first null leaves id set
    // to that view's id, so if textTwo and imageTwo are both missing, only textTwo is named in the
    // exception.
    missingId: {
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      return new ImageTextItemBinding((LinearLayout) rootView, imageOne, textOne, textTwo, imageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
