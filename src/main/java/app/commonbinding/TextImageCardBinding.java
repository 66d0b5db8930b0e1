/*
 * Binds the text_image_card layout, a ConstraintLayout root, to two TextViews and an ImageView for
 * callers that fill in a card. inflate creates the layout, attaches it when asked and calls bind.
 * bind finds card_text_1, card_text_2 and card_image in that order and throws, naming the first
 * one absent.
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

public final class TextImageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView image;

  private TextImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView image) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the card root itself, which bind needs.
    // parent, when non-null, only supplies layout params at this point, and attaching waits for
    // the addView below.
    View root = inflater.inflate(R.layout.text_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.card_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ConstraintLayout then
      // fails this cast with ClassCastException.
      return new TextImageCardBinding((ConstraintLayout) rootView, text1, text2, image);
    }
    // getResourceName gives a package:type/entry string, so a missing card image reports a name
    // ending in id/card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
