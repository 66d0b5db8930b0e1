/*
 * Binds the max_height_recycler layout, whose root is a MaxHeightFrameLayout holding a single
 * RecyclerView. inflate creates the tree, optionally attaches it and calls bind. bind looks up the
 * one child and returns the binding, or throws a NullPointerException naming the missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.MaxHeightFrameLayout;

 public final class MaxHeightRecyclerBinding implements ViewBinding {
    /**
     * Typed as MaxHeightFrameLayout, the class bind casts the inflated root to.
     */
    @NonNull
    private final MaxHeightFrameLayout root;
   @NonNull
    public final RecyclerView recycler;
   private MaxHeightRecyclerBinding(@NonNull MaxHeightFrameLayout root, @NonNull RecyclerView recycler) {
       this.root = root;
       this.recycler = recycler;
 }
 @Override
   @NonNull
   public MaxHeightFrameLayout getRoot() {
       return root;
   }

@NonNull
    public static MaxHeightRecyclerBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
       // attach false makes the inflater return this layout's root rather than parent; attaching,
       // when requested, happens through addView.
       View view = inflater.inflate(R.layout.max_height_recycler, parent, false);
       if (attachToParent) {
           parent.addView(view);
        }
       return bind(view);
    }
    @NonNull
    public static MaxHeightRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // With one child, the labeled block guards a single lookup. A null result breaks to the
        // throw with id at max_height_recycler_list.
        missingId: {
            id = R.id.max_height_recycler_list;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The layout root must be a MaxHeightFrameLayout, or this cast throws
            // ClassCastException.
            return new MaxHeightRecyclerBinding((MaxHeightFrameLayout) rootView, recycler);
        }
      String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
