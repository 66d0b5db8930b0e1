/*
 * Binds the main_tabs layout to typed fields for a title bar with back button, title, search input
 * and two side containers, six text labels, a tab strip and a ViewPager. The FrameLayout root is
 * cast directly. inflate, with or without a parent, creates the tree and passes it to bind. bind
 * checks twelve child ids in order and throws NullPointerException with the first absent id's
 * resource name. The constructor stores tag2 and tag5 twice, under their tag names and again as
 * tabLabelTwo and tabLabelFive, so writes through either name affect one widget.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.alpha.origin.widget.MarqueeTextView;
import com.flyco.tablayout.CommonTabLayout;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * BackButton is a custom widget, and the lookup in bind casts to it, so the view under this id
   * must be that type.
   */
  @NonNull
  public final BackButton backButton;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag2;

  // the same view as tag2
  @NonNull
  public final TextView tabLabelTwo;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  // the same view as tag5
  @NonNull
  public final TextView tabLabelFive;

  @NonNull
  public final TextView tag6;

  /**
   * titleText precedes backButton here although the fields list them the other way. The argument
   * list in bind must follow this signature, where six TextView parameters make silent swaps
   * possible.
   */
  private MainTabsBinding(@NonNull FrameLayout rootView, @NonNull MarqueeTextView titleText,
      @NonNull BackButton backButton, @NonNull EditText searchInput,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView tag, @NonNull TextView tag2, @NonNull TextView tag3,
      @NonNull TextView tag4, @NonNull TextView tag5, @NonNull TextView tag6,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.tag = tag;
    this.tag2 = tag2;
    // Both fields come from the single tag2 argument, so the constructor has no separate parameter
    // for them and bind performs no second lookup.
    this.tabLabelTwo = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    // Same sharing as for tag2: one lookup fills two fields.
    this.tabLabelFive = tag5;
    this.tag6 = tag6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating an unattached view tree with no parent, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent, and attaching is handled below.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.mainTabsTitle;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mainTabsBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mainTabsSearchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.mainTabsLeftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.mainTabsRightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.mainTabsTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.mainTabsTag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.mainTabsTag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.mainTabsTag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.mainTabsTag5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.mainTabsTag6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.mainTabsTabLayout;
      // CommonTabLayout comes from the FlycoTabLayout library. The generic lookup casts to it, so
      // a different widget under this id throws ClassCastException.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mainTabsViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The FrameLayout cast still throws if the
      // layout's root has a different type.
      return new MainTabsBinding((FrameLayout) rootView, titleText, backButton, searchInput,
          leftContainer, rightContainer, tag, tag2, tag3, tag4, tag5, tag6, tabLayout, viewPager);
    }
    // For example, if mainTabsViewPager is absent, the other eleven views are found first and the
    // message names only the ViewPager's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
