/*
 * Turns an already inflated view tree with a ConstraintLayout root into typed references to ten
 * icons, four rows, four labels, four icon pairs and two entry views. The only entry point is
 * bind, so the caller must supply the inflated root. bind looks up twenty-eight children in a
 * fixed order and throws on the first one it cannot find, so a constructed binding never holds a
 * null. The root itself is exposed twice, through getRoot and through quickMenu.
 */
package app.commonbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.StrokeTextView;

public final class IconGridBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot; it is the same reference as quickMenu.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind fills it by casting the root, so it and getRoot always return one object.
   */
  @NonNull
  public final ConstraintLayout quickMenu;

  /**
   * Rows come from ids row1 to row4. They may sit anywhere below the root, not only as direct
   * children.
   */
  @NonNull
  public final ConstraintLayout quickMenuRow1;

  @NonNull
  public final ConstraintLayout quickMenuRow2;

  @NonNull
  public final ConstraintLayout quickMenuRow3;

  @NonNull
  public final ConstraintLayout quickMenuRow4;

  /**
   * Icon fields are numbered like their ids, icon1 to icon10. The constructor lists
   * quickMenuIcon10 right after quickMenuIcon1, so argument positions do not follow the numbers.
   */
  @NonNull
  public final ImageView quickMenuIcon1;

  @NonNull
  public final ImageView quickMenuIcon10;

  @NonNull
  public final ImageView quickMenuIcon2;

  @NonNull
  public final ImageView quickMenuIcon3;

  @NonNull
  public final ImageView quickMenuIcon4;

  @NonNull
  public final ImageView quickMenuIcon5;

  @NonNull
  public final ImageView quickMenuIcon6;

  @NonNull
  public final ImageView quickMenuIcon7;

  @NonNull
  public final ImageView quickMenuIcon8;

  @NonNull
  public final ImageView quickMenuIcon9;

  /**
   * Labels come from ids label1 to label4. A view with one of these ids that is not a
   * StrokeTextView fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final StrokeTextView quickMenuLabel1;

  @NonNull
  public final StrokeTextView quickMenuLabel2;

  @NonNull
  public final StrokeTextView quickMenuLabel3;

  @NonNull
  public final StrokeTextView quickMenuLabel4;

  /**
   * firstIcon, secondIcon, thirdIcon and fourthIcon each have an Alt partner with its own id, so
   * the layout needs eight distinct ImageView ids for these pairs.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView firstAltIcon;

  /**
   * Typed as plain View, so any view class carrying the option_entry id is accepted without a cast
   * failure; extraEntry works the same way.
   */
  @NonNull
  public final View optionEntry;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView thirdAltIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fourthAltIcon;

  @NonNull
  public final View extraEntry;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView secondAltIcon;

  /**
   * Parameters are positional and many share the ImageView type. Swapping two of them in the call
   * from bind still compiles but wires fields to the wrong views, so the call must follow this
   * list, not the lookup order.
   */
  private IconGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quickMenu, @NonNull ConstraintLayout quickMenuRow1,
      @NonNull ConstraintLayout quickMenuRow2, @NonNull ConstraintLayout quickMenuRow3,
      @NonNull ConstraintLayout quickMenuRow4, @NonNull ImageView quickMenuIcon1,
      @NonNull ImageView quickMenuIcon10, @NonNull ImageView quickMenuIcon2,
      @NonNull ImageView quickMenuIcon3, @NonNull ImageView quickMenuIcon4,
      @NonNull ImageView quickMenuIcon5, @NonNull ImageView quickMenuIcon6,
      @NonNull ImageView quickMenuIcon7, @NonNull ImageView quickMenuIcon8,
      @NonNull ImageView quickMenuIcon9, @NonNull StrokeTextView quickMenuLabel1,
      @NonNull StrokeTextView quickMenuLabel2, @NonNull StrokeTextView quickMenuLabel3,
      @NonNull StrokeTextView quickMenuLabel4, @NonNull ImageView firstIcon,
      @NonNull ImageView firstAltIcon, @NonNull View optionEntry, @NonNull ImageView thirdIcon,
      @NonNull ImageView thirdAltIcon, @NonNull ImageView fourthIcon,
      @NonNull ImageView fourthAltIcon, @NonNull View extraEntry, @NonNull ImageView secondIcon,
      @NonNull ImageView secondAltIcon) {
    this.rootView = rootView;
    this.quickMenu = quickMenu;
    this.quickMenuRow1 = quickMenuRow1;
    this.quickMenuRow2 = quickMenuRow2;
    this.quickMenuRow3 = quickMenuRow3;
    this.quickMenuRow4 = quickMenuRow4;
    this.quickMenuIcon1 = quickMenuIcon1;
    this.quickMenuIcon10 = quickMenuIcon10;
    this.quickMenuIcon2 = quickMenuIcon2;
    this.quickMenuIcon3 = quickMenuIcon3;
    this.quickMenuIcon4 = quickMenuIcon4;
    this.quickMenuIcon5 = quickMenuIcon5;
    this.quickMenuIcon6 = quickMenuIcon6;
    this.quickMenuIcon7 = quickMenuIcon7;
    this.quickMenuIcon8 = quickMenuIcon8;
    this.quickMenuIcon9 = quickMenuIcon9;
    this.quickMenuLabel1 = quickMenuLabel1;
    this.quickMenuLabel2 = quickMenuLabel2;
    this.quickMenuLabel3 = quickMenuLabel3;
    this.quickMenuLabel4 = quickMenuLabel4;
    this.firstIcon = firstIcon;
    this.firstAltIcon = firstAltIcon;
    this.optionEntry = optionEntry;
    this.thirdIcon = thirdIcon;
    this.thirdAltIcon = thirdAltIcon;
    this.fourthIcon = fourthIcon;
    this.fourthAltIcon = fourthAltIcon;
    this.extraEntry = extraEntry;
    this.secondIcon = secondIcon;
    this.secondAltIcon = secondAltIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a ConstraintLayout passes the ten icon lookups and then fails with
   * ClassCastException at the quickMenu cast. If an icon is missing, the missing-id
   * NullPointerException is thrown first.
   */
  @NonNull
  public static IconGridBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // Lookups run through icon1 to icon10, then the rows, labels and pairs. If both icon3 and
      // row2 are absent, the message names icon3 because it is checked earlier.
      id = R.id.icon1;
      ImageView quickMenuIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView quickMenuIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView quickMenuIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView quickMenuIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView quickMenuIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView quickMenuIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView quickMenuIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView quickMenuIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView quickMenuIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon9 == null) {
        break missingId;
      }

      id = R.id.icon10;
      ImageView quickMenuIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon10 == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // children and would never return the root itself.
      ConstraintLayout quickMenu = (ConstraintLayout) rootView;

      id = R.id.row1;
      ConstraintLayout quickMenuRow1 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRow1 == null) {
        break missingId;
      }

      id = R.id.row2;
      ConstraintLayout quickMenuRow2 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRow2 == null) {
        break missingId;
      }

      id = R.id.row3;
      ConstraintLayout quickMenuRow3 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRow3 == null) {
        break missingId;
      }

      id = R.id.row4;
      ConstraintLayout quickMenuRow4 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRow4 == null) {
        break missingId;
      }

      id = R.id.label1;
      StrokeTextView quickMenuLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuLabel1 == null) {
        break missingId;
      }

      id = R.id.label2;
      StrokeTextView quickMenuLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuLabel2 == null) {
        break missingId;
      }

      id = R.id.label3;
      StrokeTextView quickMenuLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuLabel3 == null) {
        break missingId;
      }

      id = R.id.label4;
      StrokeTextView quickMenuLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuLabel4 == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_alt_icon;
      ImageView firstAltIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstAltIcon == null) {
        break missingId;
      }

      id = R.id.option_entry;
      View optionEntry = ViewBindings.findChildViewById(rootView, id);
      if (optionEntry == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_alt_icon;
      ImageView thirdAltIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdAltIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fourth_alt_icon;
      ImageView fourthAltIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthAltIcon == null) {
        break missingId;
      }

      id = R.id.extra_entry;
      View extraEntry = ViewBindings.findChildViewById(rootView, id);
      if (extraEntry == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_alt_icon;
      ImageView secondAltIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondAltIcon == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookups, and the first two arguments
      // are the same cast root.
      return new IconGridBinding((ConstraintLayout) rootView, quickMenu, quickMenuRow1,
          quickMenuRow2, quickMenuRow3, quickMenuRow4, quickMenuIcon1, quickMenuIcon10,
          quickMenuIcon2, quickMenuIcon3, quickMenuIcon4, quickMenuIcon5, quickMenuIcon6,
          quickMenuIcon7, quickMenuIcon8, quickMenuIcon9, quickMenuLabel1, quickMenuLabel2,
          quickMenuLabel3, quickMenuLabel4, firstIcon, firstAltIcon, optionEntry, thirdIcon,
          thirdAltIcon, fourthIcon, fourthAltIcon, extraEntry, secondIcon, secondAltIcon);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, when label1 is found and label2 is not, the message ends with label2's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
