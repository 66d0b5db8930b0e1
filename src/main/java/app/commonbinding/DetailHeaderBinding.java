/*
 * Gives typed access to the eleven named children of the detail_header layout: a back button, an
 * icon, five text views and four dividers. Both inflate overloads funnel into bind. bind looks
 * each child up by id in field order and stops at the first one that is missing, throwing a
 * NullPointerException that names that id. Fields are final and set once in the private
 * constructor, so a holder always refers to the views it was bound with.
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

import com.alpha.common.widget.BackButton;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerDivider;

  private DetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView authorText,
      @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView summaryText,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon = icon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.countText = countText;
    this.summaryText = summaryText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached view without parent layout
    // parameters; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, so bind
    // receives the header view itself.
    View root = inflater.inflate(R.layout.detail_header, parent, false);
    // Attaching happens after inflation, so attachToParent true needs a non-null parent to add the
    // view to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block past the return, and id is left holding the id just
    // tried. For example, if the first four views are found but the time text is absent, the error
    // names detailHeaderTimeText, and later ids are never checked.
    missingId: {
      id = R.id.detailHeaderBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailHeaderIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.detailHeaderTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailHeaderAuthorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.detailHeaderTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detailHeaderCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detailHeaderSummaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The four dividers are typed only as View, so any view class carrying these ids passes the
      // lookup. The text fields, by contrast, must be TextView or a subclass.
      id = R.id.detailHeaderTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.detailHeaderMiddleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.detailHeaderBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.detailHeaderFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root is cast here, so binding a view that is not a ConstraintLayout fails with
      // ClassCastException after all eleven lookups succeed.
      return new DetailHeaderBinding((ConstraintLayout) rootView, backButton, icon, titleText,
          authorText, timeText, countText, summaryText, topDivider, middleDivider, bottomDivider,
          footerDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
