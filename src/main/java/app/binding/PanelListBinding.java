/*
 * Holds the panel_list layout's two text views, list and two dividers in one immutable object.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up every
 * required child by id and throws, naming the first one that is missing. The single-argument
 * overload inflates with no parent and attaches nothing.
 */
package app.binding;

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

import app.R;

public final class PanelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private PanelListBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText,
      @NonNull RecyclerView list, @NonNull TextView secondText, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.root = root;
    this.firstText = firstText;
    this.list = list;
    this.secondText = secondText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container. Passing
    // false means nothing is attached, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching means the returned view is the layout root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.panel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order first_text, list, second_text, v_first_divider, v_second_divider.
    // If list is absent, for example, the block exits with id equal to R.id.list, and the message
    // carries that resource's full name.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.v_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.v_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new PanelListBinding((ConstraintLayout) rootView, firstText, list, secondText,
          firstDivider, secondDivider);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception text
    // is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
