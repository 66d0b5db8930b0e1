/*
 * Binds the frame_text_image layout, a FrameLayout root holding one TextView and one ImageView, so
 * callers get both as final fields. inflate creates the view and passes it to bind, which looks up
 * the two children by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ImageView sidePanel;

  private FrameTextImageBinding(@NonNull FrameLayout rootView, @NonNull TextView pageNumber,
      @NonNull ImageView sidePanel) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.sidePanel = sidePanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here, so callers must pass parent and
    // attachToParent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.frame_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameTextPageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.frameTextSidePanel;
      ImageView sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a FrameLayout.
      return new FrameTextImageBinding((FrameLayout) rootView, pageNumber, sidePanel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
