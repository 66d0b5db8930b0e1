/*
 * Binds a LinearLayout holding four text views, looked up by ID from first to fourth. The
 * innerLayout field is not looked up but taken from the root itself, so it and getRoot return the
 * same LinearLayout. inflate produces the tree and delegates to bind, which reports the first
 * missing text view by its resource name.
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

public final class QuadTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * This is the same object as the root layout, since bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private QuadTextBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout innerLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootLayout = rootLayout;
    this.innerLayout = innerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quad_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even when all four text views exist.
      LinearLayout _innerLayout = (LinearLayout) rootView;

      // The first text view is checked first, so a layout missing several of them reports the
      // earliest one in this order.
      id = R.id.quad_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.quad_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.quad_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.quad_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same instance.
      return new QuadTextBinding((LinearLayout) rootView, _innerLayout, firstText, secondText, thirdText,
          fourthText);
    }
    // For example, if only the third text view is absent, id holds R.id.quad_third_text and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
