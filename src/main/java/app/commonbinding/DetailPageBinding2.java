/*
 * Holds typed references to the views of the detail_page2 layout so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves
 * twenty-two child views by ID in a fixed order and constructs the object only once every one has
 * been found, so each public field is non-null for the life of the binding. All fields are final
 * and set once in the private constructor, and the binding keeps no other state.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.NestingGridView;

public final class DetailPageBinding2 implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and exposed through getRoot, which returns
   * it typed as RelativeLayout rather than as the plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final NestingGridView gridView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null. The constructor does no checks of its own and only stores each
   * reference.
   */
  private DetailPageBinding2(@NonNull RelativeLayout rootView, @NonNull BackButton backButton,
      @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull TextView captionText,
      @NonNull NestingGridView gridView, @NonNull TextView countText, @NonNull TextView priceText,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView levelText, @NonNull TextView rankText, @NonNull TextView scoreText,
      @NonNull TextView statusText, @NonNull TextView typeText, @NonNull TextView remarkText,
      @NonNull RelativeLayout contentLayout, @NonNull TextView footerText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.captionText = captionText;
    this.gridView = gridView;
    this.countText = countText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.levelText = levelText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.remarkText = remarkText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating with no parent. With a null parent the root gets no layout
    // params from a container, and because attachToParent is false the addView branch is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so the parent only supplies
    // matching layout params for the root; the attach is then done explicitly below. A null parent
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.detail_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If a view is missing, the exception is
    // thrown after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding2 bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. When a lookup returns null, the break
    // leaves the block with id still naming that view, and the code after the block turns it into
    // the error message.
    int id;
    // Labeled block that serves as the single exit for every failed lookup; the only normal way
    // out is the return at its end.
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if both
      // detailTitle and detailFooter are missing, only detailTitle is reported.
      id = R.id.detailBack;
      // The generic lookup result is assigned to the declared widget type. A view of a different
      // class at this ID therefore fails with a ClassCastException rather than the missing-view
      // exception, and the same holds for every lookup below.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailIconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.detailIconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.detailIconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.detailCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailGrid;
      NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.detailCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detailPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detailName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detailDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detailLevel;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.detailRank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.detailScore;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.detailStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detailType;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.detailRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.detailContent;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.detailRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The cast assumes the layout's root
      // element is a RelativeLayout; any other root type throws ClassCastException here.
      return new DetailPageBinding2((RelativeLayout) rootView, backButton, container, titleText,
          iconOne, iconTwo, iconThree, captionText, gridView, countText, priceText, nameText,
          dateText, timeText, levelText, rankText, scoreText, statusText, typeText, remarkText,
          contentLayout, footerText, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever built: either every view was found and the return above ran, or
    // this exception ends the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
