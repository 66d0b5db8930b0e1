/*
 * Binds the alpha_text layout, a LinearLayout root, to its single AlphaTextView so callers reach
 * that view without a lookup of their own. inflate creates the layout and hands the new root to
 * bind, which callers may also call directly on a root inflated elsewhere.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.AlphaTextView;

public final class AlphaTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView alphaText;

  private AlphaTextBinding(@NonNull LinearLayout rootView, @NonNull AlphaTextView alphaText) {
    this.rootView = rootView;
    this.alphaText = alphaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root. Attaching happens on the next lines, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.alpha_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphaTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.alpha_text;
      // The generic lookup casts on assignment, so a view of another class under alpha_text throws
      // ClassCastException here instead of taking the break.
      AlphaTextView alphaText = ViewBindings.findChildViewById(rootView, id);
      if (alphaText == null) {
        break missingId;
      }

      return new AlphaTextBinding((LinearLayout) rootView, alphaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
