/*
 * Binds the sheet_list layout, a LinearLayout root holding a divider, a shadow, a height-limited
 * sheet container, a list, a close view and a background view. inflate inflates the layout and
 * hands the root to bind. bind looks up the six children by id, then builds the holder. Three
 * fields alias other references: container is the root, listLayout is sheet, and recyclerView is
 * list. So the nine public fields point at seven distinct views. Any missing child throws a
 * NullPointerException naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.MaxHeightFrameLayout;

public final class SheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaxHeightFrameLayout sheet;

  // the same view as sheet
  @NonNull
  public final MaxHeightFrameLayout listLayout;

  @NonNull
  public final RecyclerView list;

  // the same view as list
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View closeView;

  @NonNull
  public final View backgroundView;

  private SheetListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull View shadow, @NonNull MaxHeightFrameLayout sheet,
      @NonNull RecyclerView list, @NonNull View closeView, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.shadow = shadow;
    this.sheet = sheet;
    // Both aliases are assigned from the same constructor argument, so they stay identical for the
    // life of the holder; there is only one view to configure.
    this.listLayout = sheet;
    this.list = list;
    this.recyclerView = list;
    this.closeView = closeView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the sheet layout's root, which bind requires;
    // attaching to parent happens below only on request.
    View root = inflater.inflate(R.layout.sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      // container is the root reached by cast, not by id, so it never appears in the missing-view
      // message; a root that is not a LinearLayout fails here before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.sheetListDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sheetListShadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sheetListSheet;
      MaxHeightFrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.sheetListRecycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The close and background views must also exist. A layout that has the sheet and list but
      // no close_view still fails here, with that id in the message.
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast repeats the one made for container; it cannot fail here, because the earlier cast
      // already succeeded.
      return new SheetListBinding((LinearLayout) rootView, container, divider, shadow, sheet, list,
          closeView, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
