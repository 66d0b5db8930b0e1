/*
 * Binds the recycler_list2 layout, a LinearLayout root with a back button, a RecyclerView and a
 * text label, to typed fields. Either inflate overload creates the tree, and bind then checks the
 * three ids in order. bind throws NullPointerException with the resource name of the first id it
 * cannot find, or builds the holder around the cast root.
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

import com.alpha.common.widget.BackButton;

/**
 * Instances are immutable holders. The fields are set once in the private constructor and never
 * reassigned.
 */
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tag;

  private RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.recycler_list2, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the absent view's id in place.
    int id;
    missingId: {
      id = R.id.recyclerListBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerListRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerListTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException if it
      // is not.
      return new RecyclerListBinding2((LinearLayout) rootView, backButton, recyclerView, tag);
    }
    // If only recyclerListRecyclerView is absent, the back button check passes, the second check
    // breaks, and that id's name goes into the message; the tag check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
