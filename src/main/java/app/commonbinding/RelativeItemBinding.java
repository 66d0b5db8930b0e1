/*
 * Holds typed references to the six child views of the relative_item layout and to its
 * RelativeLayout root. Only the three-argument inflate exists, so callers always state a parent
 * and whether to attach. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first absent one. When all are present, the private constructor
 * stores them and getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView relativeItemTitleText;

  @NonNull
  public final ImageView icon;

  /**
   * Found by ID like the other children, so it is a view below the root and a different object
   * from rootView.
   */
  @NonNull
  public final RelativeLayout relativeItemContainer;

  @NonNull
  public final TextView relativeItemLabelOne;

  @NonNull
  public final TextView relativeItemLabelTwo;

  @NonNull
  public final TextView labelThree;

  private RelativeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView relativeItemTitleText, @NonNull ImageView icon,
      @NonNull RelativeLayout relativeItemContainer, @NonNull TextView relativeItemLabelOne,
      @NonNull TextView relativeItemLabelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.relativeItemTitleText = relativeItemTitleText;
    this.icon = icon;
    this.relativeItemContainer = relativeItemContainer;
    this.relativeItemLabelOne = relativeItemLabelOne;
    this.relativeItemLabelTwo = relativeItemLabelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a parent gives the root the parent's layout parameters while
    // leaving it detached. addView below then attaches it only on request, and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.relative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    int id;
    // A break carries control past the return to the throw, with id still naming the view whose
    // lookup failed.
    missingId: {
      id = R.id.relativeItemTitleText;
      TextView relativeItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (relativeItemTitleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.relativeItemContainer;
      RelativeLayout relativeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeItemContainer == null) {
        break missingId;
      }

      id = R.id.relativeItemLabelOne;
      TextView relativeItemLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeItemLabelOne == null) {
        break missingId;
      }

      id = R.id.relativeItemLabelTwo;
      TextView relativeItemLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (relativeItemLabelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a RelativeLayout.
      return new RelativeItemBinding((RelativeLayout) rootView, relativeItemTitleText, icon,
          relativeItemContainer, relativeItemLabelOne, relativeItemLabelTwo, labelThree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
