/*
 * Binds the list_page layout, whose root is a LinearLayout, into typed fields for a back button,
 * header, title, subtitle, icon, list, divider and container. Both inflate overloads call bind.
 * bind checks eight children in declaration order and builds the binding only when all are
 * present. The first missing child stops the lookups and raises an exception naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * A view binding class for the layout AppResources.Layout2.listPage
*/
public final class ListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  private ListPageBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull TextView title, @NonNull LinearLayout container, @NonNull ImageView icon,
      @NonNull RelativeLayout header, @NonNull TextView subtitle, @NonNull RecyclerView list,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.header = header;
    this.subtitle = subtitle;
    this.list = list;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout attributes are not applied as layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it generate layout params while attachToRoot false keeps the
    // inflated root as the return value.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the error path. Later views are not
    // looked up once one is missing.
    missingId: {
      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, any widget class with this id matches. The only failure
      // here is a missing id, never a ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ListPageBinding((LinearLayout) rootView, backButton, title, container, icon,
          header, subtitle, list, divider);
    }
    // For example, if backButton through icon are found but header is not, id is R.id.header and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
