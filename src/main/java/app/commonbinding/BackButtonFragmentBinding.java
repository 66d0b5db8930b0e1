/*
 * Holds typed references to the back_button_fragment layout: a BackButton, a FragmentContainerView
 * and a RelativeLayout panel under a ConstraintLayout root. inflate and inflateWithParent create
 * the view tree and pass its root to bind. bind looks up each required child by id and builds the
 * immutable holder only when all three are found. If any child is missing, bind throws a
 * NullPointerException naming that child's resource, so a caller gets either a complete binding or
 * an exception.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

 public final class BackButtonFragmentBinding implements ViewBinding {
   /**
    * Private and returned through getRoot, typed as ConstraintLayout because bind casts the
    * inflated root to that class.
    */
   @NonNull
   private final ConstraintLayout root;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final RelativeLayout panel;
    private BackButtonFragmentBinding(@NonNull ConstraintLayout root, @NonNull BackButton backButton, @NonNull FragmentContainerView fragmentContainer, @NonNull RelativeLayout panel) {
        this.root = root;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.panel = panel;
    }
    @Override
   @NonNull
   public ConstraintLayout getRoot() {
        return root;
   }
  @NonNull
    public static BackButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no layout params from a container.
        return inflateWithParent(inflater, null, false);
    }
  @NonNull
   public static BackButtonFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // Passing parent with attach false lets the inflater build layout params for that parent
       // while still returning the layout's own root. With attach true it would return the parent,
       // which bind cannot use as the root.
       View view = inflater.inflate(R.layout.back_button_fragment, parent, false);
       if (attachToParent) {
          parent.addView(view);
        }
       return bind(view);
    }
    @NonNull
    public static BackButtonFragmentBinding bind(@NonNull View rootView) {
        int id;
       // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
       // itself. Each step stores its id before the lookup, so when a lookup fails and control
       // leaves this block, id names the missing view. For example, a missing panel leaves id at
       // back_button_fragment_panel.
       missingId: {
           id = R.id.back_button_fragment_back;
           BackButton backButton =  ViewBindings.findChildViewById(rootView, id);
           if (backButton != null) {
               id = R.id.back_button_fragment_container;
               FragmentContainerView fragmentContainer =  ViewBindings.findChildViewById(rootView, id);
               if (fragmentContainer != null) {
                  id = R.id.back_button_fragment_panel;
                   RelativeLayout panel =  ViewBindings.findChildViewById(rootView, id);
                   if (panel != null) {
                       // Requires the layout's top element to be a ConstraintLayout; any other
                       // type makes this cast throw ClassCastException.
                       return new BackButtonFragmentBinding((ConstraintLayout) rootView, backButton, fragmentContainer, panel);
                   }
               }
           }else {
                break missingId;
          }
       }

       // Turns the numeric id into its full package:type/entry name for the message. This String
       // shares the name missingId with the label, which Java allows because labels have their own
       // namespace.
       String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
