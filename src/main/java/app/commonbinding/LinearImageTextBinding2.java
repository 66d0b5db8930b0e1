/*
 * Binds the linear_image_text2 layout, a LinearLayout root with an image and a label. inflate
 * builds the tree, attaches it when asked and calls bind. bind finds both children by id and
 * either returns the binding or throws a NullPointerException naming the one that is missing.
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

 public final class LinearImageTextBinding2 implements ViewBinding {
   @NonNull
    private final LinearLayout root;
   @NonNull
   public final ImageView image;
    @NonNull
    public final TextView label;
   private LinearImageTextBinding2(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView label) {
       this.root = root;
       this.image = image;
       this.label = label;
   }
    @Override
   @NonNull
   public LinearLayout getRoot() {
       return root;
   }
  @NonNull
    public static LinearImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root that bind expects;
        // parent only supplies layout params.
        View view = inflater.inflate(R.layout.linear_image_text2, parent, false);
        if (attachToParent) {
            parent.addView(view);
       }
        return bind(view);
    }
   @NonNull
   public static LinearImageTextBinding2 bind(@NonNull View rootView) {
        int id;
        // If the image is missing, the else breaks out with id at linear_image_text_image. If only
        // the label is missing, the inner if fails and control falls to the throw with id at
        // linear_image_text_label.
        missingId: {
            id = R.id.linear_image_text_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.linear_image_text_label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
               if (label != null) {
                   // The layout root must be a LinearLayout; any other type fails this cast with
                   // ClassCastException.
                   return new LinearImageTextBinding2((LinearLayout) rootView, image, label);
               }
           } else{
               break missingId;
           }
               }

            // Reached only when one of the two lookups returned null, with id naming that lookup.
            String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
