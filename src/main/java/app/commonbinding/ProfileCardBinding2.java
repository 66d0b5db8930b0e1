/*
 * Binds the profile_card2 layout, a ConstraintLayout with a title, a guideline, two images and
 * five labels, to typed final fields. inflate builds the view and hands it to bind. bind checks
 * the children in a fixed order and constructs the binding only once all of them resolve;
 * otherwise it throws, naming the first one missing. Apart from these view references the object
 * holds no state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as the private root, because bind takes it from rootView rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline only positions other views through constraints and is not drawn. It is still a
   * required child here, so a layout without it fails binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Private; bind is the only caller and passes a non-null view for every argument.
   */
  private ProfileCardBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation. Attaching
    // happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.profile_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding2 bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it names the lookup that failed. All
    // lookups after that point are skipped.
    missingId: {
      id = R.id.profileCardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root itself. If rootView is not a ConstraintLayout this throws
      // ClassCastException, not the missing-view exception below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.profileCardGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.profileCardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.profileCardBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.profileCardLabel1;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.profileCardLabel2;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.profileCardLabel3;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.profileCardLabel4;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.profileCardLabel5;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      return new ProfileCardBinding2((ConstraintLayout) rootView, titleText, contentLayout,
          guideline, iconImage, badgeImage, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // Trace: the title, guideline and both images are found but profileCardLabel1 is missing. The
    // break leaves id at R.id.profileCardLabel1, so getResourceName yields a name ending in
    // id/profileCardLabel1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
