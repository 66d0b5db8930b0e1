/*
 * Wraps an inflated card layout and hands out typed references to its action button, icon image
 * and title text. Callers either call inflate, which inflates the layout and then delegates to
 * bind, or call bind directly on a view tree built elsewhere. bind looks up every child by ID and
 * builds the object only once all of them are found. The root must itself be a CardView, because
 * bind casts it.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private CardItemBinding2(@NonNull CardView rootCard, @NonNull Button actionButton,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the view layout parameters for it.
    // Attaching is done separately below, so inflation itself never adds the view.
    View root = inflater.inflate(R.layout.card_item2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so that after a break it names the first view that
    // was missing.
    int id;
    missingId: {
      id = R.id.card_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardItemBinding2((CardView) rootView, actionButton, iconImage, titleText);
    }
    // Example: if the button and icon are found but the title is not, id still equals
    // R.id.card_title_text. The message then ends with that resource's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
