/*
 * Binds the card_grid layout to typed fields: two images, two cards, an inner ConstraintLayout
 * container, three text views, a NestingGridView and an InterceptTouchConstraintLayout, all under
 * a ConstraintLayout root. inflate builds the view tree, attaches it to the parent when asked, and
 * passes the root to bind. bind resolves the ten children in a fixed order and constructs the
 * binding only after every lookup succeeds. If any child is absent, construction stops with a
 * NullPointerException that carries the resource name of the first id not found.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.InterceptTouchConstraintLayout;
import com.alpha.common.widget.NestingGridView;

 public final class CardGridBinding2 implements ViewBinding {
    /**
     * Distinct from container: root is the layout's top view, which bind casts, while container is
     * a ConstraintLayout found among its descendants.
     */
    @NonNull
    private final ConstraintLayout root;
   @NonNull
    public final ImageView image;
   @NonNull
    public final CardView card;
   @NonNull
    public final CardView secondCard;
   @NonNull
    public final ConstraintLayout container;
   @NonNull
    public final TextView title;
    @NonNull
    public final NestingGridView gridView;
    @NonNull
   public final ImageView icon;
   @NonNull
    public final InterceptTouchConstraintLayout touchLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
   /**
    * Private, so instances come only from bind, which has already checked every argument for null.
    */
   private CardGridBinding2(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull CardView card, @NonNull CardView secondCard, @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull NestingGridView gridView, @NonNull ImageView icon, @NonNull InterceptTouchConstraintLayout touchLayout, @NonNull TextView subtitle, @NonNull TextView footer) {
       this.root = root;
       this.image = image;
       this.card = card;
       this.secondCard = secondCard;
       this.container = container;
      this.title = title;
       this.gridView = gridView;
       this.icon = icon;
       this.touchLayout = touchLayout;
       this.subtitle = subtitle;
       this.footer = footer;
   }
   @Override
    @NonNull
   public ConstraintLayout getRoot() {
        return root;
   }

   /**
    * No parent-less overload exists here, so a detached view needs null as parent with
    * attachToParent false.
    */
   @NonNull
   public static CardGridBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view equal to the layout root, which bind
        // needs, while parent still supplies layout params. The addView below then attaches the
        // view only when requested.
        View view = inflater.inflate(R.layout.card_grid, parent, false);
       if (attachToParent) {
           parent.addView(view);
        }
        return bind(view);
   }

   @NonNull
    public static CardGridBinding2 bind(@NonNull View rootView) {
      // Holds the id of the lookup currently being checked, so the code after the labeled block
      // can name the view that failed.
      int id;
      // Lookups run in the order image, card, secondCard, container, title, gridView, icon,
      // touchLayout, subtitle, footer, and the first null ends the chain. For example, if gridView
      // is absent, icon, touchLayout, subtitle and footer are never looked up and id stays at
      // card_grid_grid.
      missingId: {
            id = R.id.card_grid_image;
           ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.card_grid_card;

                CardView card = ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    id = R.id.card_grid_second_card;
                    CardView secondCard = ViewBindings.findChildViewById(rootView, id);
                    if (secondCard != null) {
                        id = R.id.card_grid_container;
                       ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                       if (container != null) {
                           id = R.id.card_grid_title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.card_grid_grid;
                                NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
                                if (gridView != null) {
                                    id = R.id.card_grid_icon;
                                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                   if (icon != null) {
                                       id = R.id.card_grid_touch_layout;
                                        InterceptTouchConstraintLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (touchLayout != null) {
                                            id = R.id.card_grid_subtitle;
                                            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitle != null) {
                                               id = R.id.card_grid_footer;
                                               TextView footer = ViewBindings.findChildViewById(rootView, id);
                                                if (footer != null) {
                                                    // Reached only with all ten children non-null. The
                                                    // cast needs the layout's top element to be a
                                                    // ConstraintLayout or a subclass, or a
                                                    // ClassCastException is thrown here instead of the
                                                    // missing-view error.
                                                    return new CardGridBinding2((ConstraintLayout) rootView, image, card, secondCard, container, title, gridView, icon, touchLayout, subtitle, footer);
                                               }
                                           }
                                       }
                                   }
                                }
                            }
                        }
                   }
               }
            } else{
               // Only the first check has an explicit break. A null at any deeper level falls out
               // of the nested ifs to the end of the block, which has the same effect.
               break missingId;
            }
         }

       // getResourceName gives the package:type/entry form, so the message identifies the missing
       // view by name rather than by a raw number.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
