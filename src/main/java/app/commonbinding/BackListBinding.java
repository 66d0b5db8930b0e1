/*
 * Wraps the back_list layout, a LinearLayout root holding a BackButton and a RecyclerView, in
 * typed references. Both inflate overloads end in bind, and bind can also take a root that is
 * already inflated. bind looks up both children once and builds a binding only when both exist;
 * otherwise it throws with the first absent id's resource name.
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

import com.alpha.common.widget.BackButton;

public final class BackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RecyclerView resultList;

  private BackListBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left unattached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      return new BackListBinding((LinearLayout) rootView, backButton, resultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
