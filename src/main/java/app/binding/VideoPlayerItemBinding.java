/*
 * Binds a FrameLayout-rooted video item made of a cover image, a play icon, title and duration
 * text views, and an IjkVideoView player. bind resolves the five children in that order and throws
 * with the name of the first one missing. Both inflate overloads create the layout and return
 * bind's result, so each binding wraps one fully resolved tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.widget.ijkVideo.IjkVideoView;

public final class VideoPlayerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView duration;

  @NonNull
  public final IjkVideoView player;

  private VideoPlayerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView playIcon, @NonNull TextView title, @NonNull TextView duration,
      @NonNull IjkVideoView player) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.title = title;
    this.duration = duration;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coverImage and playIcon use consecutive IDs, 2131297473 and 2131297474. Both are
      // ImageView, so exchanging the IDs here would compile and bind without error but swap the
      // two fields.
      id = 2131297473;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131297474;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131299508;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299511;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = 2131300164;
      IjkVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of any other type throws ClassCastException
      // only after all five children were found.
      return new VideoPlayerItemBinding((FrameLayout) rootView, coverImage, playIcon, title,
          duration, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root is inflated without container layout params and left detached, so the
   * caller must add it.
   */
  @NonNull
  public static VideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
