/*
 * Binds a screen layout with a ConstraintLayout root holding a back button, a header
 * RelativeLayout, a RecyclerView, a NestedScrollView and two text views. bind resolves the six
 * children in a fixed order and records each ID before its lookup. It leaves the labelled block at
 * the first miss, so the error names that view. Both inflate overloads end in bind; the
 * one-argument form inflates with no parent and leaves the root unattached.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private NestedScrollBinding(@NonNull ConstraintLayout rootLayout, @NonNull BackButton backButton,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the view returned is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, which is how the code after the block knows which
      // view was absent.
      id = R.id.nested_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nested_header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nested_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view and the recycler are looked up independently by ID, so bind does not check
      // how they are nested.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nested_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nested_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every @NonNull field is filled.
      return new NestedScrollBinding((ConstraintLayout) rootView, backButton, headerLayout, recyclerView,
          nestedScrollView, titleText, subtitleText);
    }
    // getResourceName turns the numeric ID into its package:id/name text. For example, a missing
    // subtitle gives a message ending in id/nested_subtitle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
