/*
 * Wraps the card_item3 layout so callers can reach its card, icon and title without doing their
 * own lookups. inflate builds the view tree and passes it to bind. bind finds each child by id in
 * a fixed order. It either returns a binding that holds all three views or throws, naming the
 * first id it could not find. getRoot then returns the root the views were found in.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private CardItemBinding3(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root must itself be a ConstraintLayout, or the cast on return throws ClassCastException,
   * and that happens only after all three lookups have succeeded.
   */
  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardItemCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardItemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cardItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardItemBinding3((ConstraintLayout) rootView, cardView, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. With attachToParent true, parent must be non-null because addView
    // is called on it before bind checks the ids.
    View root = inflater.inflate(R.layout.card_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
