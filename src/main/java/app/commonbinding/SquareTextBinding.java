/*
 * Wraps a layout whose root is itself a SquareTextView. bind therefore performs no child lookups,
 * and getRoot and textView return the same view object.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alpha.common.widget.SquareTextView;

public final class SquareTextBinding implements ViewBinding {
  @NonNull
  private final SquareTextView root;

  @NonNull
  public final SquareTextView textView;

  private SquareTextBinding(@NonNull SquareTextView root, @NonNull SquareTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareTextView getRoot() {
    return root;
  }

  @NonNull
  public static SquareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareTextBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields. The explicit throw keeps them non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a SquareTextView.
    SquareTextView textView = (SquareTextView) rootView;
    return new SquareTextBinding((SquareTextView) rootView, textView);
  }
}
