/*
 * Binds the pager_list2 layout, whose root is a ConstraintLayout. It exposes an icon, header,
 * title, list, pager and two dividers. inflate creates the tree and calls bind, which looks up
 * seven children by id in order and builds the binding only if each one exists. The first missing
 * id is reported in a NullPointerException.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * A view binding class for the layout AppResources.Layout2.pagerList
*/
public final class PagerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ViewPager pager;

  private PagerListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout header, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull View divider1, @NonNull View divider2, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
    this.list = list;
    this.title = title;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching happens below only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most ids carry a pagerList prefix that the field names drop, so renaming a field does not
      // change which view it gets.
      id = R.id.pagerListIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pagerListHeader;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // findChildViewById casts to RecyclerView; a view with this id of another class throws
      // ClassCastException instead of breaking out.
      id = R.id.pagerListRecycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pagerListTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The dividers are plain Views, so any widget with these ids satisfies the lookup.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.pagerListPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups succeeded.
      return new PagerListBinding2((ConstraintLayout) rootView, icon, header, list, title, divider1,
          divider2, pager);
    }
    // id names the failed lookup, for example R.id.divider2 when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
