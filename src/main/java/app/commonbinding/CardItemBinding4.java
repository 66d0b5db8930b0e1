/*
 * Ties the views of the card_item4 layout to typed fields. inflate builds the layout and passes
 * its root to bind. bind finds six child views by id and wraps them, with the root, in an object
 * whose fields cannot be reassigned. If any of the six is absent, bind throws, so no partly filled
 * object is ever created.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CardItemBinding4(@NonNull LinearLayout root, @NonNull CardView card,
      @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull ImageView arrow,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.card = card;
    this.avatar = avatar;
    this.badge = badge;
    this.arrow = arrow;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // Set before each lookup. When a break happens it still holds the id that failed, and the
    // error message after the block needs that id.
    int id;
    missingId: {
      id = R.id.card_item_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_item_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_item_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card_item_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_item_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast here, so a top view that is
      // not a LinearLayout fails with ClassCastException instead.
      return new CardItemBinding4((LinearLayout) rootView, card, avatar, badge, arrow, title,
          subtitle);
    }
    // Example: if card and avatar are found but badge is not, id is left at R.id.card_item_badge
    // and the message ends with that id's full package:id/card_item_badge name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater uses the parent's layout parameters
    // without attaching the view. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
