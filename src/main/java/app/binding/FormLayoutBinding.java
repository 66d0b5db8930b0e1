/*
 * Wraps one inflated form screen so callers reach its views through typed final fields instead of
 * repeated lookups. An instance is created either by inflate, which inflates the layout resource
 * and hands its root to bind, or by calling bind directly on a root that is already inflated. bind
 * looks up each child by id in a fixed order and calls the private constructor only when every
 * lookup succeeds, so a built instance holds no null view field. The fields are assigned once and
 * never change, so the only shared state is the views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every other view is
 * reached through the public final fields, each of which is fixed at construction.
 */
public final class FormLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It refers to the same ConstraintLayout that
   * bind also stores in bodyLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final EditText detailInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout columnLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Unlike the other fields, this one is not found by id. bind fills it by casting the root view
   * itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View overlayView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so the arguments
   * arrive non-null. It just stores the references and does no checks of its own. The parameter
   * order must match the argument list in bind exactly: many parameters share a type, so a swap
   * would still compile but would wire the wrong view to a field.
   */
  private FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull BackButton backButton,
      @NonNull ImageView closeImage, @NonNull Button submitButton, @NonNull CheckBox agreeCheckBox,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull EditText addressInput, @NonNull EditText cityInput,
      @NonNull ConstraintLayout formLayout, @NonNull EditText zipInput,
      @NonNull EditText countryInput, @NonNull EditText stateInput, @NonNull EditText noteInput,
      @NonNull EditText detailInput, @NonNull EditText remarkInput, @NonNull EditText codeInput,
      @NonNull ImageView avatarImage, @NonNull ImageView previewImage, @NonNull ImageView thumbImage,
      @NonNull ImageView badgeImage, @NonNull ImageView statusImage, @NonNull ImageView arrowImage,
      @NonNull ImageView helpImage, @NonNull ImageView menuImage,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout rowLayout,
      @NonNull LinearLayout columnLayout, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ConstraintLayout toolbarLayout,
      @NonNull Button cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull View dividerView,
      @NonNull TextView hintText, @NonNull View shadowView, @NonNull ConstraintLayout bottomLayout,
      @NonNull Button confirmButton, @NonNull EditText searchInput, @NonNull View overlayView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.backButton = backButton;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.formLayout = formLayout;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.noteInput = noteInput;
    this.detailInput = detailInput;
    this.remarkInput = remarkInput;
    this.codeInput = codeInput;
    this.avatarImage = avatarImage;
    this.previewImage = previewImage;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.arrowImage = arrowImage;
    this.helpImage = helpImage;
    this.menuImage = menuImage;
    this.headerLayout = headerLayout;
    this.rowLayout = rowLayout;
    this.columnLayout = columnLayout;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.toolbarLayout = toolbarLayout;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.overlayLayout = overlayLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.hintText = hintText;
    this.shadowView = shadowView;
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.searchInput = searchInput;
    this.overlayView = overlayView;
  }

  /**
   * Returns the top view of the inflated layout, which a host puts on screen. It is the view that
   * bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container. The caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. Passing a parent with attachToParent false still lets the inflater build
   * layout parameters that suit that parent type, without adding the view.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned value is the inflated layout root and
    // not the parent. Attaching is done by hand below, so bind receives the root in both cases.
    View root = inflater.inflate(2131493111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required child, bind throws here, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from a root that is already inflated, whether by inflate or by some other
   * inflater. Every child is required: the first id with no matching view ends the lookups, and
   * the method throws instead of returning a partial binding. Example: if the first four lookups
   * succeed and the fifth returns null, id still holds the fifth id when control leaves the block,
   * and that id's resource name goes into the exception message.
   */
  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump to the error path with a single break. A
    // normal pass never reaches that path, because the block ends in a return.
    missingId: {
      id = 2131296352;
      // Each lookup searches the root's descendants, not the root itself, and returns null when no
      // descendant carries the id.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several views are missing.
      // Only the earliest missing one in this sequence appears in the message.
      id = 2131296468;
      // The generic result is cast to the declared local type. A view that has this id but an
      // unrelated class therefore raises ClassCastException here, not the missing-view error
      // below.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296467;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296581;
      // BackButton is a custom view class. It is found and null-checked in the same way as the
      // platform widgets.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296594;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131296737;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296842;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = 2131297068;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131297069;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131297070;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131297071;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = 2131297072;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = 2131297073;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131297074;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = 2131297075;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = 2131297076;
      EditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = 2131297077;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = 2131297078;
      EditText detailInput = ViewBindings.findChildViewById(rootView, id);
      if (detailInput == null) {
        break missingId;
      }

      id = 2131297079;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = 2131297080;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131297516;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297517;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131297518;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131297631;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297644;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = 2131297650;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131297651;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = 2131297652;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = 2131297952;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297953;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131297954;
      LinearLayout columnLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnLayout == null) {
        break missingId;
      }

      id = 2131297955;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root also serves as bodyLayout and is cast, not searched for, because child lookups
      // skip the root. If the root is not a ConstraintLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = 2131297957;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131298044;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131298217;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131298308;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131298309;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298728;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298753;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = 2131299668;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299669;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131299789;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131299997;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131300134;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = 2131300153;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131300154;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131300155;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131300265;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The root is cast to
      // ConstraintLayout again for the private field, which leaves bodyLayout and rootView as the
      // same object.
      return new FormLayoutBinding((ConstraintLayout) rootView, separatorView, titleText, iconImage,
          backButton, closeImage, submitButton, agreeCheckBox, nameInput, emailInput, phoneInput,
          addressInput, cityInput, formLayout, zipInput, countryInput, stateInput, noteInput,
          detailInput, remarkInput, codeInput, avatarImage, previewImage, thumbImage, badgeImage,
          statusImage, arrowImage, helpImage, menuImage, headerLayout, rowLayout, columnLayout,
          footerLayout, bodyLayout, leftPanel, rightPanel, toolbarLayout, cancelButton,
          contentLayout, scrollView, overlayLayout, subtitleText, captionText, dividerView,
          hintText, shadowView, bottomLayout, confirmButton, searchInput, overlayView);
    }
    // Reachable only through a break, so id holds the id of the first missing view.
    // getResourceName turns that integer into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException whose message names the resource, so
    // callers see a name and not a raw integer id. No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
