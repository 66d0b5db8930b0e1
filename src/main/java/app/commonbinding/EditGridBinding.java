/*
 * Binds the edit_grid layout to final fields for a search input, a NestingGridView, a footer, a
 * count label and an included header bar, with the RelativeLayout root also serving as
 * headerLayout. inflate builds the tree and passes its root to bind, which checks the children in
 * a fixed order and throws a NullPointerException naming the first it cannot find. The included
 * bar is stored as its own HeaderBinding rather than as a view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

public final class EditGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final NestingGridView gridView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final HeaderBinding includedBar;

  @NonNull
  public final TextView countText;

  private EditGridBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull NestingGridView gridView, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull HeaderBinding includedBar,
      @NonNull TextView countText) {
    this.root = rootView;
    this.searchInput = searchInput;
    this.gridView = gridView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.includedBar = includedBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off during inflation; parent only shapes the root's layout params, and
    // attachToParent true needs it non-null for addView below.
    View root = inflater.inflate(R.layout.edit_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGridBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.edit_grid_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.edit_grid_grid_view;
      NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // headerLayout is the root itself; a root that is not a RelativeLayout throws
      // ClassCastException here, after searchInput and gridView were found.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.edit_grid_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.edit_grid_included_bar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Runs before countText is looked up, so anything it throws surfaces ahead of a missing
      // countText.
      HeaderBinding binding_includedBar = HeaderBinding.bind(includedBar);

      id = R.id.edit_grid_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new EditGridBinding((RelativeLayout) rootView, searchInput, gridView, headerLayout,
          footerLayout, binding_includedBar, countText);
    }
    // Example: with the footer absent, id holds R.id.edit_grid_footer_layout and the message ends
    // in id/edit_grid_footer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
