/*
 * Wraps the image_item layout, a LinearLayout root with five required children, in final fields.
 * inflate creates the layout from R.layout.image_item and passes its root to bind. bind looks up
 * each child by ID and builds the binding only if all five exist; otherwise it throws, naming the
 * first missing ID. There is only the three-argument inflate, so callers always supply a parent
 * and an attach flag.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView stateFail;

  @NonNull
  public final View viewSelected;

  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img_pic,
      @NonNull View line_horizontal, @NonNull ImageView select, @NonNull TextView state_fail,
      @NonNull View view_selected) {
    this.rootView = rootView;
    this.imgPic = img_pic;
    this.lineHorizontal = line_horizontal;
    this.select = select;
    this.stateFail = state_fail;
    this.viewSelected = view_selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order: img_pic, line_horizontal, select, state_fail, view_selected. i keeps the
   * last ID tried, so if select is absent the error names select even when later views are also
   * missing.
   */
  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int i;
    i = R.id.img_pic;
    ImageView imgPic = ViewBindings.findChildViewById(rootView, i);
    if (imgPic != null) {
      i = R.id.line_horizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, i);
      if (lineHorizontal != null) {
        i = R.id.select;
        ImageView select = ViewBindings.findChildViewById(rootView, i);
        if (select != null) {
          i = R.id.state_fail;
          TextView stateFail = ViewBindings.findChildViewById(rootView, i);
          if (stateFail != null) {
            i = R.id.view_selected;
            View viewSelected = ViewBindings.findChildViewById(rootView, i);
            if (viewSelected != null) {
              // The root is cast to LinearLayout only after all five lookups succeed. A root of
              // another type passes every check and then fails here with ClassCastException.
              return new ImageItemBinding((LinearLayout) rootView, imgPic, lineHorizontal, select,
                  stateFail, viewSelected);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
