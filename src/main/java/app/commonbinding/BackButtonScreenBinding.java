/*
 * Wraps an inflated back_button_screen layout, resolving its back button, content layout and
 * fifteen text views once so callers reach them through final fields instead of repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or hand an already inflated root straight to bind. bind looks up every child by resource
 * id in a fixed order and builds the object only when all of them are found. The first missing id
 * aborts with a NullPointerException naming that id, and getRoot returns the root, which bind
 * requires to be a ConstraintLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class BackButtonScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  /**
   * A ConstraintLayout found by id inside the root, a separate view from rootView itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. The
   * arguments are positional and fifteen of them are TextViews, so swapping two still compiles but
   * wires fields to the wrong views; bind passes them in a different order than it looks them up,
   * so match them by name, not by position.
   */
  private BackButtonScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton backButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvDetail,
      @NonNull TextView tvFooter, @NonNull TextView tvMarquee, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvUnit,
      @NonNull TextView timeText, @NonNull TextView noteText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvFooter = tvFooter;
    this.tvMarquee = tvMarquee;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
    this.timeText = timeText;
    this.noteText = noteText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackButtonScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build the root's
    // layout params and leaves attaching to the branch below; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.back_button_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so inflate fails the same way bind does when a child id
    // is missing.
    return bind(root);
  }

  @NonNull
  public static BackButtonScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on break, so after the block it holds
    // exactly the id that failed; for example, if backScreenTitle and backScreenSubtitle are found
    // but backScreenDate is not, the message names backScreenDate.
    int id;
    // The labelled block gives every missing view a single exit; the block ends in return, so
    // control reaches the throw only through a break.
    missingId: {
      id = R.id.backScreenTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.backScreenSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.backScreenDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.backScreenUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.backScreenPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.backScreenQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.backScreenStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.backScreenMarquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.backScreenDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.backScreenTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.backScreenDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.backScreenFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.backScreenBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backScreenContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast throws ClassCastException if the root is
      // not a ConstraintLayout, and only after all child lookups have succeeded.
      return new BackButtonScreenBinding((ConstraintLayout) rootView, backButton, contentLayout,
          tvDate, tvDescription, tvDetail, tvFooter, tvMarquee, tvPrice, tvQuantity, tvStatus,
          tvSubtitle, tvTitle, tvTotal, tvUnit, timeText, noteText, hintText);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
