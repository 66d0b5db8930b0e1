/*
 * Binds the views of a form layout with a LinearLayout root: a back button, three cards, one text
 * input and three labels. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument form inflates the layout and passes its root to bind. bind looks up all eight
 * children by id in declaration order and either builds the binding or throws a
 * NullPointerException naming the first missing id, so a returned binding has no null field.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class EditCardFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final BackButton backButton;

  @NonNull public final CardView topCard;

  @NonNull public final CardView middleCard;

  @NonNull public final CardView bottomCard;

  @NonNull public final EditText inputField;

  @NonNull public final TextView firstLabel;

  @NonNull public final TextView secondLabel;

  @NonNull public final TextView thirdLabel;

  private EditCardFormBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull CardView topCard, @NonNull CardView middleCard, @NonNull CardView bottomCard,
      @NonNull EditText inputField, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topCard = topCard;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.inputField = inputField;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the three-argument method from calling addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout root instead of the parent. When attaching
    // is wanted, addView does it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCardFormBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.U2;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.c6;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.d6;
      CardView middleCard = ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.e6;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.u9;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.AG;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.BG;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.CG;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new EditCardFormBinding((LinearLayout) rootView, backButton, topCard, middleCard,
          bottomCard, inputField, firstLabel, secondLabel, thirdLabel);
    }
    // Example: if the back button and top card exist but the middle card does not, id is R.id.d6
    // here and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
