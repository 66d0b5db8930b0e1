/*
 * Turns an inflated main_panel layout into one object of typed, final references to its children.
 * Either inflate overload creates the view and hands its root to bind, or a caller passes an
 * already inflated main_panel view to bind directly. bind checks each required id in a fixed order
 * and casts each result to its declared type. It binds two included layouts through their own
 * binding classes, then passes everything to the private constructor. No mutable state is shared:
 * once built, an instance only hands out the same view objects it was given. On failure no
 * instance is created; bind throws instead.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.CallMarqueeView;
import com.alpha.common.widget.DragFloatView;
import com.alpha.common.widget.MarqueeView;
import com.alpha.common.widget.StrokeTextView;
import com.alpha.common.widget.recyclerViewCard.SpeedRecyclerView;
import com.alpha.origin.widget.MarqueeTextView;

/**
 * Binding for the main_panel layout. Every field is non-null, because bind builds an instance only
 * after all 54 child lookups succeed, including the two nested bindings.
 */
public final class MainPanelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; getRoot hands
   * back this same object, so it is the view a caller adds to a window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  /**
   * Declared only as View, so a caller who needs a widget-specific method must cast it, and bind
   * accepts a widget of any type under this id.
   */
  @NonNull
  public final View view1;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing its
   * visibility can also hide or show other views held by this binding.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  /**
   * Holds a whole binding rather than a view. Its root is the view found under the iconGrid id,
   * and that layout's own children are reached through its fields.
   */
  @NonNull
  public final IconGridBinding iconGrid;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final DragFloatView dragFloatView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * A second nested binding, built the same way as iconGrid but only after every lookup from
   * linearLayout1 to linearLayout6 has succeeded.
   */
  @NonNull
  public final ImageTextItemBinding2 imageTextItem;

  @NonNull
  public final View view2;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final CallMarqueeView callMarqueeView;

  /**
   * The field name says recyclerView, but its type is SpeedRecyclerView, so the view under this id
   * must be that class or a subclass.
   */
  @NonNull
  public final SpeedRecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final StrokeTextView strokeTextView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final StrokeTextView strokeTextView2;

  @NonNull
  public final StrokeTextView strokeTextView3;

  @NonNull
  public final StrokeTextView strokeTextView4;

  @NonNull
  public final StrokeTextView strokeTextView5;

  @NonNull
  public final StrokeTextView strokeTextView6;

  /**
   * Declared among the text fields, far from imageView1 to imageView15. Its place in the
   * constructor parameters and in the call in bind must match this position.
   */
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Only bind calls this. Many neighbouring parameters share a type, so a swapped argument here or
   * in bind would still compile. Keep the parameter order, the assignments and the call in bind in
   * step.
   */
  private MainPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull View view1, @NonNull Group group, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull IconGridBinding iconGrid,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull FrameLayout frameLayout1,
      @NonNull ConstraintLayout constraintLayout1, @NonNull LinearLayout linearLayout4,
      @NonNull DragFloatView dragFloatView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull LinearLayout linearLayout6, @NonNull ImageTextItemBinding2 imageTextItem,
      @NonNull View view2, @NonNull MarqueeView marqueeView,
      @NonNull CallMarqueeView callMarqueeView, @NonNull SpeedRecyclerView recyclerView,
      @NonNull FrameLayout frameLayout3, @NonNull TextView textView2,
      @NonNull StrokeTextView strokeTextView1, @NonNull TextView textView3,
      @NonNull StrokeTextView strokeTextView2, @NonNull StrokeTextView strokeTextView3,
      @NonNull StrokeTextView strokeTextView4, @NonNull StrokeTextView strokeTextView5,
      @NonNull StrokeTextView strokeTextView6, @NonNull ImageView imageView16,
      @NonNull TextView textView4, @NonNull MarqueeTextView marqueeTextView,
      @NonNull TextView textView5, @NonNull View view3, @NonNull LinearLayout linearLayout7) {
    // Each argument is stored exactly as given. @NonNull is an annotation for tools and does not
    // check anything at runtime, so the non-null guarantee depends entirely on bind.
    this.rootView = rootView;
    this.textView1 = textView1;
    this.view1 = view1;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.iconGrid = iconGrid;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.frameLayout1 = frameLayout1;
    this.constraintLayout1 = constraintLayout1;
    this.linearLayout4 = linearLayout4;
    this.dragFloatView = dragFloatView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.frameLayout2 = frameLayout2;
    this.linearLayout5 = linearLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.linearLayout6 = linearLayout6;
    this.imageTextItem = imageTextItem;
    this.view2 = view2;
    this.marqueeView = marqueeView;
    this.callMarqueeView = callMarqueeView;
    this.recyclerView = recyclerView;
    this.frameLayout3 = frameLayout3;
    this.textView2 = textView2;
    this.strokeTextView1 = strokeTextView1;
    this.textView3 = textView3;
    this.strokeTextView2 = strokeTextView2;
    this.strokeTextView3 = strokeTextView3;
    this.strokeTextView4 = strokeTextView4;
    this.strokeTextView5 = strokeTextView5;
    this.strokeTextView6 = strokeTextView6;
    this.imageView16 = imageView16;
    this.textView4 = textView4;
    this.marqueeTextView = marqueeTextView;
    this.textView5 = textView5;
    this.view3 = view3;
    this.linearLayout7 = linearLayout7;
  }

  /**
   * Returns the view passed to bind, which was cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Makes no copy and no new lookup, so every call returns the same ConstraintLayout instance
    // that bind cast.
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_* attributes produce no LayoutParams. A container that
   * adds the view later applies its own defaults.
   */
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false skips the addView branch of the three-argument overload, so this
    // form cannot hit the NullPointerException that a true flag with a null parent would cause
    // there.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the container is known. With false the caller adds the view later. With
   * true it is added at once, still before any child lookup runs.
   */
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated main_panel root instead of parent,
    // which bind needs. When parent is given, it still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.main_panel, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      // addView(View) keeps the LayoutParams the inflater already built from parent. The view is
      // attached before bind runs, so if bind throws, root stays in parent, because nothing here
      // removes it.
      parent.addView(root);
    }
    // bind receives the inflated main_panel root, never parent, so the lookups cover only the new
    // view's descendants and not parent's other children.
    return bind(root);
  }

  /**
   * Accepts a view inflated from main_panel. Throws NullPointerException naming the first absent
   * id. Throws ClassCastException if a found view or the root has a different type than declared.
   * Never returns null.
   */
  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The block ends in return, so the code after it runs only on a break. The break leaves id
    // holding the id that was not found.
    missingId: {
      // When several ids are absent, the one reported is the first in this order. For example, if
      // textView1 and view3 are both missing, the error names textView1.
      id = R.id.textView1;
      // findChildViewById searches the children of rootView and their descendants. Its generic
      // result is cast to TextView at this assignment, so a view of another type under this id
      // throws ClassCastException here instead of taking the break.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        // The break skips the return and reaches the getResourceName call with id still equal to
        // R.id.textView1, which is the name used in the message.
        break missingId;
      }

      // Declared as a plain View, so a widget of any type with this id passes.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper view, but it is found by id like any other child.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The fifteen ImageView lookups from here to imageView15 differ only in id. Example with
      // imageView3 absent: imageView1 and imageView2 are found, id becomes R.id.imageView3, the
      // lookup returns null, and the message ends in id/imageView3.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // This id marks an included layout. The view found is that layout's root, which is then
      // bound by its own binding class.
      id = R.id.iconGrid;
      // Typed as a plain View rather than the included root's type, so a wrong root type is caught
      // inside IconGridBinding.bind rather than by a cast here.
      View iconGridBindingView = ViewBindings.findChildViewById(rootView, id);
      if (iconGridBindingView == null) {
        break missingId;
      }
      // Any exception from IconGridBinding.bind surfaces here, before linearLayout1 or any later
      // id is checked.
      IconGridBinding iconGrid = IconGridBinding.bind(iconGridBindingView);

      // Reached only after IconGridBinding.bind has returned. A failure inside the included layout
      // therefore hides any missing id from here on.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.dragFloatView;
      // If two descendants share this id, findChildViewById returns the first one reached in child
      // order, and the other is never bound. The same holds for every lookup in this method.
      DragFloatView dragFloatView = ViewBindings.findChildViewById(rootView, id);
      if (dragFloatView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Same pattern as iconGrid: the found view is the included layout's root.
      id = R.id.imageTextItem;
      // If imageTextItem itself is absent, the message names imageTextItem and no child of the
      // included layout, because ImageTextItemBinding2.bind is never called.
      View imageTextItemBindingView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextItemBindingView == null) {
        break missingId;
      }
      // Anything ImageTextItemBinding2.bind throws ends this method before view2 is looked up.
      ImageTextItemBinding2 imageTextItem = ImageTextItemBinding2.bind(imageTextItemBindingView);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.callMarqueeView;
      // MarqueeView and CallMarqueeView go through separate casts, so each id must hold a view of
      // its own declared type. Finding one type under the other's id does not satisfy either
      // lookup.
      CallMarqueeView callMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (callMarqueeView == null) {
        break missingId;
      }

      // A view with this id that is not a SpeedRecyclerView, or a subclass of it, fails the
      // assignment with ClassCastException.
      id = R.id.recyclerView;
      SpeedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.strokeTextView1;
      // From here, StrokeTextView lookups alternate with TextView ones: strokeTextView1,
      // textView3, then strokeTextView2 to strokeTextView6. This order, not the numbering, decides
      // which missing id is reported.
      StrokeTextView strokeTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.strokeTextView2;
      StrokeTextView strokeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView2 == null) {
        break missingId;
      }

      id = R.id.strokeTextView3;
      StrokeTextView strokeTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView3 == null) {
        break missingId;
      }

      id = R.id.strokeTextView4;
      StrokeTextView strokeTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView4 == null) {
        break missingId;
      }

      id = R.id.strokeTextView5;
      StrokeTextView strokeTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView5 == null) {
        break missingId;
      }

      id = R.id.strokeTextView6;
      StrokeTextView strokeTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView6 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      // Because this lookup comes long after imageView15, if both imageView15 and imageView16 are
      // missing, id stops at R.id.imageView15 and the error names imageView15.
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      MarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      // The final lookup. If only linearLayout7 is absent, every earlier child and both nested
      // bindings have already been built. They are discarded when the NullPointerException is
      // thrown, so no caller ever receives them.
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the main_panel root is not a
      // ConstraintLayout, this cast throws ClassCastException after all children were found.
      return new MainPanelBinding((ConstraintLayout) rootView, textView1, view1, group,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14,
          imageView15, iconGrid, linearLayout1, linearLayout2, linearLayout3, frameLayout1,
          constraintLayout1, linearLayout4, dragFloatView, constraintLayout2, constraintLayout3,
          constraintLayout4, constraintLayout5, frameLayout2, linearLayout5, constraintLayout6,
          linearLayout6, imageTextItem, view2, marqueeView, callMarqueeView, recyclerView,
          frameLayout3, textView2, strokeTextView1, textView3, strokeTextView2, strokeTextView3,
          strokeTextView4, strokeTextView5, strokeTextView6, imageView16, textView4,
          marqueeTextView, textView5, view3, linearLayout7);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "<package>:id/textView1". It throws Resources.NotFoundException if id is unknown to this
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, never as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
