/*
 * Binds a layout whose LinearLayout root holds one TextView, inflating the layout when asked and
 * then looking the text view up by id in bind.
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

public final class SingleTextBinding4 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageText;

  private SingleTextBinding4(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding4 bind(@NonNull View rootView) {
    // With one required view there is no labeled block. The lookup either succeeds or throws at
    // once, with a NullPointerException that names the missing id's resource.
    int id = R.id.nI;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new SingleTextBinding4((LinearLayout) rootView, messageText);
  }
}
