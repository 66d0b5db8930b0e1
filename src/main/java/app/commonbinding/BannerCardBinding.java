/*
 * Holds typed references to the views of the banner_card layout, whose root is a CardView. inflate
 * builds the view tree from R.layout.banner_card and hands its root to bind. bind looks up each
 * required child by ID in a fixed order and passes the found views to the private constructor, and
 * getRoot then returns that root. A lookup that finds nothing ends bind with a
 * NullPointerException naming the missing ID, so an instance exists only when every field is
 * non-null.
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

import com.alpha.origin.widget.MarqueeTextView;
import com.alpha.origin.widget.viewpagerindicator.CirclePageIndicator;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public final class BannerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bannerCardPanelOne;

  @NonNull
  public final ConstraintLayout bannerCardPanelTwo;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the root view: bind assigns it from the cast root rather than from an ID
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AutoScrollViewPager autoScrollPager;

  private BannerCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bannerCardPanelOne,
      @NonNull ConstraintLayout bannerCardPanelTwo, @NonNull CirclePageIndicator pageIndicator,
      @NonNull ImageView imageView, @NonNull CardView cardView,
      @NonNull MarqueeTextView marqueeText, @NonNull TextView textView,
      @NonNull AutoScrollViewPager autoScrollPager) {
    this.rootView = rootView;
    this.bannerCardPanelOne = bannerCardPanelOne;
    this.bannerCardPanelTwo = bannerCardPanelTwo;
    this.pageIndicator = pageIndicator;
    this.imageView = imageView;
    this.cardView = cardView;
    this.marqueeText = marqueeText;
    this.textView = textView;
    this.autoScrollPager = autoScrollPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates against parent's layout parameters without attaching, and attachment
    // happens below only when asked. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break jumps out of this block, id still
    // holds the ID that failed and the throw below names it. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.bannerCardPanelOne;
      ConstraintLayout bannerCardPanelOne = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardPanelOne == null) {
        break missingId;
      }

      id = R.id.bannerCardPanelTwo;
      ConstraintLayout bannerCardPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardPanelTwo == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is used, and the cast fails with a ClassCastException if the
      // inflated root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.marqueeText;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.autoScrollPager;
      AutoScrollViewPager autoScrollPager = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollPager == null) {
        break missingId;
      }

      return new BannerCardBinding((CardView) rootView, bannerCardPanelOne, bannerCardPanelTwo,
          pageIndicator, imageView, cardView, marqueeText, textView, autoScrollPager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
