/*
 * Binds a layout with a ConstraintLayout root to a BackButton and a FrameLayout. Both inflate
 * overloads go through bind, which finds the BackButton first and then the FrameLayout,
 * constructing the binding only if both exist. A missing child ends the search with a
 * NullPointerException naming that child's resource. The one-argument inflate leaves the root
 * detached for the caller to place.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class ToolbarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so instances exist only after bind has null-checked both children.
   */
  private ToolbarFrameBinding(@NonNull ConstraintLayout root, @NonNull BackButton backButton,
      @NonNull FrameLayout contentFrame) {
    this.root = root;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to derive layout parameters from for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment happens below only on request and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFrameBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // If both children are missing, only R.id.R2 is reported, because the search stops at the
      // first null.
      id = R.id.R2;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.n7;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ToolbarFrameBinding((ConstraintLayout) rootView, backButton, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
