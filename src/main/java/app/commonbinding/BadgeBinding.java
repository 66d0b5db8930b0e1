/*
 * Wraps the badge layout's view tree in one object, so callers reach the container, badge text and
 * count text through typed fields instead of repeated lookups. inflate builds the tree and passes
 * its root to bind. bind finds each required child by id and throws a NullPointerException naming
 * the first one it cannot find. The private constructor is reached only after all three are found,
 * so the public fields are never null.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.SquareTextView;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquareTextView badgeText;

  @NonNull
  public final TextView countText;

  private BadgeBinding(@NonNull FrameLayout root, @NonNull LinearLayout container,
      @NonNull SquareTextView badgeText, @NonNull TextView countText) {
    this.root = root;
    this.container = container;
    this.badgeText = badgeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Attaching is done separately below, so a non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early keeps the id that failed. For
    // example, if container is found but badge_text is not, the exception names badge_text.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.badge_text;
      SquareTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException, but only after all three lookups have succeeded.
      return new BadgeBinding((FrameLayout) rootView, container, badgeText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
