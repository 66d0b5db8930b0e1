/*
 * Gives typed access to the guideline_text layout: a divider view, start and end Guidelines, an
 * image and ten numbered text views under a ConstraintLayout root. inflate creates a detached
 * tree. inflateWithParent also uses a parent for layout params and can attach the result, and both
 * end in bind. bind resolves the fourteen children in a fixed order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class GuidelineTextBinding  implements ViewBinding {
 /**
  * Exposed only through getRoot as a ConstraintLayout, the type bind casts the inflated root to.
  */
 @NonNull
   private final ConstraintLayout root;
   /**
    * Typed only as View, so bind accepts any kind of view under this id.
    */
   @NonNull
    public final View divider;
  /**
   * Guidelines are ConstraintLayout helpers that draw nothing. Holding them lets callers move them
   * at run time, for example with setGuidelinePercent.
   */
  @NonNull
    public final Guideline startGuideline;
   @NonNull
   public final Guideline endGuideline;
   @NonNull
   public final ImageView image;
   /**
    * text1 to text10 map, in the same order, to guideline_text_1 through guideline_text_10. The
    * constructor parameters and the call in bind must keep that order aligned.
    */
   @NonNull
  public final TextView text1;
   @NonNull
   public final TextView text2;
   @NonNull
   public final TextView text3;
   @NonNull
   public final TextView text4;
   @NonNull
   public final TextView text5;
   @NonNull
    public final TextView text6;
   @NonNull
   public final TextView text7;
   @NonNull
   public final TextView text8;
   @NonNull
  public final TextView text9;
   @NonNull
   public final TextView text10;
   /**
    * The argument order must match the call in bind. With ten TextView parameters in a row,
    * swapping two would still compile and silently cross the fields.
    */
   private GuidelineTextBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ImageView image, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10) {
       this.root = root;
        this.divider = divider;
       this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.image = image;
      this.text1 = text1;
       this.text2 = text2;
       this.text3 = text3;
       this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
       this.text7 = text7;
       this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
   }

  @Override
    @NonNull
   public ConstraintLayout getRoot() {
       return root;
   }
  @NonNull
    public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a view tree with no parent-derived
        // layout params.
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
   public static GuidelineTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the inflater returns the layout's own root rather than
        // the parent. The parent is used only to generate layout params.
        View view = inflater.inflate(R.layout.guideline_text, parent, false);
        if (attachToParent) {
           // Attaching through addView after inflation puts the view after the parent's existing
           // children.
           parent.addView(view);
       }
       return bind(view);
   }
@NonNull
    public static GuidelineTextBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before its lookup, so on leaving this block id identifies the
        // failing view. For example, if text7 is missing, text1 to text6 have been found, text8 to
        // text10 are never looked up, and id ends at guideline_text_7.
        missingId: {
             id = R.id.guideline_text_divider;
           View divider =  ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
               id = R.id.guideline_text_start;
                Guideline startGuideline =  ViewBindings.findChildViewById(rootView, id);
                if (startGuideline != null) {
                   id = R.id.guideline_text_end;
                   Guideline endGuideline =  ViewBindings.findChildViewById(rootView, id);
                    if (endGuideline != null) {
                        // The explicit break further down belongs to this image check, not to the
                        // divider check. It and the silent fall-through from every other failed
                        // check both lead to the throw below.
                        id = R.id.guideline_text_image;
                       ImageView image =  ViewBindings.findChildViewById(rootView, id);
                       if (image != null) {
                          id = R.id.guideline_text_1;
                          TextView text1 = ViewBindings.findChildViewById(rootView, id);
                           if (text1 != null) {
                               id = R.id.guideline_text_2;
                               TextView text2 =  ViewBindings.findChildViewById(rootView, id);
                               if (text2 != null) {
                                   id = R.id.guideline_text_3;
                                   TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                   if (text3 != null) {
                                       id = R.id.guideline_text_4;
                                       TextView text4 =  ViewBindings.findChildViewById(rootView, id);
                                      if (text4 != null) {
                                          id = R.id.guideline_text_5;
                                         TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                          if (text5 != null) {
                                             id = R.id.guideline_text_6;
                                               TextView text6 =  ViewBindings.findChildViewById(rootView, id);
                                               if (text6 != null) {
                                                   id = R.id.guideline_text_7;
                                                   TextView text7 =  ViewBindings.findChildViewById(rootView, id);
                                                   if (text7 != null) {
                                                       id = R.id.guideline_text_8;
                                                       TextView text8 =  ViewBindings.findChildViewById(rootView, id);
                                                      if (text8 != null) {
                                                          id = R.id.guideline_text_9;
                                                        TextView text9 =  ViewBindings.findChildViewById(rootView, id);
                                                           if (text9 != null) {
                                                               id = R.id.guideline_text_10;
                                                               TextView text10 =  ViewBindings.findChildViewById(rootView, id);
                                                               if (text10 != null) {
                                                                   // Needs all fourteen views non-null and the layout's
                                                                   // top element to be a ConstraintLayout; a different
                                                                   // root type fails the cast with ClassCastException.
                                                                   return new GuidelineTextBinding((ConstraintLayout) rootView, divider, startGuideline, endGuideline, image, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10);
                                                                }
                                                           }
                                                       }
                                                   }
                                                }
                                           }
                                        }
                                   }
                                }
                             }
                        }else {
                               break missingId;
                           }
                   }
                }
            }
        }

       // Resolves the stored id to its resource name for the message. The label and this String
       // share the name missingId, which Java allows because labels live in their own namespace.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
