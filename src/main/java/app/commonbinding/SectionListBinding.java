/*
 * Binds the section_list layout: two LinearLayout containers, a RecyclerView, a
 * FriendlySwipeRefreshLayout, three TextViews and a divider view, all under a ConstraintLayout
 * root. inflate inflates the layout and delegates to bind. bind looks up the eight ids in order
 * and returns a binding only if every one is found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so the lookup accepts any view type that has the sectionDivider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameters follow bind's lookup order, not the order in which the fields are declared; the
   * three TextView parameters share a type, so their positions must match bind's arguments.
   */
  private SectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull RecyclerView listView, @NonNull FriendlySwipeRefreshLayout refreshLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below with addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The list, refresh layout and divider use section-prefixed ids (sectionListView,
      // sectionRefreshLayout, sectionDivider), unlike their fields.
      id = R.id.sectionListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sectionRefreshLayout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // TextViews are resolved after the containers and the list, so a layout missing both
      // firstContainer and firstText reports firstContainer.
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new SectionListBinding((ConstraintLayout) rootView, firstContainer, secondContainer,
          listView, refreshLayout, firstText, secondText, thirdText, divider);
    }
    // The resource name lets the exception identify the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
