/*
 * Gives typed access to the views of the R.layout.u3 layout, a ConstraintLayout whose children
 * include three guidelines, two images, a MarqueeView, a frame and three text views. inflate
 * builds the tree and hands the root to bind. bind resolves each child in a fixed order and throws
 * on the first one that is absent. The root is stored twice, as the private root behind getRoot()
 * and as the public contentLayout field. Both therefore refer to one object.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.MarqueeView;


public final class MarqueeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Holds the same object as root, so changing contentLayout changes the view that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   */
  private MarqueeBannerBinding(@NonNull ConstraintLayout root, @NonNull Guideline startGuideline,
      @NonNull Guideline centerGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ConstraintLayout contentLayout, @NonNull MarqueeView marqueeView,
      @NonNull FrameLayout bannerFrame, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.root = root;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.marqueeView = marqueeView;
    this.bannerFrame = bannerFrame;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarqueeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the first view that could not be found.
    missingId: {
      id = R.id.Ra;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.Sa;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.Ta;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.Lh;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.Mh;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before marqueeView and the later views are searched,
      // even if one of them is also missing.
      id = R.id.Lo;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.Oo;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.CK;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.DK;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.WL;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // contentLayout fills both the root and the contentLayout parameters.
      return new MarqueeBannerBinding(contentLayout, startGuideline, centerGuideline,
          endGuideline, leftImage, rightImage, contentLayout, marqueeView, bannerFrame, primaryText,
          secondaryText, tertiaryText);
    }
    // Only a break reaches here; getResourceName turns the stored ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
