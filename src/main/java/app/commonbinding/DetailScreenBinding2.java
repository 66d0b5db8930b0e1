/*
 * Holds typed references to the views of the detail_screen layout: back button, section layouts,
 * search and filter inputs, a result list, icons, tag labels, many text labels and a web view.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up 37
 * descendants by id one at a time, stops at the first that is absent and throws with that id's
 * resource name. The constructor is private and only bind calls it, so each binding holds a
 * complete set of final, non-null views.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DisableClickWebView;

/** Binding for `AppResources.Layout2.detail_screen`. */
public final class DetailScreenBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the root element of
   * detail_screen must remain a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * None of the public fields below can be null after bind returns, because bind throws instead of
   * passing a missing view to the constructor.
   */
  @NonNull public final BackButton backButton;

  @NonNull public final ConstraintLayout actionLayout;

  @NonNull public final TextView authorText;

  @NonNull public final TextView buttonText;

  @NonNull public final TextView countText;

  @NonNull public final DisableClickWebView contentWeb;

  @NonNull public final EditText filterInput;

  @NonNull public final ConstraintLayout footerLayout;

  @NonNull public final ConstraintLayout headerLayout;

  @NonNull public final ImageView firstIcon;

  @NonNull public final TextView infoText;

  @NonNull public final TextView linkText;

  @NonNull public final TextView noteText;

  @NonNull public final ConstraintLayout panelLayout;

  @NonNull public final TextView priceText;

  @NonNull public final RecyclerView resultList;

  @NonNull public final ImageView secondIcon;

  @NonNull public final ConstraintLayout sheetLayout;

  @NonNull public final EditText searchInput;

  @NonNull public final TextView sourceText;

  @NonNull public final TextView statusText;

  @NonNull public final LinearLayout summaryLayout;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView tagFourText;

  @NonNull public final HorizontalScrollView tagScroll;

  @NonNull public final TextView tagThreeText;

  @NonNull public final LinearLayout tagLayout;

  @NonNull public final TextView tagOneText;

  @NonNull public final TextView tagTwoText;

  @NonNull public final ImageView thirdIcon;

  @NonNull public final TextView timeText;

  @NonNull public final TextView titleText;

  @NonNull public final LinearLayout bodyLayout;

  @NonNull public final TextView dateText;

  @NonNull public final TextView emptyText;

  @NonNull public final TextView extraText;

  @NonNull public final TextView ratingText;

  /**
   * Parameters follow neither the field order nor the lookup order in bind, and most are TextView.
   * The call in bind must therefore match them by position: swapping two TextView arguments still
   * compiles but binds the wrong labels.
   */
  private DetailScreenBinding2(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView authorText,
      @NonNull TextView buttonText, @NonNull TextView countText,
      @NonNull DisableClickWebView contentWeb, @NonNull EditText filterInput,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView firstIcon, @NonNull TextView infoText, @NonNull TextView linkText,
      @NonNull TextView noteText, @NonNull ConstraintLayout panelLayout,
      @NonNull TextView priceText, @NonNull RecyclerView resultList, @NonNull ImageView secondIcon,
      @NonNull ConstraintLayout sheetLayout, @NonNull EditText searchInput,
      @NonNull TextView sourceText, @NonNull TextView statusText,
      @NonNull LinearLayout summaryLayout, @NonNull TextView subtitleText,
      @NonNull TextView tagFourText, @NonNull HorizontalScrollView tagScroll,
      @NonNull TextView tagThreeText, @NonNull LinearLayout tagLayout, @NonNull TextView tagOneText,
      @NonNull TextView tagTwoText, @NonNull ImageView thirdIcon, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull LinearLayout bodyLayout, @NonNull TextView dateText,
      @NonNull TextView emptyText, @NonNull TextView extraText, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionLayout = actionLayout;
    this.authorText = authorText;
    this.buttonText = buttonText;
    this.countText = countText;
    this.contentWeb = contentWeb;
    this.filterInput = filterInput;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.firstIcon = firstIcon;
    this.infoText = infoText;
    this.linkText = linkText;
    this.noteText = noteText;
    this.panelLayout = panelLayout;
    this.priceText = priceText;
    this.resultList = resultList;
    this.secondIcon = secondIcon;
    this.sheetLayout = sheetLayout;
    this.searchInput = searchInput;
    this.sourceText = sourceText;
    this.statusText = statusText;
    this.summaryLayout = summaryLayout;
    this.subtitleText = subtitleText;
    this.tagFourText = tagFourText;
    this.tagScroll = tagScroll;
    this.tagThreeText = tagThreeText;
    this.tagLayout = tagLayout;
    this.tagOneText = tagOneText;
    this.tagTwoText = tagTwoText;
    this.thirdIcon = thirdIcon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.dateText = dateText;
    this.emptyText = emptyText;
    this.extraText = extraText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Overload for a tree with no container. Passing null and false means the root gets no layout
    // params from a parent and is not attached anywhere; the caller adds it later, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root that bind needs, rather
    // than parent. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    // addView appends the root as parent's last child. With a null parent and attachToParent true,
    // this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    // The labeled block is left by break as soon as a lookup returns null. Only the return at its
    // end exits it normally, so the code after the block runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and infers its result type from the
      // assignment. A view that has this id but another class therefore fails with
      // ClassCastException here rather than yielding null.
      id = R.id.detail_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The search and filter inputs come from separate ids. Each lookup returns the first match,
      // so if the layout gave both inputs one id, both fields would hold the same view.
      id = R.id.detail_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.detail_filter_input;
      EditText filterInput = ViewBindings.findChildViewById(rootView, id);
      if (filterInput == null) {
        break missingId;
      }

      id = R.id.detail_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Only the RecyclerView is fetched here. Its adapter and layout manager are not set in this
      // class, so the caller must attach them before any rows appear.
      id = R.id.detail_result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.detail_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.detail_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.detail_third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // Container views such as headerLayout are bound alongside their own children. Each lookup
      // starts from rootView, so moving a view into another section of the layout does not change
      // these calls as long as its id stays.
      id = R.id.detail_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detail_body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.detail_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.detail_panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.detail_sheet_layout;
      ConstraintLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      // tagLayout and tagScroll are looked up independently from the root. The binding does not
      // depend on which one encloses the other.
      id = R.id.detail_tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.detail_tag_scroll;
      HorizontalScrollView tagScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported. For example, if both detail_price_text and
      // detail_date_text are missing, the exception names detail_price_text because it is checked
      // first.
      id = R.id.detail_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detail_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detail_rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.detail_author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.detail_source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // The four tag labels are checked in order one to four. A layout lacking tags three and four
      // reports only detail_tag_three_text; the fourth is never reached.
      id = R.id.detail_tag_one_text;
      TextView tagOneText = ViewBindings.findChildViewById(rootView, id);
      if (tagOneText == null) {
        break missingId;
      }

      id = R.id.detail_tag_two_text;
      TextView tagTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tagTwoText == null) {
        break missingId;
      }

      id = R.id.detail_tag_three_text;
      TextView tagThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tagThreeText == null) {
        break missingId;
      }

      id = R.id.detail_tag_four_text;
      TextView tagFourText = ViewBindings.findChildViewById(rootView, id);
      if (tagFourText == null) {
        break missingId;
      }

      // Each lookup walks the tree again from rootView, so one call to bind performs 37 searches.
      // Binding once per inflated tree and keeping the result avoids repeating that work.
      id = R.id.detail_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.detail_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.detail_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // actionLayout and buttonText are separate lookups. buttonText is typed as a TextView, so a
      // layout that uses a subclass such as Button for that id still binds.
      id = R.id.detail_action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.detail_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.detail_link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.detail_summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.detail_extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The web view is the last lookup, so it is reached only after all 36 earlier lookups have
      // succeeded.
      id = R.id.detail_content_web;
      DisableClickWebView contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }

      // The argument order here mirrors the constructor's parameter list, not the lookup order
      // above; the two must be kept in step by hand.
      return new DetailScreenBinding2((LinearLayout) rootView, backButton, actionLayout, authorText,
          buttonText, countText, contentWeb, filterInput, footerLayout, headerLayout, firstIcon,
          infoText, linkText, noteText, panelLayout, priceText, resultList, secondIcon, sheetLayout,
          searchInput, sourceText, statusText, summaryLayout, subtitleText, tagFourText, tagScroll,
          tagThreeText, tagLayout, tagOneText, tagTwoText, thirdIcon, timeText, titleText,
          bodyLayout, dateText, emptyText, extraText, ratingText);
    }
    // This line is reached only through a break, with id still holding the id whose lookup
    // returned null. getResourceName turns that id into a package:type/entry string; for a missing
    // title, it ends in id/detail_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which is what allows every field to be
    // declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
