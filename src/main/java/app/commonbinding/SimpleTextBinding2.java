/*
 * Binds the simple_text_2 layout, a LinearLayout root with one required title TextView, and
 * rejects a tree without that title by throwing a NullPointerException.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  private SimpleTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.root = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation; addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.simple_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding2 bind(@NonNull View rootView) {
    // Holds the title id so the error path can turn it into a resource name.
    int id;
    missingId: {
      id = R.id.simple_text_2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SimpleTextBinding2((LinearLayout) rootView, titleText);
    }
    // Only the title lookup can break here, so the message always names simple_text_2_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
