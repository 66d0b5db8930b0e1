/*
 * Binds the text overlay layout: a RelativeLayout root holding a single StrokeSquareTextView.
 * inflate creates the layout and calls bind, which finds that one child or throws naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.StrokeSquareTextView;

/**
 * View binding for {@code R.layout.text_overlay} layout resource.
 */
public final class TextOverlayBinding implements ViewBinding {
  /**
   * The inflated view itself, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final StrokeSquareTextView text;

  private TextOverlayBinding(@NonNull RelativeLayout root,
      @NonNull StrokeSquareTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the returned view. A parent, if given, supplies its layout params.
    View root = inflater.inflate(R.layout.text_overlay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOverlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With a single lookup, overlay_text is the only id this block can report.
    missingId: {
      id = R.id.overlay_text;
      StrokeSquareTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new TextOverlayBinding((RelativeLayout) rootView, text);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
