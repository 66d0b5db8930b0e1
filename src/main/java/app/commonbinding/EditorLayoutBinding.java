/*
 * Binds the editor layout, whose root is a ConstraintLayout. It exposes eighteen children as final
 * fields: a search input, four guidelines, a title, three icons, a nested content layout, six
 * labels and two dividers. inflate inflates the layout and calls bind. bind looks up every child
 * by id in the same order as the fields and stops at the first one that is absent, naming it in a
 * NullPointerException. Callers can use any field directly after either factory returns, because a
 * binding object exists only when every lookup succeeded.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView tertiaryLabel;

  @NonNull
  public final TextView quaternaryLabel;

  @NonNull
  public final TextView quinaryLabel;

  @NonNull
  public final TextView senaryLabel;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private EditorLayoutBinding(@NonNull ConstraintLayout root, @NonNull EditText searchInput,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineBottom,
      @NonNull TextView titleText, @NonNull ImageView leftIcon, @NonNull ImageView centerIcon,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull TextView tertiaryLabel, @NonNull TextView quaternaryLabel,
      @NonNull TextView quinaryLabel, @NonNull TextView senaryLabel, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.root = root;
    this.searchInput = searchInput;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.quaternaryLabel = quaternaryLabel;
    this.quinaryLabel = quinaryLabel;
    this.senaryLabel = senaryLabel;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload for callers that have no parent. With a null parent the inflater builds
   * no layout params for the root from a parent, and nothing is attached, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root gets layout params from parent while attachment
    // stays under the attachToParent flag. That flag requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run strictly in order, and id is reassigned before each one. When several
    // views are missing, only the first in this order is reported. For example, if both left_icon
    // and top_divider are absent, the message names left_icon.
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Guidelines are views in the tree, so they are looked up like any other child. A layout
      // variant without all four guidelines fails here even though they draw nothing.
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // contentLayout is a second ConstraintLayout found below the root. It is a different object
      // from root, which comes from the cast further down.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.tertiary_label;
      TextView tertiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      id = R.id.quaternary_label;
      TextView quaternaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryLabel == null) {
        break missingId;
      }

      id = R.id.quinary_label;
      TextView quinaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (quinaryLabel == null) {
        break missingId;
      }

      id = R.id.senary_label;
      TextView senaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (senaryLabel == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise the cast throws ClassCastException
      // after all eighteen lookups have succeeded.
      return new EditorLayoutBinding((ConstraintLayout) rootView, searchInput, guidelineStart,
          guidelineTop, guidelineEnd, guidelineBottom, titleText, leftIcon, centerIcon, rightIcon,
          contentLayout, primaryLabel, secondaryLabel, tertiaryLabel, quaternaryLabel, quinaryLabel,
          senaryLabel, topDivider, bottomDivider);
    }
    // Reached only through a break, so id is the view that was not found, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
