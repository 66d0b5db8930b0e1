/*
 * Binds the list screen layout under a LinearLayout root. It exposes a back button, a nested
 * toolbar binding, two images, a footer, a RecyclerView, a sort spinner, a swipe refresh layout
 * and two labels. inflate inflates the layout and calls bind. bind finds each child by id in
 * order, and for the toolbar it passes the found view to IconGridBinding.bind so the screen holds
 * a nested binding rather than a plain view. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final IconGridBinding toolbar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final FriendlySwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final TextView errorLabel;

  private ListScreenBinding(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull IconGridBinding toolbar, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull LinearLayout footer, @NonNull RecyclerView listView, @NonNull Spinner sortSpinner,
      @NonNull FriendlySwipeRefreshLayout swipeLayout, @NonNull TextView emptyLabel,
      @NonNull TextView errorLabel) {
    this.root = root;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.footer = footer;
    this.listView = listView;
    this.sortSpinner = sortSpinner;
    this.swipeLayout = swipeLayout;
    this.emptyLabel = emptyLabel;
    this.errorLabel = errorLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment. The root gets no layout params from a parent, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment follows the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View so its absence can be reported by id, like any
      // other child, before it is wrapped.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind looks up the toolbar's own children. Any exception it throws passes
      // straight out of this method rather than through the missingId path, so its message names
      // the toolbar's inner id, not toolbar.
      IconGridBinding binding_toolbar = IconGridBinding.bind(toolbar);

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // The swipe layout is found by id as a child here. The root is cast separately to
      // LinearLayout, so the two are different objects.
      FriendlySwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise. The toolbar
      // field holds the nested binding, not the toolbar view.
      return new ListScreenBinding((LinearLayout) rootView, backButton, binding_toolbar, leftImage,
          rightImage, footer, listView, sortSpinner, swipeLayout, emptyLabel, errorLabel);
    }
    // id is still the lookup that failed, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
