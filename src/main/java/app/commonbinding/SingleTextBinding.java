/*
 * Binds the single_text layout, whose root is itself a TextView, so there is no child to look up
 * and root and text are the same view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

 public final class SingleTextBinding implements ViewBinding {

   /**
    * root and text hold the same TextView instance, because bind passes rootView for both.
    */
   @NonNull
   private final TextView root;

   @NonNull
   public final TextView text;

   private SingleTextBinding(@NonNull TextView root, @NonNull TextView text) {
       this.root = root;
       this.text = text;
    }
 @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.single_text, parent, false);
       if (attachToParent) {
            parent.addView(view);
       }
       return bind(view);
   }

   @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
      // Casting null would succeed and leave the binding holding null views, so a null root is
      // rejected here with the message rootView.
      if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        // The layout root must be a TextView; any other view type throws ClassCastException here.
        return new SingleTextBinding((TextView) rootView, (TextView) rootView);
    }

  @Override
  @NonNull
    public TextView getRoot() {
        return root;
   }
}
