/*
 * Holds typed references to the switch_form layout: a LinearLayout root with a SwitchButton, two
 * EditTexts, an ImageView, a RecyclerView and seven TextViews. inflate builds the tree, attaches
 * it to the parent on request and hands it to bind. bind looks each child up by id in field order
 * and constructs the binding only after all twelve are found, so no public field of a built
 * instance is null.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

public final class SwitchFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id switchForm, not switchButton, so renaming either side means updating the
   * lookup in bind.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editTwo;

  /**
   * labelOne to labelSeven come from formLabelOne to formLabelSeven, imageView from formImageView
   * and recyclerView from formRecyclerView. editOne and editTwo keep their ids' names.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  /**
   * Private, because bind is the only caller and passes views already checked for null, in the
   * same order as the fields.
   */
  private SwitchFormBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton switchButton,
      @NonNull EditText editOne, @NonNull EditText editTwo, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull ImageView imageView, @NonNull TextView labelThree,
      @NonNull RecyclerView recyclerView, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.editOne = editOne;
    this.editTwo = editTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.imageView = imageView;
    this.labelThree = labelThree;
    this.recyclerView = recyclerView;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters. A true
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.switch_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are twelve lookups, and each stores its id first. The first null exits the block. If
    // formLabelTwo is missing, the checks from formImageView onward never run and id names
    // formLabelTwo.
    missingId: {
      id = R.id.switchForm;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.editOne;
      EditText editOne = ViewBindings.findChildViewById(rootView, id);
      if (editOne == null) {
        break missingId;
      }

      id = R.id.editTwo;
      EditText editTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTwo == null) {
        break missingId;
      }

      id = R.id.formLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.formLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.formImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.formLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.formRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.formLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.formLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.formLabelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.formLabelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      return new SwitchFormBinding((LinearLayout) rootView, switchButton, editOne, editTwo, labelOne,
          labelTwo, imageView, labelThree, recyclerView, labelFour, labelFive, labelSix, labelSeven
          );
    }
    // Converts the recorded id into its resource name, for example one ending in id/formLabelTwo,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
