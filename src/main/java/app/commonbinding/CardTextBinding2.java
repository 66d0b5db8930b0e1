/*
 * Binds the views of the ll_card_text layout into typed fields. inflate turns the layout into a
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only when all of them are found; otherwise it throws with the resource
 * name of the first missing id. Callers then reach the two cards and four text views through
 * public final fields, and the root through getRoot.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.ll_card_text
 */
public final class CardTextBinding2 implements ViewBinding {
  /**
   * Root of the inflated tree; contentLayout below refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  private CardTextBinding2(@NonNull LinearLayout rootView, @NonNull CardView cardFirst,
      @NonNull CardView cardSecond, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params to the
    // root without adding it, and returns the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ll_card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // id always holds the id being tried, so on a break it names the view that was missing; the
    // lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.Q5;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null if nothing matches or the root is not a ViewGroup.
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.R5;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      // The content layout is the root itself, so it is cast rather than looked up; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.card_text_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.card_text_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.card_text_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.card_text_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new CardTextBinding2((LinearLayout) rootView, cardFirst, cardSecond, contentLayout,
          titleView, subtitleView, valueView, footerView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // id; for example, a missing card_text_title ends with id/card_text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
