/*
 * Holds typed references to a panel layout made of a ConstraintLayout root, a TextView, a
 * separator View and a RecyclerView, so callers avoid repeated view lookups. Both inflate
 * overloads produce the root view and pass it to bind. bind looks up the three children in a fixed
 * order and builds the instance only when all are present; otherwise it throws, naming the first
 * missing ID. The one-argument inflate returns a root that is not attached to any parent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView itemList;

  private CommentPanelBinding(@NonNull ConstraintLayout root, @NonNull TextView messageText,
      @NonNull View separator, @NonNull RecyclerView itemList) {
    this.root = root;
    this.messageText = messageText;
    this.separator = separator;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters for the root
    // while attachment stays a separate, optional step. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.w1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.o2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.jn;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.br;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommentPanelBinding((ConstraintLayout) rootView, messageText, separator, itemList);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if the separator is absent, the message names R.id.jn's resource and the RecyclerView is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
