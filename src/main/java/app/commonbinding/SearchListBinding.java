/*
 * Binds the search_list layout: a back button, a card, an EditText, an image, a RecyclerView,
 * title and subtitle texts and four divider views, all under a ConstraintLayout root. Both inflate
 * overloads feed the inflated root to bind. bind resolves all eleven ids in a set order and only
 * then builds the binding; the first absent id stops it with a NullPointerException carrying that
 * id's resource name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The four divider fields are plain Views, so their lookups accept any view class carrying those
   * ids.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes arguments by position; the four View parameters share a type, as do the two
   * TextViews, so swapping any of them still compiles but binds the wrong views.
   */
  private SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull CardView cardView, @NonNull EditText searchInput, @NonNull ImageView emptyImage,
      @NonNull RecyclerView listView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom,
      @NonNull View dividerEnd) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.searchInput = searchInput;
    this.emptyImage = emptyImage;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without adding it;
    // the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Several ids carry a search prefix that the fields lack (searchBackButton, searchCard,
      // searchTitleText, searchSubtitleText); layout changes must keep these ids.
      id = R.id.searchBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Lookup order decides which id the exception names: if both listView and dividerEnd are
      // absent, the message names listView.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed; a root of another type throws
      // ClassCastException.
      return new SearchListBinding((ConstraintLayout) rootView, backButton, cardView, searchInput,
          emptyImage, listView, titleText, subtitleText, dividerTop, dividerMiddle, dividerBottom,
          dividerEnd);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
