/*
 * Binds the ll_text_recycler layout: a LinearLayout root with a title TextView, a RecyclerView and
 * a footer TextView. inflate creates the tree and delegates to bind, which looks these up by id in
 * that order. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.ll_text_recycler
 */
public final class TextRecyclerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView footerView;

  private TextRecyclerBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView listView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.listView = listView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching is done by addView below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ll_text_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRecyclerBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // For example, if the title and list are found but text_recycler_footer is not, id ends as
    // that footer id and the exception names it.
    missingId: {
      id = R.id.text_recycler_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_recycler_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_recycler_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TextRecyclerBinding2((LinearLayout) rootView, titleView, listView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
