/*
 * Binds a layout with a LinearLayout root that holds a NestingGridView, an inner LinearLayout, an
 * included sub-layout and a RecyclerView. inflate builds the layout and passes the root to bind.
 * bind finds the children by id in order, hands the included layout to HeaderBinding.bind and
 * stores the returned binding as a field. A missing child stops bind with a NullPointerException
 * naming its id.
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

import com.alpha.common.widget.NestingGridView;

public final class NestingGridBinding3 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final NestingGridView gridView;

  @NonNull public final LinearLayout container;

  /**
   * A nested binding created from the included layout's root by HeaderBinding.bind, rather than a
   * plain view.
   */
  @NonNull public final HeaderBinding includedBinding;

  @NonNull public final RecyclerView recyclerView;

  private NestingGridBinding3(@NonNull LinearLayout rootView, @NonNull NestingGridView gridView,
      @NonNull LinearLayout container, @NonNull HeaderBinding includedBinding,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.container = container;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestingGridBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestingGridBinding3 bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.Qa;
      NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.uj;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Rl;
      // Only the include's root is checked here; the views inside it are resolved by
      // HeaderBinding.bind on the next step.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // This runs before the RecyclerView lookup, so anything HeaderBinding.bind throws surfaces
      // before a missing RecyclerView would be reported.
      HeaderBinding binding2 = HeaderBinding.bind(includedBinding);

      id = R.id.mr;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NestingGridBinding3((LinearLayout) rootView, gridView, container,
          binding2, recyclerView);
    }
    // id holds the last id assigned before the break, for example R.id.mr when only the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
