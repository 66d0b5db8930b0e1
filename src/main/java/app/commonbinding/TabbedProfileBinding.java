/*
 * Binds the tabbed_profile layout, rooted at a ConstraintLayout, to final fields for a back
 * button, two buttons, an avatar image, a header, six tab containers, five labels, a
 * CommonTabLayout and a ViewPager. inflate builds the tree and passes its root to bind, which
 * looks up all eighteen children in field order and returns a binding only when each one is found.
 * The first absent child stops the sequence with a NullPointerException carrying its resource
 * name, so later children are never checked.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.flyco.tablayout.CommonTabLayout;

public final class TabbedProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A child found by id, distinct from the ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The six tab containers alternate between LinearLayout and RelativeLayout; changing one's class
   * in the layout needs the matching field, parameter and local changed too, or the typed lookup
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tabOneLayout;

  @NonNull
  public final RelativeLayout tabTwoLayout;

  @NonNull
  public final RelativeLayout tabThreeLayout;

  @NonNull
  public final LinearLayout tabFourLayout;

  @NonNull
  public final RelativeLayout tabFiveLayout;

  @NonNull
  public final LinearLayout tabSixLayout;

  /**
   * Five labels sit beside six tab containers; bind pairs no label with any container.
   */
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
   * A CommonTabLayout, not a TabLayout, kept next to the ViewPager; bind only finds both and links
   * neither.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All nineteen arguments are positional and several share a type, five TextViews, three
   * RelativeLayouts, three LinearLayouts, two Buttons and two ConstraintLayouts, so two swapped
   * arguments in the call from bind would still compile.
   */
  private TabbedProfileBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout tabOneLayout,
      @NonNull RelativeLayout tabTwoLayout, @NonNull RelativeLayout tabThreeLayout,
      @NonNull LinearLayout tabFourLayout, @NonNull RelativeLayout tabFiveLayout,
      @NonNull LinearLayout tabSixLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.backButton = backButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.tabOneLayout = tabOneLayout;
    this.tabTwoLayout = tabTwoLayout;
    this.tabThreeLayout = tabThreeLayout;
    this.tabFourLayout = tabFourLayout;
    this.tabFiveLayout = tabFiveLayout;
    this.tabSixLayout = tabSixLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabbedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation; parent only shapes the root's layout params, and
    // attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.tabbed_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so the root stays attached if a child is missing.
    return bind(root);
  }

  @NonNull
  public static TabbedProfileBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tabbed_profile_back_button;
      // Lookups run in field order; if several children are absent, only the first in this order
      // is reported.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_one_layout;
      // The local's declared type is the cast target for findChildViewById, so this id must belong
      // to a LinearLayout.
      LinearLayout tabOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabOneLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_two_layout;
      RelativeLayout tabTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_three_layout;
      RelativeLayout tabThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_four_layout;
      LinearLayout tabFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFourLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_five_layout;
      RelativeLayout tabFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_six_layout;
      LinearLayout tabSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabSixLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_tab_layout;
      // Must be a CommonTabLayout; a plain TabLayout with this id would fail the typed assignment.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_profile_view_pager;
      // Last lookup; reaching the return below means every field will be non-null.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all eighteen lookups pass.
      return new TabbedProfileBinding((ConstraintLayout) rootView, backButton, firstButton,
          secondButton, avatarImage, headerLayout, tabOneLayout, tabTwoLayout, tabThreeLayout,
          tabFourLayout, tabFiveLayout, tabSixLayout, labelOne, labelTwo, labelThree, labelFour,
          labelFive, tabLayout, viewPager);
    }
    // Example: with the buttons and avatar present but the header missing, the fifth check breaks,
    // id holds R.id.tabbed_profile_header_layout and the message ends in
    // id/tabbed_profile_header_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
