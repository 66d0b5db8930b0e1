/*
 * Binds the pager_screen layout: a ConstraintLayout root with cards, dividers, header images,
 * search filter controls, three RecyclerViews, a list container and a NoScrollViewPager. inflate
 * creates the view and delegates to bind, which looks up sixteen children by id in a fixed order
 * and constructs the binding only when all exist, otherwise throwing a NullPointerException naming
 * the first missing id. The pager is stored in two public fields that refer to the same view, so
 * code may use either name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NoScrollViewPager;

public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  /**
   * Typed as plain View, so bind accepts any view class at that id; the same holds for
   * searchInputDivider and firstDivider.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeading;

  @NonNull
  public final RecyclerView listLibrary;

  @NonNull
  public final RecyclerView listUser;

  @NonNull
  public final ConstraintLayout searchFilterBar;

  @NonNull
  public final ImageView searchFilterToggle;

  @NonNull
  public final CardView searchInputContainer;

  @NonNull
  public final View searchInputDivider;

  @NonNull
  public final NoScrollViewPager viewPager;

  // the same view as viewPager
  @NonNull
  public final NoScrollViewPager contentPager;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Takes seventeen arguments for eighteen fields, because the single pager argument fills both
   * viewPager and contentPager.
   */
  private PagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContainer,
      @NonNull View dividerTop, @NonNull ImageView ivBack, @NonNull ImageView ivHeading,
      @NonNull RecyclerView listLibrary, @NonNull RecyclerView listUser,
      @NonNull ConstraintLayout searchFilterBar, @NonNull ImageView searchFilterToggle,
      @NonNull CardView searchInputContainer, @NonNull View searchInputDivider,
      @NonNull NoScrollViewPager viewPager, @NonNull CardView secondCard,
      @NonNull ImageView firstImage, @NonNull RecyclerView firstList, @NonNull View firstDivider,
      @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.dividerTop = dividerTop;
    this.ivBack = ivBack;
    this.ivHeading = ivHeading;
    this.listLibrary = listLibrary;
    this.listUser = listUser;
    this.searchFilterBar = searchFilterBar;
    this.searchFilterToggle = searchFilterToggle;
    this.searchInputContainer = searchInputContainer;
    this.searchInputDivider = searchInputDivider;
    this.viewPager = viewPager;
    // No separate lookup or parameter backs contentPager, so setting an adapter or current item
    // through it acts on viewPager.
    this.contentPager = viewPager;
    this.secondCard = secondCard;
    this.firstImage = firstImage;
    this.firstList = firstList;
    this.firstDivider = firstDivider;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params; the addView
    // branch below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // On a break, id still names the lookup that failed; for example, if pagerCardContainer
    // through pagerViewPager resolve but second_card does not, the message names second_card.
    int id;
    missingId: {
      id = R.id.pagerCardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.pagerDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.pagerBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pagerHeading;
      ImageView ivHeading = ViewBindings.findChildViewById(rootView, id);
      if (ivHeading == null) {
        break missingId;
      }

      id = R.id.pagerListLibrary;
      RecyclerView listLibrary = ViewBindings.findChildViewById(rootView, id);
      if (listLibrary == null) {
        break missingId;
      }

      id = R.id.pagerListUser;
      RecyclerView listUser = ViewBindings.findChildViewById(rootView, id);
      if (listUser == null) {
        break missingId;
      }

      id = R.id.pagerSearchFilterBar;
      ConstraintLayout searchFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterBar == null) {
        break missingId;
      }

      id = R.id.pagerSearchFilterToggle;
      ImageView searchFilterToggle = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterToggle == null) {
        break missingId;
      }

      id = R.id.pagerSearchInputContainer;
      CardView searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.pagerSearchInputDivider;
      View searchInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchInputDivider == null) {
        break missingId;
      }

      // The only pager lookup; its result is later stored in two fields.
      id = R.id.pagerViewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // Same R.id.first_image constant that MediaPanelBinding uses; because the search stays under
      // this root, the shared id does not mix the two layouts.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The order here matches the constructor parameters, not the lookup order, and with several
      // same-typed views in a row a misplaced argument compiles but binds the wrong view. The cast
      // requires a ConstraintLayout root.
      return new PagerScreenBinding((ConstraintLayout) rootView, cardContainer, dividerTop,
          ivBack, ivHeading, listLibrary, listUser, searchFilterBar, searchFilterToggle,
          searchInputContainer, searchInputDivider, viewPager, secondCard, firstImage, firstList,
          firstDivider, listContainer);
    }
    // Only a break reaches this line; the message carries the resource name of the id held at that
    // moment.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
