/*
 * Binds the rl_grid_card layout into typed fields: two cards, a ConstraintLayout, title, label,
 * value and footer text views, an image, a NestingGridView, and the root RelativeLayout, which is
 * also exposed as innerLayout. inflate builds the view tree and delegates to bind. bind finds each
 * child by id in a fixed order and fails on the first one absent, throwing a NullPointerException
 * that names it. Fields are set once in the private constructor, so a binding exists only when
 * every view was found.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

/**
 * ViewBinding for R.layout.rl_grid_card
 */
public final class GridCardBinding implements ViewBinding {
  /**
   * Same object as innerLayout, since bind casts the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NestingGridView gridView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  private GridCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView titleView, @NonNull NestingGridView gridView,
      @NonNull ImageView imageView, @NonNull RelativeLayout innerLayout,
      @NonNull TextView labelView, @NonNull TextView valueView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params.
    // Attaching happens below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rl_grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // Lookups run in the order listed, and id keeps the one being tried. If grid_card_first and
    // grid_card_second exist but grid_card_layout does not, the break happens at that step and the
    // message names grid_card_layout.
    missingId: {
      id = R.id.grid_card_first;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.grid_card_second;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.grid_card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.grid_card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.grid_card_grid;
      // The found view is assigned to NestingGridView through the generic return of
      // findChildViewById. A view with this id but of another type fails with ClassCastException
      // rather than yielding null.
      NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.grid_card_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // innerLayout is the root itself rather than a looked-up child, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = R.id.grid_card_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.grid_card_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.grid_card_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new GridCardBinding((RelativeLayout) rootView, firstCard, secondCard, cardLayout,
          titleView, gridView, imageView, innerLayout, labelView, valueView, footerView);
    }
    // Reached only through a break; the resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
