/*
 * Binds the card item layout: the card root, an overlay view, a cover image, an info layout and a
 * title text, all exposed as typed final fields. inflate inflates the layout and hands the root to
 * bind. bind takes the card from the root by cast and finds the other four views by id in a fixed
 * order. The first missing view ends the search with a NullPointerException that carries its
 * resource name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DynamicImageView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View overlay;

  @NonNull
  public final DynamicImageView coverImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView titleText;

  private CardItemBinding(@NonNull CardView root, @NonNull CardView cardView,
      @NonNull View overlay, @NonNull DynamicImageView coverImage,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView titleText) {
    this.root = root;
    this.cardView = cardView;
    this.overlay = overlay;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. A true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root view itself, so it is taken by cast rather than by id lookup.
      // cardView and root therefore end up holding the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.cover_image;
      DynamicImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The id looked up here is card_title, although the field is titleText. An error message for
      // this view names card_title.
      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, cardView, overlay, coverImage, infoLayout,
          titleText);
    }
    // getResourceName yields the full package:type/entry form, so a missing overlay is reported
    // with a name ending in id/overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
