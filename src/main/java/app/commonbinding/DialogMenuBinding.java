/*
 * Turns the dialog_menu layout into an object whose fields point at its child views, so callers
 * can use them without looking each one up. inflate builds the view tree from the layout and
 * passes its root to bind. bind finds each required child by id and hands them all to the private
 * constructor. If any child is missing, no binding is returned; bind throws with the missing
 * view's resource name instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the root and thirteen child views. All fields are final and set once in the constructor,
 * so a binding always reflects the tree it was built from.
 */
public final class DialogMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconItem1;

  @NonNull
  public final LinearLayout rowItem1;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final View viewItem1;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView weekdayText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private DialogMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconItem1,
      @NonNull LinearLayout rowItem1, @NonNull ViewPager pager, @NonNull TextView textItem1,
      @NonNull TextView textItem2, @NonNull TextView textItem3, @NonNull TextView textItem4,
      @NonNull View viewItem1, @NonNull TextView closeButton, @NonNull TextView dayText,
      @NonNull TextView weekdayText, @NonNull TextView dateText,
      @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.iconItem1 = iconItem1;
    this.rowItem1 = rowItem1;
    this.pager = pager;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
    this.viewItem1 = viewItem1;
    this.closeButton = closeButton;
    this.dayText = dayText;
    this.weekdayText = weekdayText;
    this.dateText = dateText;
    this.indicatorLayout = indicatorLayout;
  }

  /**
   * Returns the ConstraintLayout that bind received as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the new root is added to parent as its last child. Either way,
   * the result comes from bind.
   */
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout's own root and not
    // parent. That root must be passed to bind, and is added to parent separately below.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView. rootView must be a ConstraintLayout, or the cast
   * at construction throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // The lookups run one at a time, and id is updated before each one. For example, if
    // menuTextItem2 is missing, the first three lookups succeed, id then holds R.id.menuTextItem2
    // when the block is left, and the lookups after it never run.
    missingId: {
      id = R.id.menuIconItem1;
      ImageView iconItem1 = ViewBindings.findChildViewById(rootView, id);
      if (iconItem1 == null) {
        break missingId;
      }

      id = R.id.menuRowItem1;
      LinearLayout rowItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem1 == null) {
        break missingId;
      }

      id = R.id.menuTextItem1;
      TextView textItem1 = ViewBindings.findChildViewById(rootView, id);
      if (textItem1 == null) {
        break missingId;
      }

      id = R.id.menuTextItem2;
      TextView textItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textItem2 == null) {
        break missingId;
      }

      id = R.id.menuTextItem3;
      TextView textItem3 = ViewBindings.findChildViewById(rootView, id);
      if (textItem3 == null) {
        break missingId;
      }

      id = R.id.menuTextItem4;
      TextView textItem4 = ViewBindings.findChildViewById(rootView, id);
      if (textItem4 == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      View viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.weekday_text;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every field is set.
      return new DialogMenuBinding((ConstraintLayout) rootView, iconItem1, rowItem1, pager,
          textItem1, textItem2, textItem3, textItem4, viewItem1, closeButton, dayText, weekdayText,
          dateText, indicatorLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
