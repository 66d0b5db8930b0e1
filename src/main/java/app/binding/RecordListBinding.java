/*
 * Holds the record_list layout's RecyclerView, title and value text views and divider in one
 * immutable object. inflate creates the view tree and passes its root to bind. bind looks up each
 * required child in turn and throws a NullPointerException naming the first missing id.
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

public final class RecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  private RecordListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull View divider) {
    this.root = root;
    this.list = list;
    this.titleText = titleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent provide layout parameters
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run rv_records, title_text, value_text, v_divider. The first one that returns null
    // leaves id set to its own id, so the thrown message names exactly that view.
    missingId: {
      id = R.id.rv_records;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a different root type fails
      // with ClassCastException rather than the missing-view message.
      return new RecordListBinding((ConstraintLayout) rootView, list, titleText, valueText, divider);
    }
    // The numeric id is converted to its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
