/*
 * Binds a ConstraintLayout-rooted header made of an image, a RecyclerView list, title and subtitle
 * text views, and a divider. bind looks up the five children in that order and throws with the
 * name of the first one missing. The constructor then fills six view fields from those five
 * lookups, and inflate builds the layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  // the same view as image
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  private RecyclerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    // Both fields hold one reference, so any change made through appIcon also shows in image; no
    // separate lookup exists for it.
    this.appIcon = image;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the list ID, 2131298689, is not shared with ImageTitleSubtitleBinding; the image,
      // title, subtitle and divider IDs match it.
      id = 2131297468;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298689;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131299487;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299488;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131300231;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RecyclerHeaderBinding((ConstraintLayout) rootView, image, list, title, subtitle,
          divider);
    }
    // If, for example, the list is absent, id still holds 2131298689 here, and the thrown message
    // carries that resource's name rather than the image's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
