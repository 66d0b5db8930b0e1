/*
 * Holds typed references to the views of the insets_progress_list layout, whose root is a
 * DispatchInsetsFrameLayout. Its children are two CardViews, two LinearLayouts, a RelativeLayout,
 * a MaterialProgressBar, a RecyclerView, six labels and two TextViews held under button names.
 * inflate builds the tree and hands it to bind. bind resolves all fifteen children by id in a
 * fixed order and constructs the binding only if none is missing, so a built instance has no null
 * fields.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DispatchInsetsFrameLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class InsetsProgressListBinding implements ViewBinding {
  /**
   * Typed as DispatchInsetsFrameLayout, so getRoot returns that type, and bind fails with a
   * ClassCastException if the layout's root is anything else.
   */
  @NonNull
  private final DispatchInsetsFrameLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  /**
   * layoutOne and layoutTwo come from listLayoutOne and listLayoutTwo, recyclerView from
   * listRecyclerView, and labelOne to labelSix from listLabelOne to listLabelSix. cardOne,
   * cardTwo, relativeLayout and progressBar share their ids' names.
   */
  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * Declared as TextView, the type bind looks up under the snake_case id button_reset;
   * buttonConfirm likewise comes from button_confirm.
   */
  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonConfirm;

  private InsetsProgressListBinding(@NonNull DispatchInsetsFrameLayout rootView,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull RelativeLayout relativeLayout,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView buttonReset, @NonNull TextView buttonConfirm) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.buttonReset = buttonReset;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public DispatchInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so the parent, which may be null when attachToParent is
   * false, only supplies layout parameters. addView attaches the view when asked.
   */
  @NonNull
  public static InsetsProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insets_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetsProgressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for reporting. cardOne is checked first and button_confirm last, and the block
    // is left at the first missing view. A layout lacking both progressBar and button_reset
    // therefore reports only progressBar.
    missingId: {
      id = R.id.cardOne;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.listLayoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.listLayoutTwo;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.listLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.listLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.listLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.listLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.listLabelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Built only after all fifteen lookups returned non-null views.
      return new InsetsProgressListBinding((DispatchInsetsFrameLayout) rootView, cardOne, cardTwo,
          layoutOne, layoutTwo, relativeLayout, progressBar, recyclerView, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, buttonReset, buttonConfirm);
    }
    // getResourceName turns the recorded int into a readable name, such as one ending in
    // id/button_confirm. An id unknown to the resources would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
