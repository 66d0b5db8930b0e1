/*
 * Binds the recycler_text layout, a LinearLayout root holding a list and an empty-state text.
 * inflate builds the tree and passes it to bind, which requires both children by id and throws
 * naming the first one it could not find.
 */
package app.commonbinding;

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

/**
 * A view binding class for the layout AppResources.Layout2.recyclerText
*/
public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  private RecyclerTextBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids carry a recyclerText prefix that the field names drop.
      id = R.id.recyclerTextList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.recyclerTextEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new RecyclerTextBinding((LinearLayout) rootView, list, emptyText);
    }
    // id is recyclerTextList if the list was missing, otherwise recyclerTextEmptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
