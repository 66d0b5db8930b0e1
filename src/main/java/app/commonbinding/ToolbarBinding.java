/*
 * Wraps the toolbar layout: a RelativeLayout root with a back button, an inner container, left,
 * center and right layouts, and title and subtitle text views. Callers use a no-parent inflate, an
 * inflate into a given parent, or bind on a tree inflated elsewhere; each path ends in bind. bind
 * resolves seven ids in order and throws, naming the first missing id, if any is absent. A
 * returned binding therefore has every field non-null.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BackButton backButton;

  /**
   * Bound by id to view_toolbar_layout. It is held apart from root, which is the rootView argument
   * cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ToolbarBinding(@NonNull RelativeLayout root, @NonNull BackButton backButton,
      @NonNull RelativeLayout container, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout centerLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.backButton = backButton;
    this.container = container;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent and false, so the root has no container layout params and is not attached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only gives layout params and addView below does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that returned null; the message below is
    // built from it.
    int id;
    missingId: {
      id = R.id.back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.view_toolbar_layout;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.view_toolbar_left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.view_toolbar_center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.view_toolbar_right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The ids are spelled view_tooltbar_tv_title and view_tooltbar_tv_sub_title, so the layout
      // must use exactly these names for both lookups to succeed.
      id = R.id.view_tooltbar_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_tooltbar_tv_sub_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all seven lookups succeed, so a missing
      // child is reported before any ClassCastException.
      return new ToolbarBinding((RelativeLayout) rootView, backButton, container, leftLayout,
          centerLayout, rightLayout, titleText, subtitleText);
    }
    // getResourceName converts the failed id to its package:type/entry name; for an id with no
    // name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
