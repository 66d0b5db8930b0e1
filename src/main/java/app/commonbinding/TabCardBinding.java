/*
 * Binds the tab_card layout: a CardView root with a close ImageView, a CommonTabLayout strip and a
 * ViewPager. inflate builds the tree and passes its root to bind. bind fetches the three children
 * in order and either returns them with the root or throws naming the first id it could not find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public final class TabCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCloseTab;

  @NonNull
  public final CommonTabLayout sidebarTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TabCardBinding(@NonNull CardView rootView, @NonNull ImageView ivCloseTab,
      @NonNull CommonTabLayout sidebarTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCloseTab = ivCloseTab;
    this.sidebarTabLayout = sidebarTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root take its layout params from it. Attaching is left to the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCardBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCloseTab;
      ImageView ivCloseTab = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTab == null) {
        break missingId;
      }

      id = R.id.sidebarTabLayout;
      CommonTabLayout sidebarTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sidebarTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The CardView cast comes after all three lookups. A wrongly typed root that has every child
      // fails here with ClassCastException rather than with the missing-id message.
      return new TabCardBinding((CardView) rootView, ivCloseTab, sidebarTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
