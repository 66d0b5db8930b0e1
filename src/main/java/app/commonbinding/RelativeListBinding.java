/*
 * Binds the relative_list layout, a LinearLayout root holding a RelativeLayout panel and four text
 * items. inflate creates the view and passes it to bind, which finds the panel and then the items
 * in the order four, one, three, two, and throws a NullPointerException naming the first id it
 * cannot resolve.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listPanel;

  @NonNull
  public final TextView tvItemFour;

  @NonNull
  public final TextView tvItemOne;

  @NonNull
  public final TextView tvItemThree;

  @NonNull
  public final TextView tvItemTwo;

  /**
   * The four TextView parameters come in alphabetical name order (Four, One, Three, Two), matching
   * the call in bind; keep that order when adding or renaming items, since swapped TextViews still
   * compile.
   */
  private RelativeListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout listPanel,
      @NonNull TextView tvItemFour, @NonNull TextView tvItemOne, @NonNull TextView tvItemThree,
      @NonNull TextView tvItemTwo) {
    this.rootView = rootView;
    this.listPanel = listPanel;
    this.tvItemFour = tvItemFour;
    this.tvItemOne = tvItemOne;
    this.tvItemThree = tvItemThree;
    this.tvItemTwo = tvItemTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching; the branch below
    // attaches and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.relative_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relativeListPanel;
      RelativeLayout listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = R.id.relativeListItemFour;
      TextView tvItemFour = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFour == null) {
        break missingId;
      }

      id = R.id.relativeListItemOne;
      TextView tvItemOne = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOne == null) {
        break missingId;
      }

      id = R.id.relativeListItemThree;
      TextView tvItemThree = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThree == null) {
        break missingId;
      }

      id = R.id.relativeListItemTwo;
      TextView tvItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a RelativeLayout root would throw
      // ClassCastException even though listPanel is one.
      return new RelativeListBinding((LinearLayout) rootView, listPanel, tvItemFour, tvItemOne,
          tvItemThree, tvItemTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
