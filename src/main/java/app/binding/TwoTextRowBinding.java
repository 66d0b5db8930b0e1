/*
 * Holds the two text views of the two_text_row layout and its LinearLayout root in one immutable
 * object. inflate creates the tree and passes its root to bind. bind finds both text views by id,
 * throws naming the first one missing, and uses the root itself as the container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TwoTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView secondText;

  private TwoTextRowBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
      @NonNull LinearLayout container, @NonNull TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.container = container;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false supplies layout parameters but still returns the row
    // root, which bind requires.
    View root = inflater.inflate(R.layout.two_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // row_first_text is checked before row_second_text, so when both are absent only the first is
    // named in the exception.
    missingId: {
      id = R.id.row_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The container is the root view itself, not a looked-up child, so this cast and the one
      // below refer to the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.row_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextRowBinding((LinearLayout) rootView, firstText, container, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
