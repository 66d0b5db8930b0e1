/*
 * Gives typed access to the views of the expandable_item layout. inflate builds the tree from that
 * layout and passes its root to bind, which finds each child by id and hands them to the private
 * constructor. bind also works on a tree inflated elsewhere. Only the three-argument inflate
 * exists here, so callers always pass a parent and an attach flag. One field, bodyLayout, is the
 * root itself rather than a child.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.ExpandableTextView;

public final class ExpandableItemBinding implements ViewBinding {
  /**
   * The same LinearLayout object as bodyLayout; both come from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final ImageButton collapseButton;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ExpandableTextView summaryText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView viewCountText;

  /**
   * Arguments are positional and many share a type (four ImageViews, four TextViews, two
   * ImageButtons, two ExpandableTextViews, two LinearLayouts), so a swapped pair in the call from
   * bind would compile but bind the wrong views.
   */
  private ExpandableItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull TextView commentCountText, @NonNull ImageButton collapseButton,
      @NonNull ImageView collapseIcon, @NonNull TextView likeCountText,
      @NonNull ExpandableTextView summaryText, @NonNull LinearLayout footerLayout,
      @NonNull ExpandableTextView descriptionText, @NonNull ImageView endIcon,
      @NonNull ImageButton expandButton, @NonNull ImageView expandIcon,
      @NonNull FrameLayout frameContainer, @NonNull TextView shareCountText,
      @NonNull ImageView startIcon, @NonNull TextView viewCountText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.commentCountText = commentCountText;
    this.collapseButton = collapseButton;
    this.collapseIcon = collapseIcon;
    this.likeCountText = likeCountText;
    this.summaryText = summaryText;
    this.footerLayout = footerLayout;
    this.descriptionText = descriptionText;
    this.endIcon = endIcon;
    this.expandButton = expandButton;
    this.expandIcon = expandIcon;
    this.frameContainer = frameContainer;
    this.shareCountText = shareCountText;
    this.startIcon = startIcon;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because false is passed; with attachToParent true it must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks here to the error path, carrying the failed id in id.
    missingId: {
      id = R.id.expandable_summary_text;
      // The generic lookup casts to ExpandableTextView, so a view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      ExpandableTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.expandable_description_text;
      ExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.expandable_expand_button;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandable_expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expandable_collapse_button;
      ImageButton collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.expandable_collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.expandable_start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.expandable_end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // bodyLayout is not looked up: it is the root cast to LinearLayout, so it has no missing-id
      // case. A root of another type throws ClassCastException here. Because the cast comes after
      // eight lookups, a missing earlier child is reported before a wrong root type is noticed.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.expandable_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.expandable_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The four count views are checked in the order view, like, share, comment. If likeCountText
      // and commentCountText are both absent, likeCountText is the one named.
      id = R.id.expandable_view_count_text;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.expandable_like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.expandable_share_count_text;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.expandable_comment_count_text;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root goes in twice, as rootView and
      // as bodyLayout.
      return new ExpandableItemBinding((LinearLayout) rootView, bodyLayout, commentCountText,
          collapseButton, collapseIcon, likeCountText, summaryText, footerLayout, descriptionText,
          endIcon, expandButton, expandIcon, frameContainer, shareCountText, startIcon,
          viewCountText);
    }
    // Resolves the id of the failed lookup to its full resource name for the message; an id that
    // cannot be resolved makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
