/*
 * Binds the profile_edit layout to typed fields so callers reach its child views without
 * findViewById. inflate builds the view tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each required child by id and hands them all to the private constructor.
 * A binding holds references fixed at construction, so it belongs to one view tree and must be
 * rebuilt for another. Binding fails fast: the first id not found aborts with a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails on its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.ArcView;
import com.alpha.common.widget.BackButton;

/**
 * Every field is final and set once by the constructor, and bind calls the constructor only after
 * each lookup has succeeded, so no field is null on a returned instance.
 */
public final class ProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the same view
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox agreeCheckBox;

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
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleText;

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
  public final TextView noteText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerE;

  @NonNull
  public final View dividerF;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores each reference without checking it again.
   */
  private ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView arcView,
      @NonNull BackButton backButton, @NonNull Button confirmButton,
      @NonNull CheckBox agreeCheckBox, @NonNull EditText nameInput, @NonNull EditText emailInput,
      @NonNull ImageView avatarView, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull ImageView iconTop, @NonNull ImageView iconBottom, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView titleText,
      @NonNull ScrollView scrollView, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView captionText, @NonNull TextView noteText,
      @NonNull TextView errorText, @NonNull View dividerA, @NonNull View dividerB,
      @NonNull View dividerC, @NonNull View dividerD, @NonNull View dividerE,
      @NonNull View dividerF) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.avatarView = avatarView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.errorText = errorText;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.dividerF = dividerF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the new tree has no parent, so no parent-generated
   * layout params are applied to its root.
   */
  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching is done by the explicit addView below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required child is missing the root is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. rootView must be a
   * ConstraintLayout that contains every required id, otherwise an exception is thrown and no
   * binding is returned.
   */
  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A labeled block replaces nested ifs. Each failed lookup breaks out with id still holding the
    // id just tried, and only the path on which every view was found reaches the return inside the
    // block.
    missingId: {
      // id is set before each lookup so that, when a lookup returns null, the code after the block
      // reports exactly that id.
      id = R.id.arcView;
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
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

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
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

      // footerLayout takes the cast root instead of a lookup, so it can never be the missing view.
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // titleText and the later views are looked up.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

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

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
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

      id = R.id.dividerD;
      View dividerD = ViewBindings.findChildViewById(rootView, id);
      if (dividerD == null) {
        break missingId;
      }

      id = R.id.dividerE;
      View dividerE = ViewBindings.findChildViewById(rootView, id);
      if (dividerE == null) {
        break missingId;
      }

      id = R.id.dividerF;
      View dividerF = ViewBindings.findChildViewById(rootView, id);
      if (dividerF == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Seven TextViews, seven ImageViews
      // and six plain Views share types, so swapping two of them still compiles but puts a view in
      // the wrong field.
      return new ProfileEditBinding((ConstraintLayout) rootView, arcView, backButton, confirmButton,
          agreeCheckBox, nameInput, emailInput, avatarView, iconLeft, iconRight, iconTop,
          iconBottom, iconStart, iconEnd, contentLayout, footerLayout, titleText, scrollView,
          subtitleText, labelText, hintText, captionText, noteText, errorText, dividerA, dividerB,
          dividerC, dividerD, dividerE, dividerF);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch. A layout that lacks any required view
    // fails here at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
