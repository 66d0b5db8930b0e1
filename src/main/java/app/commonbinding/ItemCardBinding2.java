/*
 * Wraps the item_card layout in a holder exposing its image, recycler, title text, detail text and
 * divider as typed fields. inflate inflates that layout, optionally adds it to the given parent,
 * then delegates to bind. bind checks each child in field order and throws a NullPointerException
 * naming the first id it cannot find. The root must be a ConstraintLayout, and getRoot returns it
 * with that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View divider;

  private ItemCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView recycler, @NonNull TextView titleText, @NonNull TextView detailText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.recycler = recycler;
    this.titleText = titleText;
    this.detailText = detailText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card's own root, which bind needs; the manual
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // On any failed lookup, control leaves this labeled block with id still set to the missing
    // child's id. For example, a layout holding an image but no recycler stops at
    // R.id.itemCardRecycler, and the three later ids are never checked.
    missingId: {
      id = R.id.itemCardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemCardRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.itemCardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemCardDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.itemCardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ItemCardBinding2((ConstraintLayout) rootView, image, recycler, titleText,
          detailText, divider);
    }
    // Only the first missing id reaches this message, because the block is left as soon as one
    // lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
