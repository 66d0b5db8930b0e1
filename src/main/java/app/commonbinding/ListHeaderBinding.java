/*
 * Binds the cl_list_header layout, whose ConstraintLayout root holds title, label and value text
 * views, an icon, a separator and two divider views, a RecyclerView and a ViewPager. Two inflate
 * overloads exist: the short one inflates with no parent and no attaching, and both end in bind.
 * bind finds the nine children by id in a fixed order and builds the binding only when all are
 * present. The first absent id is named in a thrown NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewBinding for R.layout.cl_list_header
 */
public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ViewPager pager;

  private ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull View separatorView,
      @NonNull RecyclerView listView, @NonNull TextView labelView, @NonNull TextView valueView,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.separatorView = separatorView;
    this.listView = listView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached root. With a null parent the inflater has no container to build layout
   * params from, so the root's own layout params are not applied until it is added somewhere.
   */
  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating without attaching still applies the parent's layout
    // params. Attaching is a separate step because inflating with attachToRoot true would return
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.cl_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view;
    // views after it are never searched.
    missingId: {
      id = R.id.list_header_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.list_header_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.list_header_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.list_header_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_header_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.list_header_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.list_header_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.list_header_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.list_header_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all children were found.
      return new ListHeaderBinding((ConstraintLayout) rootView, titleView, iconView, separatorView,
          listView, labelView, valueView, topDivider, bottomDivider, pager);
    }
    // Resources.getResourceName turns the numeric id into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
