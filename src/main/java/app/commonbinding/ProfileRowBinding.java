/*
 * Presents the profile_row layout as a holder with an avatar image, five text fields, and a row
 * field that is the root LinearLayout itself. inflate inflates the layout, optionally attaches it,
 * and calls bind. bind looks up the avatar and the texts by id and takes the row directly from the
 * root. A missing child ends binding with a NullPointerException naming its id, while a root of
 * the wrong class fails on a cast instead.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  private ProfileRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout row, @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.row = row;
    this.nameText = nameText;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the row's own root rather than parent; the
    // optional addView below handles attaching.
    View root = inflater.inflate(R.layout.profile_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRowBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // A null result from any lookup breaks out of this block with id set to that child's id. For
    // example, a row lacking the status text is reported as profileRowStatusText even though the
    // avatar, name, title and date were found.
    missingId: {
      id = R.id.profileRowAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // row is the root itself, taken by cast rather than by lookup, so row and getRoot() are the
      // same LinearLayout. No id is checked for it, so it can never be the child reported as
      // missing, but a non-LinearLayout root fails here with ClassCastException.
      LinearLayout row = (LinearLayout) rootView;
      id = R.id.profileRowNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileRowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileRowDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.profileRowStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.profileRowCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // rootView and row are the same object here, so the constructor stores one view in two
      // fields.
      return new ProfileRowBinding((LinearLayout) rootView, avatar, row, nameText, titleText,
          dateText, statusText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
