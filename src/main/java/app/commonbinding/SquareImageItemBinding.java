/*
 * Holds typed references to the square_image_item layout, whose ConstraintLayout root contains a
 * SquareImageView, an ImageView and a TextView. inflate passes the new tree to bind, which
 * resolves the three children by id and builds the binding only when all are found.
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

import com.alpha.common.widget.SquareImageView;

public final class SquareImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView squareImage;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as the private rootView, because bind sets both from the one root view; this
   * field exposes the root under a public name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textView;

  private SquareImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView squareImage, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.squareImage = squareImage;
    this.imageView = imageView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.square_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.squareImage;
      SquareImageView squareImage = ViewBindings.findChildViewById(rootView, id);
      if (squareImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so no id is recorded and this step cannot break
      // out of the block. A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The field textView is bound from the id squareTextView.
      id = R.id.squareTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SquareImageItemBinding((ConstraintLayout) rootView, squareImage, imageView, layout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
