/*
 * Gives typed access to the views of the tabbed_page layout. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up thirteen children by id and hands them
 * to the private constructor, and can also be called on a tree inflated elsewhere. All fields are
 * final and assigned once.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.NestingLineMarginRecyclerView;
import com.alpha.origin.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NestingLineMarginRecyclerView recyclerView;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Five parameters are TextViews, so swapping two of them in the call from bind would compile but
   * bind the wrong labels.
   */
  private TabbedPageBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull TextView countLabel, @NonNull TextView hintLabel, @NonNull EditText searchInput,
      @NonNull Spinner spinner, @NonNull TextView statusLabel, @NonNull TextView subtitleLabel,
      @NonNull LinearLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull NestingLineMarginRecyclerView recyclerView, @NonNull MarqueeTextView titleText,
      @NonNull TextView titleLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countLabel = countLabel;
    this.hintLabel = hintLabel;
    this.searchInput = searchInput;
    this.spinner = spinner;
    this.statusLabel = statusLabel;
    this.subtitleLabel = subtitleLabel;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleLabel = titleLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView; with attachToParent true, parent must be
    // non-null. The attach happens before bind, so a missing child throws after the root is
    // already in parent.
    View root = inflater.inflate(R.layout.tabbed_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPageBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks here, leaving that lookup's id in id for the error message.
    missingId: {
      // The generic lookup casts to MarqueeTextView; a view of another type under this id throws
      // ClassCastException rather than being reported as missing.
      id = R.id.tabbed_title_text;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabbed_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabbed_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast to NestingLineMarginRecyclerView requires that exact class or a subclass under
      // this id.
      id = R.id.tabbed_recycler_view;
      NestingLineMarginRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabbed_tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabbed_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabbed_spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The five labels are checked in the order count, subtitle, title, status, hint; if
      // subtitleLabel and hintLabel are both absent, subtitleLabel is named.
      id = R.id.tabbed_count_label;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.tabbed_subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.tabbed_title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tabbed_status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.tabbed_hint_label;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      // viewPager is checked last, so it is reported only when every other child is present.
      id = R.id.tabbed_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new TabbedPageBinding((LinearLayout) rootView, backButton, countLabel, hintLabel,
          searchInput, spinner, statusLabel, subtitleLabel, tabContainer, tabLayout, recyclerView,
          titleText, titleLabel, viewPager);
    }
    // Resolves the failed id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
