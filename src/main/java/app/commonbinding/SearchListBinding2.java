/*
 * Binds a search screen layout with a LinearLayout root to seven children: a BackButton, an
 * EditText, a MoreExpandListView, an ImageView, a LinearLayout, a RecyclerView and a TextView.
 * Both inflate overloads end in bind, which looks the children up in declaration order and builds
 * the binding only when every one is found. The first missing child aborts the search and is named
 * in a NullPointerException. The one-argument inflate passes a null parent and no attachment, so
 * the caller places the root itself.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.MoreExpandListView;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MoreExpandListView listView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so construction happens only in bind after all seven lookups have returned non-null
   * views.
   */
  private SearchListBinding2(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull EditText searchInput, @NonNull MoreExpandListView listView,
      @NonNull ImageView imageView, @NonNull LinearLayout filterLayout,
      @NonNull RecyclerView resultList, @NonNull TextView titleText) {
    this.root = root;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.listView = listView;
    this.imageView = imageView;
    this.filterLayout = filterLayout;
    this.resultList = resultList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to take layout parameters from, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only if asked. Attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of the seven lookups fixes which ID appears in the error. If R.id.t1 and R.id.jr
      // are both missing, only t1 is reported.
      id = R.id.t1;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.u8;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.fa;
      MoreExpandListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.xc;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Kn;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.jr;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.Rv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new SearchListBinding2((LinearLayout) rootView, backButton, searchInput, listView,
          imageView, filterLayout, resultList, titleText);
    }
    // Reached only via break, so id is the ID of the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
