/*
 * Binds the views of one layout with a ConstraintLayout root to typed fields. inflate builds the
 * layout and hands its root to bind. bind looks up six child views by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The root is stored twice: as
 * the private rootView returned by getRoot, and as the public contentLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintRecyclerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final View dividerView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView footerText;

  @NonNull public final TextView actionText;

  private ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView footerText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, while the parent can still supply layout parameters. Attaching is then done by hand
    // with addView, and bind always receives the root it must search and cast.
    View root = inflater.inflate(R.layout.t5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.E4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout is not looked up by id. It is the root itself cast to ConstraintLayout, so
      // it and getRoot() are the same object, and a root of any other type fails here with a
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.e8;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.br;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cK;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.kN;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ConstraintRecyclerBinding((ConstraintLayout) rootView, titleText, subtitleText,
          contentLayout, dividerView, recyclerView, footerText, actionText);
    }
    // Example: if titleText is found but subtitleText is not, id still holds R.id.s5 when the
    // block is left, so the message names that resource as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
