/*
 * Wraps a ConstraintLayout-rooted banner layout that holds an ImageView and an
 * AutoPollRecyclerViewCanScorll list, both found by numeric ID. inflate builds the view tree and
 * passes its root to bind, which looks up both children and either returns a binding or throws
 * with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.widget.AutoPollRecyclerViewCanScorll;

public final class AutoPollBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AutoPollRecyclerViewCanScorll autoPollList;

  private AutoPollBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AutoPollRecyclerViewCanScorll autoPollList) {
    this.rootView = rootView;
    this.image = image;
    this.autoPollList = autoPollList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPollBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if the image is found but the list is not, id is
    // 2131298718 when the block exits.
    missingId: {
      id = 2131297684;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298718;
      AutoPollRecyclerViewCanScorll autoPollList = ViewBindings.findChildViewById(rootView, id);
      if (autoPollList == null) {
        break missingId;
      }

      return new AutoPollBannerBinding((ConstraintLayout) rootView, image, autoPollList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AutoPollBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, so bind receives
    // the layout itself; parent is still passed so the root's layout attributes can be resolved
    // against it.
    View root = inflater.inflate(2131493393, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
