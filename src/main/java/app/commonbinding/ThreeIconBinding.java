/*
 * Binds the three_icon layout, whose root is a RelativeLayout, to three images, a LinearLayout, a
 * ConstraintLayout and three text labels. inflate creates the tree and passes it to bind. bind
 * looks up all eight children by id in a fixed order. It throws NullPointerException with the
 * resource name of the first id it cannot find, otherwise building the holder. Unlike the
 * root-aliasing fields in the other holders, every field except rootView here is a distinct child
 * found by id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child looked up by threeIconConstraintLayout, not the root: the root is a RelativeLayout, so
   * this field cannot alias it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  /**
   * Parameters follow the lookup order in bind rather than the field order. Three ImageView and
   * three TextView parameters mean a swapped argument still compiles but binds the wrong view.
   */
  private ThreeIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView tag, @NonNull TextView tag2, @NonNull TextView tag3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.linearLayout = linearLayout;
    this.tag = tag;
    this.tag2 = tag2;
    this.tag3 = tag3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The view is attached in the next step when
    // requested.
    View root = inflater.inflate(R.layout.three_icon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeIconBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for the error message.
    int id;
    missingId: {
      id = R.id.threeIconImageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.threeIconImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.threeIconImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.threeIconLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This lookup casts to ConstraintLayout, so a different widget type under this id throws
      // ClassCastException instead of reaching the failure path.
      id = R.id.threeIconConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.threeIconTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.threeIconTag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.threeIconTag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. Because it comes after every lookup, an absent
      // child is reported before a wrong root type.
      return new ThreeIconBinding((RelativeLayout) rootView, imageOne, imageTwo, imageThree,
          linearLayout, constraintLayout, tag, tag2, tag3);
    }
    // For example, a layout lacking threeIconImageTwo passes the first check and then breaks with
    // that id, so the message names imageTwo's resource and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
