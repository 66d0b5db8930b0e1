/*
 * Binds the image toolbar layout to typed fields: a back button, a start icon, an end icon and a
 * divider. The inflate overloads create the layout and hand its root to bind. bind looks up each
 * child by id in order and throws on the first one it cannot find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * View binding for {@code R.layout.image_toolbar} layout resource.
 */
public final class ImageToolbarBinding implements ViewBinding {
  /**
   * The inflated view itself rather than a looked-up child. It is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final View divider;

  private ImageToolbarBinding(@NonNull ConstraintLayout root, @NonNull BackButton backButton,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull View divider) {
    this.root = root;
    this.backButton = backButton;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root, not the parent. Attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.image_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break leaves id set to the first missing view's id, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.toolbar_back;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ImageToolbarBinding((ConstraintLayout) rootView, backButton, startIcon, endIcon,
          divider);
    }
    // Gives the message a readable package:id/name form instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
