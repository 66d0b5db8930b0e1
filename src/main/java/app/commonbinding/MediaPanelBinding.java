/*
 * Binds the media_panel layout: a FrameLayout root with an artwork image, three info images, a
 * lyric line container, playback, title and caption texts, and four numbered image and label
 * pairs. inflate builds the view and delegates to bind, which resolves all sixteen children by id
 * and only then constructs the binding, so every field is non-null on any instance. The first
 * missing id stops the lookups and is reported in a NullPointerException, and getRoot returns the
 * FrameLayout that bind received.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final ImageView infoOne;

  @NonNull
  public final ImageView infoThree;

  @NonNull
  public final ImageView infoTwo;

  /**
   * Typed as a LinearLayout rather than a text view; bind only requires it to exist, not to have
   * children.
   */
  @NonNull
  public final LinearLayout lyricLines;

  @NonNull
  public final TextView playbackControl;

  @NonNull
  public final TextView playbackIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Positional arguments of only three types, so two ImageViews or two TextViews swapped in the
   * call still compile but bind fields to the wrong views; the call in bind follows this parameter
   * order, not the lookup order.
   */
  private MediaPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView artwork,
      @NonNull ImageView infoOne, @NonNull ImageView infoThree, @NonNull ImageView infoTwo,
      @NonNull LinearLayout lyricLines, @NonNull TextView playbackControl,
      @NonNull TextView playbackIcon, @NonNull TextView title, @NonNull TextView caption,
      @NonNull ImageView firstImage, @NonNull TextView secondLabel, @NonNull TextView fourthLabel,
      @NonNull ImageView fourthImage, @NonNull ImageView thirdImage, @NonNull TextView firstLabel,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.artwork = artwork;
    this.infoOne = infoOne;
    this.infoThree = infoThree;
    this.infoTwo = infoTwo;
    this.lyricLines = lyricLines;
    this.playbackControl = playbackControl;
    this.playbackIcon = playbackIcon;
    this.title = title;
    this.caption = caption;
    this.firstImage = firstImage;
    this.secondLabel = secondLabel;
    this.fourthLabel = fourthLabel;
    this.fourthImage = fourthImage;
    this.thirdImage = thirdImage;
    this.firstLabel = firstLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params here because attachToRoot is false;
    // attaching happens in the branch below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.media_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the missing view;
    // for example, with mediaArtwork through mediaCaption present and first_image absent, the
    // message names first_image.
    int id;
    missingId: {
      id = R.id.mediaArtwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.mediaInfoOne;
      ImageView infoOne = ViewBindings.findChildViewById(rootView, id);
      if (infoOne == null) {
        break missingId;
      }

      id = R.id.mediaInfoThree;
      ImageView infoThree = ViewBindings.findChildViewById(rootView, id);
      if (infoThree == null) {
        break missingId;
      }

      id = R.id.mediaInfoTwo;
      ImageView infoTwo = ViewBindings.findChildViewById(rootView, id);
      if (infoTwo == null) {
        break missingId;
      }

      id = R.id.mediaLyricLines;
      LinearLayout lyricLines = ViewBindings.findChildViewById(rootView, id);
      if (lyricLines == null) {
        break missingId;
      }

      id = R.id.mediaPlaybackControl;
      TextView playbackControl = ViewBindings.findChildViewById(rootView, id);
      if (playbackControl == null) {
        break missingId;
      }

      id = R.id.mediaPlaybackIcon;
      TextView playbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackIcon == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mediaCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // first_image is the same R.id constant that PagerScreenBinding looks up; findChildViewById
      // searches only under the given root, so the shared id does not mix the two layouts.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a FrameLayout throws ClassCastException
      // only after all sixteen children were found.
      return new MediaPanelBinding((FrameLayout) rootView, artwork, infoOne, infoThree, infoTwo,
          lyricLines, playbackControl, playbackIcon, title, caption, firstImage, secondLabel,
          fourthLabel, fourthImage, thirdImage, firstLabel, thirdLabel);
    }
    // Reached only through a break, since the block ends in return; getResourceName expands the
    // failing id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
