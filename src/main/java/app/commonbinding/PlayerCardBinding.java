/*
 * Binds the player_card layout, whose root is a ConstraintLayout, to one public final field per
 * required child view so callers can set images, text and visibility without repeated lookups.
 * inflate creates the layout and passes its root to bind; bind can also be called directly with a
 * root inflated elsewhere. bind looks up 58 ids in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores each view once.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.origin.widget.MarqueeTextView;

import pl.droidsonroids.gif.GifImageView;

public final class PlayerCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast to ConstraintLayout
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final MarqueeTextView marqueeText1;

  // the same view as marqueeText1
  @NonNull
  public final MarqueeTextView marquee1;

  /**
   * center1 through center7 are typed only as View, so any widget class under player_center_1 to
   * player_center_7 passes bind. Callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View center1;

  @NonNull
  public final View center2;

  @NonNull
  public final View center3;

  @NonNull
  public final View center4;

  @NonNull
  public final View center5;

  @NonNull
  public final View center6;

  @NonNull
  public final View center7;

  /**
   * Group is the ConstraintLayout helper that applies its visibility and elevation to the views it
   * references. Which views group1 covers is set in the layout, not in this class.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView text1;

  /**
   * Assigned from bind's local hGroup, which is found under player_h_group. h_mask is fed the same
   * way from the local hMask.
   */
  @NonNull
  public final Group h_group;

  @NonNull
  public final View h_mask;

  /**
   * group2 to group6 and h_group are all looked up like plain views. bind checks only that each
   * exists and is a Group, not what it references.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Group group3;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView image5;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library, so the view under
   * player_gif_image must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final View mask;

  /**
   * A nested ConstraintLayout inside the root. Views placed inside it are still found by bind's
   * searches from the root, because each lookup descends through every level of the tree.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final Group group4;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final TextView text3;

  @NonNull
  public final View view3;

  @NonNull
  public final Group group5;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final TextView text4;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final MarqueeTextView marqueeText2;

  // the same view as marqueeText2
  @NonNull
  public final MarqueeTextView marquee2;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final View view5;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final TextView text12;

  @NonNull
  public final View view6;

  /**
   * view14 through view7 are declared, passed and assigned in the same non-numeric order in which
   * bind looks them up.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final View view12;

  @NonNull
  public final View view15;

  @NonNull
  public final View view9;

  @NonNull
  public final View view8;

  @NonNull
  public final View view13;

  @NonNull
  public final View view7;

  /**
   * Private, so instances come only from bind, after every view is found. The parameter order must
   * match bind's argument list exactly: many neighbouring parameters share a type such as View or
   * TextView, so a swap would still compile.
   */
  private PlayerCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull MarqueeTextView marqueeText1, @NonNull View center1,
      @NonNull View center2, @NonNull View center3, @NonNull View center4, @NonNull View center5,
      @NonNull View center6, @NonNull View center7, @NonNull Group group1, @NonNull ImageView image3,
      @NonNull TextView text1, @NonNull Group h_group, @NonNull View h_mask, @NonNull Group group2,
      @NonNull ImageView image4, @NonNull TextView text2, @NonNull Group group3, @NonNull View view1,
      @NonNull ImageView image5, @NonNull GifImageView gifImage, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ImageView image9, @NonNull View mask,
      @NonNull ConstraintLayout layout1, @NonNull View view2, @NonNull ConstraintLayout layout2,
      @NonNull Group group4, @NonNull ImageView image10, @NonNull TextView text3, @NonNull View view3,
      @NonNull Group group5, @NonNull ImageView image11, @NonNull TextView text4, @NonNull View view4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull MarqueeTextView marqueeText2,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10, @NonNull TextView text11,
      @NonNull View view5, @NonNull Group group6, @NonNull ImageView image12, @NonNull TextView text12,
      @NonNull View view6, @NonNull View view14, @NonNull View view12, @NonNull View view15,
      @NonNull View view9, @NonNull View view8, @NonNull View view13, @NonNull View view7) {
    // Each assignment stores the reference bind found; no view is looked up again after
    // construction.
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.marqueeText1 = marqueeText1;
    // marquee1 receives the marqueeText1 argument, so it has no id or lookup of its own.
    this.marquee1 = marqueeText1;
    this.center1 = center1;
    this.center2 = center2;
    this.center3 = center3;
    this.center4 = center4;
    this.center5 = center5;
    this.center6 = center6;
    this.center7 = center7;
    this.group1 = group1;
    this.image3 = image3;
    this.text1 = text1;
    this.h_group = h_group;
    this.h_mask = h_mask;
    this.group2 = group2;
    this.image4 = image4;
    this.text2 = text2;
    this.group3 = group3;
    this.view1 = view1;
    this.image5 = image5;
    this.gifImage = gifImage;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.mask = mask;
    this.layout1 = layout1;
    this.view2 = view2;
    this.layout2 = layout2;
    this.group4 = group4;
    this.image10 = image10;
    this.text3 = text3;
    this.view3 = view3;
    this.group5 = group5;
    this.image11 = image11;
    this.text4 = text4;
    this.view4 = view4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.marqueeText2 = marqueeText2;
    // marquee2 likewise takes the marqueeText2 argument and has no separate lookup.
    this.marquee2 = marqueeText2;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.view5 = view5;
    this.group6 = group6;
    this.image12 = image12;
    this.text12 = text12;
    this.view6 = view6;
    this.view14 = view14;
    this.view12 = view12;
    this.view15 = view15;
    this.view9 = view9;
    this.view8 = view8;
    this.view13 = view13;
    this.view7 = view7;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still builds the root's layout params, but the
    // inflated root itself is returned. Passing true would return parent instead, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.player_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Callable directly with any root inflated from a layout that contains every id below; inflate
   * is one such caller.
   */
  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so on a break the id variable names exactly the
    // lookup that failed. For example, if both player_center_3 and player_text_5 are absent, the
    // break happens at player_center_3, and only that name is reported.
    missingId: {
      id = R.id.player_image_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. Such a root therefore always reports
      // player_image_1.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.player_image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.player_marquee_text_1;
      // The result is assigned to a MarqueeTextView local, and findChildViewById is generic. A
      // view of another class under this id therefore fails here with ClassCastException, not
      // through the missing-id path.
      MarqueeTextView marqueeText1 = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText1 == null) {
        break missingId;
      }

      id = R.id.player_center_1;
      View center1 = ViewBindings.findChildViewById(rootView, id);
      if (center1 == null) {
        break missingId;
      }

      id = R.id.player_center_2;
      View center2 = ViewBindings.findChildViewById(rootView, id);
      if (center2 == null) {
        break missingId;
      }

      id = R.id.player_center_3;
      View center3 = ViewBindings.findChildViewById(rootView, id);
      if (center3 == null) {
        break missingId;
      }

      id = R.id.player_center_4;
      View center4 = ViewBindings.findChildViewById(rootView, id);
      if (center4 == null) {
        break missingId;
      }

      id = R.id.player_center_5;
      View center5 = ViewBindings.findChildViewById(rootView, id);
      if (center5 == null) {
        break missingId;
      }

      id = R.id.player_center_6;
      View center6 = ViewBindings.findChildViewById(rootView, id);
      if (center6 == null) {
        break missingId;
      }

      id = R.id.player_center_7;
      View center7 = ViewBindings.findChildViewById(rootView, id);
      if (center7 == null) {
        break missingId;
      }

      id = R.id.player_group_1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.player_image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.player_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.player_h_group;
      Group hGroup = ViewBindings.findChildViewById(rootView, id);
      if (hGroup == null) {
        break missingId;
      }

      id = R.id.player_h_mask;
      View hMask = ViewBindings.findChildViewById(rootView, id);
      if (hMask == null) {
        break missingId;
      }

      id = R.id.player_group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.player_image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.player_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.player_group_3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.player_view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.player_image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.player_gif_image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.player_image_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.player_image_7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.player_image_8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.player_image_9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.player_mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.player_layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.player_view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.player_layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.player_group_4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.player_image_10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.player_text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.player_view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.player_group_5;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.player_image_11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.player_text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.player_view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.player_text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.player_text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.player_text_7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.player_marquee_text_2;
      // The same typed-lookup rule applies to player_marquee_text_2, which must also hold a
      // MarqueeTextView.
      MarqueeTextView marqueeText2 = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText2 == null) {
        break missingId;
      }

      id = R.id.player_text_8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.player_text_9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.player_text_10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.player_text_11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.player_view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.player_group_6;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.player_image_12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.player_text_12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.player_view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The remaining ids, view14 to view7, have no player_ prefix but are resolved and reported
      // the same way; a missing view14, for instance, yields a message naming view14.
      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all 58 lookups return non-null. The cast to ConstraintLayout comes last,
      // so a root of another type throws ClassCastException only after every child was found.
      // Adding a view means adding a field, a constructor parameter and assignment, a lookup step
      // above, and an argument here, all in matching positions.
      return new PlayerCardBinding((ConstraintLayout) rootView, image1, image2, marqueeText1, center1,
          center2, center3, center4, center5, center6, center7, group1, image3, text1, hGroup, hMask,
          group2, image4, text2, group3, view1, image5, gifImage, image6, image7, image8, image9, mask,
          layout1, view2, layout2, group4, image10, text3, view3, group5, image11, text4, view4, text5,
          text6, text7, marqueeText2, text8, text9, text10, text11, view5, group6, image12, text12,
          view6, view14, view12, view15, view9, view8, view13, view7);
    }
    // getResourceName turns the failing id into its package:type/entry name. If the id has no
    // resource entry, it throws Resources.NotFoundException instead of reaching the next line.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; it ends in id/player_view_1
    // when view1 is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
