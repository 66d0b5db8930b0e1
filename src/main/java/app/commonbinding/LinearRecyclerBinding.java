/*
 * Binds the linear_recycler layout, a LinearLayout root holding an image, a RecyclerView and a
 * title. inflate creates the tree, attaches it to the parent on request and hands the root to
 * bind. bind looks the three children up in order and returns the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull
    private final LinearLayout root;
  @NonNull
    public final ImageView image;
    /**
     * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView title;
   private LinearRecyclerBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull RecyclerView recycler, @NonNull TextView title) {
        this.root = root;
        this.image = image;
        this.recycler = recycler;
        this.title = title;
    }
@Override
   @NonNull
    public LinearLayout getRoot() {
       return root;
    }
   @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the return value as the layout's root, while parent still yields
        // matching layout params for it.
        View view = inflater.inflate(R.layout.linear_recycler, parent, false);
       if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
   }

  @NonNull
   public static LinearRecyclerBinding bind(@NonNull View rootView) {
       int id;
       // Order is image, list, title, and the first null stops the chain. For example, with the
       // RecyclerView absent, the title is never looked up and id stays at linear_recycler_list
       // for the message.
       missingId: {
            id = R.id.linear_recycler_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.linear_recycler_list;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                 id = R.id.linear_recycler_title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Needs the layout root to be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new LinearRecyclerBinding((LinearLayout) rootView, image, recycler, title);
                   }
               }
           } else{
                break missingId;
           }
       }

       // Builds the exception text from the resource name of the id that failed.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
