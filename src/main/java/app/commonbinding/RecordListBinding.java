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

public final class RecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView empty;

  private RecordListBinding(@NonNull LinearLayout root, @NonNull TextView title,
      @NonNull RecyclerView list, @NonNull TextView empty) {
    this.root = root;
    this.title = title;
    this.list = list;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.record_list_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.record_list_empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // All three children were found. The root is cast to LinearLayout, and any other top view
      // type throws ClassCastException.
      return new RecordListBinding((LinearLayout) rootView, title, list, empty);
    }
    // id still names the lookup that failed. With list missing, for example, the message ends with
    // package:id/record_list_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is manual, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.titled_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
