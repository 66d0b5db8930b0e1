/*
 * Binds the linear_text_image layout, a LinearLayout root with a title, a subtitle and an image.
 * inflate builds the tree, attaches it to the parent when asked and delegates to bind. bind finds
 * the three children in order and returns the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing resource.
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

 public final class LinearTextImageBinding implements ViewBinding {

  @NonNull
   private final LinearLayout root;
   @NonNull
   public final TextView title;
   @NonNull
    public final TextView subtitle;
   @NonNull
    public final ImageView image;
   /**
    * Private; bind supplies the arguments after checking each for null.
    */
   private LinearTextImageBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView image) {
        this.root = root;
        this.title = title;
       this.subtitle = subtitle;
        this.image = image;
   }

@Override
   @NonNull
  public LinearLayout getRoot() {
       return root;
   }

@NonNull
public static LinearTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind requires, and the addView below attaches it if asked.
    View view = inflater.inflate(R.layout.linear_text_image, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}
 @NonNull
 public static LinearTextImageBinding bind(@NonNull View rootView) {
      int id;
       // Each id is stored before its lookup, so the first null leaves id pointing at the absent
       // view. For example, a missing subtitle means the image is never searched and id ends at
       // linear_text_image_subtitle.
       missingId: {
          id = R.id.linear_text_image_title;
           TextView title = ViewBindings.findChildViewById(rootView, id);
           if (title != null) {
                id = R.id.linear_text_image_subtitle;
               TextView subtitle = ViewBindings.findChildViewById(rootView, id);
               if (subtitle != null) {
                  id = R.id.linear_text_image_image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                       // The layout root must be a LinearLayout; otherwise this cast throws
                       // ClassCastException.
                       return new LinearTextImageBinding((LinearLayout) rootView, title, subtitle, image);
                   }
               }
          }else {
                break missingId;
           }
       }

       // Maps the stored id to its resource name so the error says which view is missing.
       String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
