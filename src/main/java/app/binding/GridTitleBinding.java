/*
 * Binds a LinearLayout-rooted layout that pairs a NestingGridView with a title text view. bind
 * finds both children under the given root and throws a NullPointerException naming the first one
 * absent; inflate creates the tree and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

public final class GridTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestingGridView grid;

  @NonNull
  public final TextView title;

  private GridTitleBinding(@NonNull LinearLayout rootView, @NonNull NestingGridView grid,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.grid = grid;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297216;
      NestingGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = 2131299078;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast then fails with
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new GridTitleBinding((LinearLayout) rootView, grid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GridTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the returned root, not parent, even when attachToParent is true.
    View root = inflater.inflate(2131492924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
