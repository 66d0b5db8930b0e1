/*
 * Binds a LinearLayout-rooted layout holding a back button, a RecyclerView list and a title text
 * view. Either inflate overload creates the tree and passes its root to bind. bind resolves the
 * three children in order and throws if any is absent, and the resulting fields never change after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class BackRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private BackRecyclerBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported;
    // with no back button, the message names ID 2131296500 even if the list is missing too.
    missingId: {
      id = 2131296500;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131298655;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131299528;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException, and only after all three children were found.
      return new BackRecyclerBinding((LinearLayout) rootView, backButton, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and is never attached;
   * callers must add it themselves.
   */
  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492921, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
