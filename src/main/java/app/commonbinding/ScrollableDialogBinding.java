/*
 * Binds a dialog layout whose root is a MaxHeightFrameLayout, exposing a divider, three image
 * views, a content LinearLayout, a footer RelativeLayout and a ScrollView. bind looks up these
 * seven children one after another, stopping at the first that is absent and throwing a
 * NullPointerException with its resource name. inflate inflates the layout against the optional
 * parent and then hands the result to bind, so both paths share the same checks.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.MaxHeightFrameLayout;

public final class ScrollableDialogBinding implements ViewBinding {
  @NonNull
  private final MaxHeightFrameLayout rootFrame;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ScrollView scrollContent;

  private ScrollableDialogBinding(@NonNull MaxHeightFrameLayout rootFrame, @NonNull View divider,
      @NonNull ImageView imageTop, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull ScrollView scrollContent) {
    this.rootFrame = rootFrame;
    this.divider = divider;
    this.imageTop = imageTop;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public MaxHeightFrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ScrollableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the binding's root is the
    // inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.scrollable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: the divider is
      // checked first and the scroll content last.
      id = R.id.dialog_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dialog_image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dialog_image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.dialog_image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The content layout and the scroll view are found separately by ID, and bind does not check
      // whether one contains the other.
      id = R.id.dialog_scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups, so a missing child is reported ahead
      // of a wrong root type.
      return new ScrollableDialogBinding((MaxHeightFrameLayout) rootView, divider, imageTop, contentLayout,
          footerLayout, imageLeft, imageRight, scrollContent);
    }
    // For example, a layout lacking only the right image leaves id at R.id.dialog_image_right, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
