/*
 * Wraps a view tree inflated from the details_1 layout. The root is a ConstraintLayout, and 27
 * required descendants are held in final fields: a back button, an action button, header and
 * footer layouts, four images, three rows, six cells, a content layout, eight labels and a
 * divider. Either inflate overload builds the tree and calls bind, or a caller passes an existing
 * tree straight to bind. bind checks the ids one by one in a fixed order and, if any is absent,
 * throws with the resource name of the first absent one. So a returned binding never has a null
 * field, and the class keeps no other state.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the rootView passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  /**
   * Bound to R.id.relativeLayout1; rowTwo and rowThree follow, but rowThree is bound to
   * relativeLayout4.
   */
  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout cellOne;

  @NonNull
  public final RelativeLayout cellTwo;

  @NonNull
  public final RelativeLayout cellThree;

  @NonNull
  public final RelativeLayout cellFour;

  @NonNull
  public final RelativeLayout cellFive;

  @NonNull
  public final RelativeLayout cellSix;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  /**
   * Declared as plain View, so any view class found under detail_divider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Private; only bind calls it, and only after all 27 lookups have returned non-null, so the
   * stored references are never null.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout root, @NonNull BackButton backButton,
      @NonNull Button actionButton, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
      @NonNull RelativeLayout rowThree, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout cellOne, @NonNull RelativeLayout cellTwo,
      @NonNull RelativeLayout cellThree, @NonNull RelativeLayout cellFour,
      @NonNull RelativeLayout cellFive, @NonNull RelativeLayout cellSix,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull View divider) {
    this.root = root;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.footerLayout = footerLayout;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellFive = cellFive;
    this.cellSix = cellSix;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself. With attachToParent false the
   * addView branch is skipped, so the null parent never reaches it.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here;
    // addView below does the attaching. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.details_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in declaration order. The first one missing ends the search, so a
   * layout lacking both detail_cell_two and detail_label_one reports only detail_cell_two.
   * Reordering the blocks changes which id is reported, not whether bind fails.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each block overwrites this id before its lookup, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.detail_back_button;
      // findChildViewById looks up the id in rootView's tree; a null result sends control past the
      // return to the throw below.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Bound to the generic id button rather than a detail_-prefixed id, so the layout must
      // declare a view with exactly that id.
      id = R.id.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The four image lookups use imageView1 to imageView4 in order; each must exist, and each is
      // stored in the field of matching number.
      id = R.id.imageView1;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // rowThree is bound to relativeLayout4; there is no lookup of relativeLayout3 in this
      // method.
      id = R.id.relativeLayout4;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.detail_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.detail_cell_one;
      RelativeLayout cellOne = ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = R.id.detail_cell_two;
      RelativeLayout cellTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      id = R.id.detail_cell_three;
      RelativeLayout cellThree = ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = R.id.detail_cell_four;
      RelativeLayout cellFour = ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = R.id.detail_cell_five;
      RelativeLayout cellFive = ViewBindings.findChildViewById(rootView, id);
      if (cellFive == null) {
        break missingId;
      }

      id = R.id.detail_cell_six;
      RelativeLayout cellSix = ViewBindings.findChildViewById(rootView, id);
      if (cellSix == null) {
        break missingId;
      }

      // Looked up by id like the other views, so it is separate from root even though both are
      // ConstraintLayouts.
      id = R.id.detail_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.detail_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.detail_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.detail_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.detail_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.detail_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.detail_label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.detail_label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      // The type argument here is View, so no subclass is required; the null check still applies
      // as for every other view.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all lookups succeed, so a missing
      // child is reported before a wrong root type could raise ClassCastException.
      return new DetailScreenBinding((ConstraintLayout) rootView, backButton, actionButton,
          headerLayout, imageOne, imageTwo, imageThree, imageFour, rowOne, rowTwo, rowThree,
          footerLayout, cellOne, cellTwo, cellThree, cellFour, cellFive, cellSix, contentLayout,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight,
          divider);
    }
    // Reached only through a break. getResourceName converts the stored id to its
    // package:type/entry name; for an id with no name it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind with no binding created, so no partly filled object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
