/*
 * Binds the text_recycler layout, a ConstraintLayout root with a title, a RecyclerView, a subtitle
 * and a divider. inflate makes a detached tree, while inflateWithParent can use a parent for
 * layout params and attach the result. Both hand the root to bind, which resolves the four
 * children in order. bind builds the binding only when all are found, and otherwise throws a
 * NullPointerException naming the missing resource.
 */
package app.commonbinding;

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

 public final class TextRecyclerBinding implements ViewBinding {
     @NonNull
     private final ConstraintLayout root;
     @NonNull
     public final TextView title;
     /**
      * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
      */
     @NonNull
     public final RecyclerView recycler;
     @NonNull
     public final TextView subtitle;
    /**
     * Typed as plain View, so any kind of view with this id is accepted.
     */
    @NonNull
     public final View divider;
    private TextRecyclerBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull RecyclerView recycler, @NonNull TextView subtitle, @NonNull View divider) {
      this.root = root;
       this.title = title;
       this.recycler = recycler;
       this.subtitle = subtitle;
       this.divider = divider;
   }
   @Override
    @NonNull
   public ConstraintLayout getRoot() {

      return root;
   }

    @NonNull
   public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the root receives no container-derived layout params and is not
      // attached anywhere.
      return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static TextRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach false because attach true would return parent instead of the layout
      // root that bind needs.
      View view = inflater.inflate(R.layout.text_recycler, parent, false);
       if (attachToParent) {
            parent.addView(view);
       }
       return bind(view);
   }

  @NonNull
   public static TextRecyclerBinding bind(@NonNull View rootView) {
        int id;
      // Lookups run as title, list, subtitle, divider, with id updated before each one. If the
      // subtitle is missing, the divider is never searched and id ends at text_recycler_subtitle.
      missingId: {
            id = R.id.text_recycler_title;
          TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.text_recycler_list;
               RecyclerView recycler =  ViewBindings.findChildViewById(rootView, id);
               if (recycler != null) {
                   id = R.id.text_recycler_subtitle;
                  TextView subtitle =  ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.text_recycler_divider;
                        View divider =  ViewBindings.findChildViewById(rootView, id);
                       if (divider != null) {
                            // Reached only with all four views non-null; the layout root must be a
                            // ConstraintLayout or this cast throws ClassCastException.
                            return new TextRecyclerBinding((ConstraintLayout) rootView, title, recycler, subtitle, divider);
                       }
                   }
               }
           } else{
                break missingId;
            }
        }

       // Turns the failing id into its package:type/entry name for the exception message.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
