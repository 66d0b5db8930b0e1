/*
 * Binds a card-style item: a LinearLayout root holding a CardView, an image and two text views.
 * bind resolves the four children in the order card, image, title, subtitle and packages them with
 * the root. Only the three-argument inflate exists, so callers always choose a parent and whether
 * to attach.
 */
package app.binding;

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

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private CardItemBinding2(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296780;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131297475;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131299509;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title and subtitle use adjacent IDs, 2131299509 and 2131299510. Both are TextView, so
      // swapping the IDs here would bind each field to the other's view without any error.
      id = 2131299510;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new CardItemBinding2((LinearLayout) rootView, card, image, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card's root itself; it is
    // attached by hand only when asked.
    View root = inflater.inflate(2131493050, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
