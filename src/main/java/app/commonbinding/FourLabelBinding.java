/*
 * Binds the four_label layout, whose LinearLayout root holds four TextViews found by id. inflate
 * creates the tree and passes it to bind, which checks the ids in order and throws with the first
 * missing id's resource name. The root serves both as the private value returned by getRoot and as
 * the public bodyLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The same object as rootLayout: bind assigns it from the cast root instead of a lookup, so it
   * has no id check and can never be reported missing.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  private FourLabelBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour) {
    this.rootLayout = rootLayout;
    this.bodyLayout = bodyLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FourLabelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException at once, before any missing label could be reported.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.labelRowOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelRowTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelRowThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelRowFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      return new FourLabelBinding((LinearLayout) rootView, bodyLayout, labelOne, labelTwo,
          labelThree, labelFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is passed to the inflater only for layout params. When attachToParent is true, parent
   * must be non-null, and addView attaches the view before bind checks the four labels.
   */
  @NonNull
  public static FourLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.four_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
