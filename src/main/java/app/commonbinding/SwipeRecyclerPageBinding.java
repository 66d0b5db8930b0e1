/*
 * Binds a page layout whose FrameLayout root holds a back button, an image, a LinearLayout, a
 * RelativeLayout, a RecyclerView, a RecyclerScrollView, a FriendlySwipeRefreshLayout and four
 * TextViews. Both inflate overloads lead to bind; the no-parent one passes null and false. bind
 * resolves the eleven children by id in a fixed order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id. The binding only holds references and sets no listeners or adapters.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.RecyclerScrollView;

public final class SwipeRecyclerPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final BackButton backButton;

  @NonNull public final ImageView imageView;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final RelativeLayout headerLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RecyclerScrollView scrollView;

  @NonNull public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView footerText;

  @NonNull public final TextView statusText;

  private SwipeRecyclerPageBinding(@NonNull FrameLayout rootView,
      @NonNull BackButton backButton, @NonNull ImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerScrollView scrollView,
      @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so the three-argument form never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return the layout root itself. The addView below
    // attaches it afterwards when requested, and bind then works on that root.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecyclerPageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.r2;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.Kh;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.hl;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.il;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Lookups continue in declaration order. The RecyclerView, scroll view and refresh layout
      // are reached only once the four views above have all been found.
      id = R.id.Nr;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Rs;
      RecyclerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Qt;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vD;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zD;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.AD;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.II;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after all eleven lookups. A root of any other type throws
      // ClassCastException here.
      return new SwipeRecyclerPageBinding((FrameLayout) rootView, backButton, imageView,
          contentLayout, headerLayout, recyclerView, scrollView, refreshLayout, titleText,
          subtitleText, footerText, statusText);
    }
    // Example: if every view up to the refresh layout is found but the title text is not, id is
    // R.id.vD and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
