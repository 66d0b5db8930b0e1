/*
 * Holds typed references to the two TextViews of the two_text1 layout and to its LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind finds both texts by ID, throws a
 * NullPointerException naming the first one missing, and otherwise builds the binding around the
 * root.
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

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView twoTextOne;

  @NonNull
  public final TextView twoTextTwo;

  private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView twoTextOne,
      @NonNull TextView twoTextTwo) {
    this.rootView = rootView;
    this.twoTextOne = twoTextOne;
    this.twoTextTwo = twoTextTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by inflate itself, so bind gets the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.two_text1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that was not found, for the throw below.
    missingId: {
      id = R.id.twoTextOne;
      TextView twoTextOne = ViewBindings.findChildViewById(rootView, id);
      if (twoTextOne == null) {
        break missingId;
      }

      id = R.id.twoTextTwo;
      TextView twoTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (twoTextTwo == null) {
        break missingId;
      }

      return new TwoTextBinding((LinearLayout) rootView, twoTextOne, twoTextTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
