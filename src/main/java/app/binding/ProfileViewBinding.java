/*
 * Binds the profile_view layout to typed fields in the same way as the edit screen's binding.
 * inflate creates the tree, optionally attaches it, and delegates to bind. bind resolves every
 * required child by id in a fixed order and passes the results to the private constructor. The
 * first id that cannot be found stops binding with a NullPointerException naming that id. This
 * layout also requires headerView, leftIcon, detailText and dividerExtra, and it has no titleText,
 * agreeCheckBox or iconStart.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * All fields are final and filled once. A returned instance therefore holds a non-null reference
 * for every view listed in bind.
 */
public final class ProfileViewBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot; it is the same object that bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.headerView and callers get no
   * type-specific methods.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled with the root itself rather than a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerExtra;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerF;

  /**
   * Reachable only from bind, which supplies references it has already checked for null; the
   * constructor only copies them into fields.
   */
  private ProfileViewBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull BackButton backButton, @NonNull ImageView leftIcon, @NonNull Button confirmButton,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull ImageView avatarView,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull ImageView iconTop,
      @NonNull ImageView iconBottom, @NonNull ImageView iconEnd,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ScrollView scrollView, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView captionText, @NonNull TextView detailText,
      @NonNull View dividerExtra, @NonNull TextView noteText, @NonNull View dividerA,
      @NonNull View dividerB, @NonNull View dividerC, @NonNull View dividerF) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.backButton = backButton;
    this.leftIcon = leftIcon;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.avatarView = avatarView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconEnd = iconEnd;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.dividerExtra = dividerExtra;
    this.noteText = noteText;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerF = dividerF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is created without parent
   * layout params and stays detached.
   */
  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, when given, only provides layout params.
    // Attachment happens below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed bind can leave the new root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a ConstraintLayout holding each id checked
   * below, or binding throws instead of returning.
   */
  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every failed lookup leaves the labeled block through break. id then holds the last id tried,
    // which the code after the block turns into the error message.
    missingId: {
      // Assigning id before each lookup keeps the reported id in step with the lookup that failed.
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconTop;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.iconBottom;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup here: the root is cast and used as footerLayout. A root of another type throws
      // ClassCastException at this point, before scrollView and the following views are checked.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.dividerExtra;
      View dividerExtra = ViewBindings.findChildViewById(rootView, id);
      if (dividerExtra == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.dividerA;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.dividerB;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.dividerC;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = R.id.dividerF;
      View dividerF = ViewBindings.findChildViewById(rootView, id);
      if (dividerF == null) {
        break missingId;
      }

      // Arguments follow constructor order. Six TextViews, seven ImageViews and six plain Views
      // share types, so a reordering among them compiles and binds the wrong view to a field.
      return new ProfileViewBinding((ConstraintLayout) rootView, headerView, backButton, leftIcon,
          confirmButton, nameInput, emailInput, avatarView, iconLeft, iconRight, iconTop,
          iconBottom, iconEnd, contentLayout, footerLayout, scrollView, subtitleText, labelText,
          hintText, captionText, detailText, dividerExtra, noteText, dividerA, dividerB, dividerC,
          dividerF);
    }
    // Only a break reaches this line. getResourceName converts id to its package:id/entry form so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout lacking a required view fails on
    // bind rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
