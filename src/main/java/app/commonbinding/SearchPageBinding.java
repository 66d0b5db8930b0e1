/*
 * Collects the views of the search_page layout under one ConstraintLayout root: back button, clear
 * button, search text field, title bar, search bar, scroll view, recycler view and footer. Both
 * inflate overloads end in bind. bind looks up each child in a fixed order and either returns a
 * binding with every field set or throws naming the first absent id. The root object is reachable
 * both through getRoot and through contentConstraint.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ImageButton btnClear;

  /**
   * Same object as the root; no lookup backs it, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout contentConstraint;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Filled from the search_bar id, whereas every other field's id matches its field name.
   */
  @NonNull
  public final LinearLayout searchBar;

  /**
   * The constructor's parameter order differs from bind's lookup order: searchEdittext is found
   * third but passed seventh. The call must therefore follow this list.
   */
  private SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull ImageButton btnClear, @NonNull ConstraintLayout contentConstraint,
      @NonNull RelativeLayout footerLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdittext,
      @NonNull RelativeLayout titleBarLayout, @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnClear = btnClear;
    this.contentConstraint = contentConstraint;
    this.footerLayout = footerLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.searchEdittext = searchEdittext;
    this.titleBarLayout = titleBarLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving an unattached root with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching happens after inflation. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups affects only the error: with both btnClear and recyclerView absent,
      // the message names btnClear.
      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.searchEdittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout passes the first five
      // lookups, then fails here with ClassCastException.
      ConstraintLayout contentConstraint = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new SearchPageBinding((ConstraintLayout) rootView, backButton, btnClear,
          contentConstraint, footerLayout, nestedScrollView, recyclerView, searchEdittext,
          titleBarLayout, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
