/*
 * Binds the ll_image_text layout. inflate creates the tree and passes its root to bind, which
 * requires an ImageView image_text_icon and a TextView image_text_text below a LinearLayout root.
 * The root is exposed both through getRoot and as contentLayout. A missing child ends in a
 * NullPointerException naming its id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.ll_image_text
 */
public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  private ImageTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ll_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.image_text_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, not a separate child, so both references
      // point to one view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.image_text_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageTextBinding2((LinearLayout) rootView, iconView, contentLayout, textView);
    }
    // id still holds the lookup that failed; for example, it is image_text_text when the icon was
    // found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
