/*
 * Binds a layout with a LinearLayout root to a NestingGridView and to a nested HeaderBinding built
 * from an included sub-layout. bind finds the grid, then finds the include's root view by R.id.Rl
 * and passes that view to HeaderBinding.bind before constructing the result. This class therefore
 * holds the nested binding rather than the raw include view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

public final class NestingGridBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NestingGridView gridView;

  @NonNull
  public final HeaderBinding headerBinding;

  /**
   * Private, so instances come only from bind once both the grid and the nested binding exist.
   */
  private NestingGridBinding2(@NonNull LinearLayout root, @NonNull NestingGridView gridView,
      @NonNull HeaderBinding headerBinding) {
    this.root = root;
    this.gridView = gridView;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NestingGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestingGridBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eb;
      NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.Rl;
      // Looked up as a plain View because here it is only null-checked and then handed to
      // HeaderBinding.bind. The check comes first so that a missing include is reported under
      // R.id.Rl.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      // The cast requires the layout's root to be a LinearLayout.
      return new NestingGridBinding2((LinearLayout) rootView, gridView, binding_headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
