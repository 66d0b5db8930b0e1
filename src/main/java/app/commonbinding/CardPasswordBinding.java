/*
 * Wraps the card_password layout, whose CardView root holds an image, a GridPasswordView input, a
 * title, and cancel and confirm buttons. inflate creates the tree, attaches it to the parent on
 * request and delegates to bind. bind looks the five children up in order and returns a binding
 * only when all of them exist. If any is absent, bind throws a NullPointerException naming the
 * resource of the first missing id.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.gridPassword.GridPasswordView;

 public final class CardPasswordBinding implements ViewBinding {
    /**
     * Typed as CardView, so the layout's top element must be a CardView for bind's cast to
     * succeed.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final GridPasswordView passwordView;

    @NonNull
    public final TextView title;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    /**
     * Private, so bind is the only way to build one, and it passes only non-null views.
     */
    private CardPasswordBinding(@NonNull CardView root, @NonNull ImageView image, @NonNull GridPasswordView passwordView, @NonNull TextView title,
                                @NonNull Button cancelButton, @NonNull Button confirmButton) {
       this.root = root;
       this.image = image;
       this.passwordView = passwordView;
       this.title = title;
       this.cancelButton = cancelButton;
       this.confirmButton = confirmButton;
   }
  @NonNull
   public static CardPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // attach false keeps the inflated root as the returned view while parent still shapes its
       // layout params; attaching, if asked, is done by addView.
       View view = inflater.inflate(R.layout.card_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
       return bind(view);
    }
  @NonNull
    public static CardPasswordBinding bind(@NonNull View rootView) {
        int id;
        // The two button checks break out explicitly when null, while the first three checks fall
        // out of their if blocks. Both routes reach the throw with id still set to the view not
        // found; for example, a missing confirm button leaves id at confirm_button.
        missingId: {
           id = R.id.card_password_image;
           ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.card_password_input;
               GridPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
               if (passwordView != null) {
                  id = R.id.card_password_title;
                   TextView title = ViewBindings.findChildViewById(rootView, id);
                   if (title != null) {
                       // Unlike the other ids here, the two button ids carry no card_password_
                       // prefix.
                       id = R.id.cancel_button;
                       Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                       if (cancelButton == null) {
                           break missingId;
                       }

                       id = R.id.confirm_button;
                       Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                       if (confirmButton == null) {
                           break missingId;
                       }

                       // Runs only after all five lookups returned non-null, so every field of the
                       // binding is set.
                       return new CardPasswordBinding((CardView) rootView, image, passwordView, title,
                               cancelButton, confirmButton);
                    }
               }
           } else{
               break missingId;
           }
       }

       // Converts the stored id to its resource name so the exception text names the absent view.
       String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
   @NonNull
    public CardView getRoot() {
        return root;
    }
}
