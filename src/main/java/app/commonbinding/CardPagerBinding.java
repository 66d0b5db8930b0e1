/*
 * Holds typed references to the children of the card_pager layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout and passes its root to bind.
 * bind looks up the header card, pager, recycler and spacer by id, in that order, and builds the
 * holder only when all four are present. The first missing child aborts with a
 * NullPointerException naming its resource id, and the root must be a ConstraintLayout because
 * bind casts it.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class CardPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Space spacer;

  private CardPagerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView headerCard,
      @NonNull ViewPager pager, @NonNull RecyclerView recycler, @NonNull Space spacer) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.pager = pager;
    this.recycler = recycler;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of parent, which is
    // the view bind needs. A non-null parent still supplies layout parameters, and the view is
    // attached by hand below only when asked.
    View root = inflater.inflate(R.layout.card_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPagerBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below. For example, if the header card is found but the pager is not, id still holds
    // R.id.cardPagerPager, and that name is the one reported.
    missingId: {
      id = R.id.cardPagerHeaderCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.cardPagerPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.cardPagerRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.cardPagerSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the bound view is not a ConstraintLayout, even if
      // every child was found.
      return new CardPagerBinding((ConstraintLayout) rootView, headerCard, pager, recycler, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
