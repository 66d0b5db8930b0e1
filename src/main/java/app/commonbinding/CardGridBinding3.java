/*
 * Gives typed, non-null access to the views of the card_grid3 layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands it to bind. bind looks up eleven child views by resource
 * id in a fixed order and passes them to the private constructor. Because bind is the only caller
 * of that constructor, an instance exists only when every lookup succeeded. Otherwise bind throws,
 * naming the first id that was not found.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout AppResources.Layout2.cardGrid
*/
public final class CardGridBinding3 implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot so callers attach
   * or return the layout as a whole.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  /**
   * Reachable only from bind, after each argument has been checked for null, so the fields stay
   * non-null for the life of the binding.
   */
  private CardGridBinding3(@NonNull FrameLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull ImageView image, @NonNull TextView caption,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel, @NonNull FrameLayout frame,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.image = image;
    this.caption = caption;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.frame = frame;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, while a non-null parent still supplies its layout params. Adding the root by hand
    // afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.card_grid3, parent, false);
    // A true flag with a null parent calls addView on null and fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that was inflated from this layout or one with the same ids and root type.
   */
  @NonNull
  public static CardGridBinding3 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the shared error path
    // below. Reaching the return means all eleven views were found.
    missingId: {
      id = R.id.firstCard;
      // findChildViewById casts its result to the assigned type. A view that has this id but a
      // different widget class therefore throws ClassCastException here rather than taking the
      // missing-id path.
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new CardGridBinding3((FrameLayout) rootView, firstCard, secondCard, image, caption,
          leftPanel, rightPanel, frame, label1, label2, label3, label4);
    }
    // For example, if every view through caption is found but leftPanel is not, id is
    // R.id.leftPanel and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
