/*
 * Binds the frame_header layout, whose root is a ConstraintLayout, to a frame container, a header
 * layout and a tag view. inflate creates the tree and delegates to bind. bind checks three child
 * ids in order and throws NullPointerException with the first absent id's resource name. When all
 * three are found, it builds the holder with the root also exposed as contentLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View tag;

  /**
   * frameContainer comes before contentLayout here, unlike the field order, and bind's call must
   * match this parameter order.
   */
  private FrameHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout headerLayout, @NonNull View tag) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached below, when requested, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.frame_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which id was absent.
    int id;
    missingId: {
      id = R.id.frameHeaderContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Not a lookup: contentLayout is the root view itself. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.frameHeaderLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.frameHeaderTag;
      // Typed as plain View, so any widget with this id satisfies the check. Only its absence
      // leads to the exception.
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new FrameHeaderBinding((ConstraintLayout) rootView, frameContainer, contentLayout,
          headerLayout, tag);
    }
    // For example, a layout without frameHeaderLayout passes the first check and then breaks with
    // id set to R.id.frameHeaderLayout, whose resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
