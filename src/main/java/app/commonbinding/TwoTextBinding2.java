/*
 * Holds typed references to the two_text layout: a LinearLayout root and two TextViews. inflate
 * hands the new tree to bind, which finds both texts by id and, if either is missing, throws an
 * exception that names the id.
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

public final class TwoTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOne;

  /**
   * The same object as rootView, set from the one cast in bind; it gives public access to the
   * root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textTwo;

  private TwoTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView textOne,
      @NonNull LinearLayout layout, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.layout = layout;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // textOne comes from pairTextOne and textTwo from pairTextTwo.
      id = R.id.pairTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is unchanged and this step cannot break out of the
      // block.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.pairTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new TwoTextBinding2((LinearLayout) rootView, textOne, layout, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
