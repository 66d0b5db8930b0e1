/*
 * Binds a FrameLayout root holding a ViewStub, exposed as stubView. inflate builds the tree and
 * delegates to bind. bind throws a NullPointerException naming the stub's ID if the stub cannot be
 * found.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Final and set only in bind, so it always refers to the stub object found at bind time.
   */
  @NonNull
  public final ViewStub stubView;

  private ViewStubBinding(@NonNull FrameLayout rootFrame, @NonNull ViewStub stubView) {
    this.rootFrame = rootFrame;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ViewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a failure here always names the stub's ID.
      id = R.id.stub_view;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout and throws a ClassCastException otherwise.
      return new ViewStubBinding((FrameLayout) rootView, stubView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
