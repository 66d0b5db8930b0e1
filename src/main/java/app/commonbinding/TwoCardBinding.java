/*
 * Binds the two_card layout: a LinearLayout root holding a left card, a right card and a label.
 * inflate produces the view tree and delegates to bind. bind resolves the three children by id in
 * order and either constructs the holder or throws a NullPointerException naming the first missing
 * id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final TextView label;

  private TwoCardBinding(@NonNull LinearLayout rootView, @NonNull CardView leftCard,
      @NonNull CardView rightCard, @NonNull TextView label) {
    this.rootView = rootView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent; attaching, when requested, is done
    // by the addView below.
    View root = inflater.inflate(R.layout.two_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoCardBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Each null lookup exits this block before the return, with id left on the child that failed.
    // For example, a missing right card is reported as twoCardRightCard, and the label is never
    // looked up.
    missingId: {
      id = R.id.twoCardLeftCard;
      CardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.twoCardRightCard;
      CardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.twoCardLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TwoCardBinding((LinearLayout) rootView, leftCard, rightCard, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
