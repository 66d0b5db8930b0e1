/*
 * Gives typed access to the views of the R.layout.l1 layout so callers need not look them up by
 * ID. inflate builds the view tree and passes its root to bind. bind looks up seven required child
 * views in a fixed order and stores them, with the ConstraintLayout root, in final fields. If any
 * lookup fails, bind throws instead of returning a partly filled binding.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView songText;

  private ControlBarBinding(@NonNull ConstraintLayout root, @NonNull ImageView playIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView previousIcon, @NonNull TextView elapsedText,
      @NonNull TextView durationText, @NonNull TextView artistText, @NonNull TextView songText) {
    this.root = root;
    this.playIcon = playIcon;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
    this.artistText = artistText;
    this.songText = songText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can still supply layout params; attaching
    // happens through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in this
    // order; for example, if playIcon is found but nextIcon is not, the message names R.id.Fe.
    missingId: {
      id = R.id.Ee;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.Fe;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.Ge;
      ImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.NC;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.OC;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.PC;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.QC;
      TextView songText = ViewBindings.findChildViewById(rootView, id);
      if (songText == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout throw ClassCastException, even when
      // all seven children exist.
      return new ControlBarBinding((ConstraintLayout) rootView, playIcon, nextIcon, previousIcon,
          elapsedText, durationText, artistText, songText);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
