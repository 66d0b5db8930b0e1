/*
 * Binds a bar whose root is a LinearLayout to four ImageViews and four LinearLayouts, looked up by
 * ID. Only the three-argument inflate exists, so callers always choose a parent and whether to
 * attach. That overload delegates to bind, which checks the eight children in order, the four
 * ImageViews first and then the four LinearLayouts, and constructs the binding only when all
 * exist. The first absent child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final LinearLayout searchTab;

  @NonNull
  public final LinearLayout profileTab;

  @NonNull
  public final LinearLayout menuTab;

  /**
   * Private, so the only source of instances is bind, which has null-checked all eight children.
   */
  private IconBarBinding(@NonNull LinearLayout root, @NonNull ImageView homeIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView profileIcon, @NonNull ImageView menuIcon,
      @NonNull LinearLayout homeTab, @NonNull LinearLayout searchTab,
      @NonNull LinearLayout profileTab, @NonNull LinearLayout menuTab) {
    this.root = root;
    this.homeIcon = homeIcon;
    this.searchIcon = searchIcon;
    this.profileIcon = profileIcon;
    this.menuIcon = menuIcon;
    this.homeTab = homeTab;
    this.searchTab = searchTab;
    this.profileTab = profileTab;
    this.menuTab = menuTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is not attached here. It is added below
    // only on request, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order. If R.id.uc and R.id.Ri are both missing, the message names
      // uc, because the search stops at the first null.
      id = R.id.tc;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.uc;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.vc;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.wc;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.Qi;
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.Ri;
      LinearLayout searchTab = ViewBindings.findChildViewById(rootView, id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.Si;
      LinearLayout profileTab = ViewBindings.findChildViewById(rootView, id);
      if (profileTab == null) {
        break missingId;
      }

      id = R.id.Ti;
      LinearLayout menuTab = ViewBindings.findChildViewById(rootView, id);
      if (menuTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new IconBarBinding((LinearLayout) rootView, homeIcon, searchIcon, profileIcon,
          menuIcon, homeTab, searchTab, profileTab, menuTab);
    }
    // id was last assigned by the lookup that broke out, so it names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
