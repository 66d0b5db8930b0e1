/*
 * Inflates the `detail_page` layout and gathers its child views into one object, so callers can
 * reach them through public final fields instead of repeated ID lookups. Either `inflate` overload
 * creates the view tree and hands its root to `bind`. `bind` looks up every ID in a fixed order,
 * and the first one it cannot find aborts the whole binding with a `NullPointerException` that
 * names that ID. Only when all lookups succeed does it call the private constructor, which just
 * stores the references. One field holds a nested `HeaderBinding` built from an included layout
 * rather than a plain view.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DragFloatLinearLayout;
import com.alpha.common.widget.FixedWebView;
import com.alpha.common.widget.ListenedScrollView;
import com.alpha.common.widget.NestingGridView;
import com.alpha.origin.widget.MarqueeTextView;
import com.github.zagum.expandicon.ExpandIconView;

/**
 * Holds only references to views that already exist in one inflated tree; none of the fields can
 * be reassigned after construction, so the binding stays tied to that tree and is never re-pointed
 * at another. A new tree needs a new instance from `inflate` or `bind`.
 */
public final class DetailPageBinding implements ViewBinding {
  /**
   * Kept private and reached through `getRoot`; its static type is `ConstraintLayout` because
   * `bind` casts the view it was given to that class when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every typed field below, this gets its class from an unchecked generic lookup in `bind`,
   * so a view of another class carrying the same ID fails with a `ClassCastException` inside
   * `bind`, not here.
   */
  @NonNull
  public final BackButton backButton;

  /**
   * Declared as plain `View`, so any view class carrying this ID is accepted; callers can only use
   * `View` methods on it without casting.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as `EditText` rather than `TextView`, so the layout must put an editable text view under
   * this ID or `bind` fails on the cast.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final NestingGridView nestingGrid;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final ImageView imageSeventh;

  @NonNull
  public final ImageView imageEighth;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DragFloatLinearLayout dragPanel;

  /**
   * A nested binding rather than a view: it wraps the root of an included layout, and that
   * layout's children are reached through this object instead of directly from this class.
   */
  @NonNull
  public final HeaderBinding includedToolbar;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final FrameLayout promoFrame;

  @NonNull
  public final ConstraintLayout offerLayout;

  @NonNull
  public final FrameLayout offerFrame;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView salesText;

  /**
   * The lookup for this field, like the others, searches the whole tree below the root, so the
   * view may sit nested inside other layouts and still be found.
   */
  @NonNull
  public final ListenedScrollView scrollContainer;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView stockLabel;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final MarqueeTextView marqueeTitle;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final MarqueeTextView marqueeSubtitle;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final MarqueeTextView marqueeDescription;

  @NonNull
  public final TextView extraTextOne;

  @NonNull
  public final TextView extraTextTwo;

  @NonNull
  public final TextView extraTextThree;

  @NonNull
  public final TextView extraTextFour;

  @NonNull
  public final TextView extraTextFive;

  @NonNull
  public final TextView extraTextSix;

  @NonNull
  public final TextView extraTextSeven;

  @NonNull
  public final TextView extraTextEight;

  @NonNull
  public final TextView extraTextNine;

  @NonNull
  public final TextView extraTextTen;

  @NonNull
  public final TextView extraTextEleven;

  @NonNull
  public final TextView extraTextTwelve;

  @NonNull
  public final TextView extraTextThirteen;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerNine;

  @NonNull
  public final View dividerTen;

  /**
   * Last field in both the constructor parameter list and the order of lookups in `bind`; a view
   * added to the layout later needs a field, a parameter, an assignment and a lookup in matching
   * positions.
   */
  @NonNull
  public final FixedWebView descriptionWebView;

  /**
   * Private, so instances come only from `bind`, which passes non-null references after checking
   * each lookup. The parameters are positional and many share a type, such as the long run of
   * `TextView` ones, so swapping two arguments in the call inside `bind` compiles without error
   * and silently binds the wrong views.
   */
  private DetailPageBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull CardView topCard,
      @NonNull CardView bottomCard, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull EditText searchInput, @NonNull ExpandIconView expandIcon,
      @NonNull NestingGridView nestingGrid, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull ImageView imageSixth, @NonNull ImageView imageSeventh,
      @NonNull ImageView imageEighth, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout leftPanel,
      @NonNull View separatorView, @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout bottomPanel, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout contentFrame, @NonNull DragFloatLinearLayout dragPanel,
      @NonNull HeaderBinding includedToolbar, @NonNull LinearLayout infoPanel,
      @NonNull View infoDivider, @NonNull ConstraintLayout promoLayout,
      @NonNull FrameLayout promoFrame, @NonNull ConstraintLayout offerLayout,
      @NonNull FrameLayout offerFrame, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull LinearLayout tagsLayout,
      @NonNull TextView ratingText, @NonNull TextView reviewText, @NonNull TextView salesText,
      @NonNull ListenedScrollView scrollContainer, @NonNull TextView stockText,
      @NonNull TextView stockLabel, @NonNull LinearLayout actionsLayout,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull TextView noteText, @NonNull CountdownView countdownView,
      @NonNull TextView timerText, @NonNull MarqueeTextView marqueeTitle,
      @NonNull TextView sellerText, @NonNull MarqueeTextView marqueeSubtitle,
      @NonNull TextView brandText, @NonNull MarqueeTextView marqueeDescription,
      @NonNull TextView extraTextOne, @NonNull TextView extraTextTwo,
      @NonNull TextView extraTextThree, @NonNull TextView extraTextFour,
      @NonNull TextView extraTextFive, @NonNull TextView extraTextSix,
      @NonNull TextView extraTextSeven, @NonNull TextView extraTextEight,
      @NonNull TextView extraTextNine, @NonNull TextView extraTextTen,
      @NonNull TextView extraTextEleven, @NonNull TextView extraTextTwelve,
      @NonNull TextView extraTextThirteen, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive,
      @NonNull View dividerSix, @NonNull View dividerSeven, @NonNull View dividerEight,
      @NonNull View dividerNine, @NonNull View dividerTen,
      @NonNull FixedWebView descriptionWebView) {
    // No null checks here; the guarantee that none of these references is null comes entirely from
    // the checks in `bind` that run before this constructor is called.
    this.rootView = rootView;
    this.backButton = backButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.expandIcon = expandIcon;
    this.nestingGrid = nestingGrid;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.imageEighth = imageEighth;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.leftPanel = leftPanel;
    this.separatorView = separatorView;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.contentLayout = contentLayout;
    this.contentFrame = contentFrame;
    this.dragPanel = dragPanel;
    // Receives the `HeaderBinding` that `bind` built from the include's root, not the raw root
    // view found by the lookup.
    this.includedToolbar = includedToolbar;
    this.infoPanel = infoPanel;
    this.infoDivider = infoDivider;
    this.promoLayout = promoLayout;
    this.promoFrame = promoFrame;
    this.offerLayout = offerLayout;
    this.offerFrame = offerFrame;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.tagsLayout = tagsLayout;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.salesText = salesText;
    this.scrollContainer = scrollContainer;
    this.stockText = stockText;
    this.stockLabel = stockLabel;
    this.actionsLayout = actionsLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.countdownView = countdownView;
    this.timerText = timerText;
    this.marqueeTitle = marqueeTitle;
    this.sellerText = sellerText;
    this.marqueeSubtitle = marqueeSubtitle;
    this.brandText = brandText;
    this.marqueeDescription = marqueeDescription;
    this.extraTextOne = extraTextOne;
    this.extraTextTwo = extraTextTwo;
    this.extraTextThree = extraTextThree;
    this.extraTextFour = extraTextFour;
    this.extraTextFive = extraTextFive;
    this.extraTextSix = extraTextSix;
    this.extraTextSeven = extraTextSeven;
    this.extraTextEight = extraTextEight;
    this.extraTextNine = extraTextNine;
    this.extraTextTen = extraTextTen;
    this.extraTextEleven = extraTextEleven;
    this.extraTextTwelve = extraTextTwelve;
    this.extraTextThirteen = extraTextThirteen;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.dividerNine = dividerNine;
    this.dividerTen = dividerTen;
    // After this assignment the instance is complete; nothing in the class changes these
    // references later.
    this.descriptionWebView = descriptionWebView;
  }

  /**
   * Satisfies `ViewBinding` by returning the same root reference stored at construction on every
   * call; the covariant return type lets callers use it as a `ConstraintLayout` without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Because no parent is given, `LayoutInflater`
   * has no parent to generate layout params from, so layout attributes on the layout's root
   * element are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and optionally attaches to `parent`. When `attachToParent` is true, `parent` must be
   * non-null, since it is dereferenced in `addView`.
   */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to `LayoutInflater`, so the call returns the inflated root itself rather
    // than the parent; `parent` is still passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.detail_page, parent, false);
    // Attaching is done by hand after inflation. If `bind` then throws on a missing view, the root
    // has already been added to the parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both `inflate` overloads end here, so the missing-view check in `bind` applies equally to
    // freshly inflated layouts and to trees supplied by callers.
    return bind(root);
  }

  /**
   * Accepts a root the caller already has, such as one inflated elsewhere, and resolves each
   * required child by ID, in the order the lookups appear. It either returns a fully populated
   * binding or throws; it never returns a partial one.
   */
  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a `break`. Each step sets it before
    // looking up, so after a break it holds exactly the ID that was not found.
    int id;
    // A labeled block used as a single exit for every failed lookup: any `break missingId` skips
    // the rest of the block and falls through to the exception at its end. The successful path
    // leaves only through the `return` at the bottom.
    missingId: {
      id = R.id.backButton;
      // `ViewBindings.findChildViewById` searches the views below `rootView` and returns null when
      // none has the ID; the returned `View` is cast to the declared type through its generic
      // return. If the layout holds two views with the same ID, which one is returned depends on
      // the order of that search.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first failure. For example, if this button is present but
      // `R.id.dividerTop` is absent, `id` holds `R.id.dividerTop` when the break happens, and any
      // other missing IDs further down are never reported.
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.topCard;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ExpandIconView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.nestingGrid;
      NestingGridView nestingGrid = ViewBindings.findChildViewById(rootView, id);
      if (nestingGrid == null) {
        break missingId;
      }

      // The eight image lookups run one after another, so if several are missing, only the
      // earliest in this order is named in the exception.
      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.imageFourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.imageFifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.imageSixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.imageSeventh;
      ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = R.id.imageEighth;
      ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageEighth == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dragPanel;
      DragFloatLinearLayout dragPanel = ViewBindings.findChildViewById(rootView, id);
      if (dragPanel == null) {
        break missingId;
      }

      // Found as a plain `View` because only the included layout's root is needed here; checking
      // its type and its own children is left to `HeaderBinding.bind`.
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so it is never given null. It is called
      // inside the block, so it runs before all later lookups.
      HeaderBinding binding_includedToolbar = HeaderBinding.bind(includedToolbar);

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.infoDivider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoFrame;
      FrameLayout promoFrame = ViewBindings.findChildViewById(rootView, id);
      if (promoFrame == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      ConstraintLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerFrame;
      FrameLayout offerFrame = ViewBindings.findChildViewById(rootView, id);
      if (offerFrame == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.salesText;
      TextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      // A custom scroll view type; a plain `ScrollView` under this ID would fail the cast on this
      // line rather than being reported as missing.
      id = R.id.scrollContainer;
      ListenedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.stockLabel;
      TextView stockLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockLabel == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Typed as the third-party `CountdownView`, so the layout must use that class under this ID
      // or the cast fails here.
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.marqueeTitle;
      MarqueeTextView marqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitle == null) {
        break missingId;
      }

      id = R.id.sellerText;
      TextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      id = R.id.marqueeSubtitle;
      MarqueeTextView marqueeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (marqueeSubtitle == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.marqueeDescription;
      MarqueeTextView marqueeDescription = ViewBindings.findChildViewById(rootView, id);
      if (marqueeDescription == null) {
        break missingId;
      }

      // The numbered extra text views are looked up in ascending order, so a missing one is
      // reported before any later numbered view is even checked.
      id = R.id.extraTextOne;
      TextView extraTextOne = ViewBindings.findChildViewById(rootView, id);
      if (extraTextOne == null) {
        break missingId;
      }

      id = R.id.extraTextTwo;
      TextView extraTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (extraTextTwo == null) {
        break missingId;
      }

      id = R.id.extraTextThree;
      TextView extraTextThree = ViewBindings.findChildViewById(rootView, id);
      if (extraTextThree == null) {
        break missingId;
      }

      id = R.id.extraTextFour;
      TextView extraTextFour = ViewBindings.findChildViewById(rootView, id);
      if (extraTextFour == null) {
        break missingId;
      }

      id = R.id.extraTextFive;
      TextView extraTextFive = ViewBindings.findChildViewById(rootView, id);
      if (extraTextFive == null) {
        break missingId;
      }

      id = R.id.extraTextSix;
      TextView extraTextSix = ViewBindings.findChildViewById(rootView, id);
      if (extraTextSix == null) {
        break missingId;
      }

      id = R.id.extraTextSeven;
      TextView extraTextSeven = ViewBindings.findChildViewById(rootView, id);
      if (extraTextSeven == null) {
        break missingId;
      }

      id = R.id.extraTextEight;
      TextView extraTextEight = ViewBindings.findChildViewById(rootView, id);
      if (extraTextEight == null) {
        break missingId;
      }

      id = R.id.extraTextNine;
      TextView extraTextNine = ViewBindings.findChildViewById(rootView, id);
      if (extraTextNine == null) {
        break missingId;
      }

      id = R.id.extraTextTen;
      TextView extraTextTen = ViewBindings.findChildViewById(rootView, id);
      if (extraTextTen == null) {
        break missingId;
      }

      id = R.id.extraTextEleven;
      TextView extraTextEleven = ViewBindings.findChildViewById(rootView, id);
      if (extraTextEleven == null) {
        break missingId;
      }

      id = R.id.extraTextTwelve;
      TextView extraTextTwelve = ViewBindings.findChildViewById(rootView, id);
      if (extraTextTwelve == null) {
        break missingId;
      }

      id = R.id.extraTextThirteen;
      TextView extraTextThirteen = ViewBindings.findChildViewById(rootView, id);
      if (extraTextThirteen == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.dividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.dividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.dividerSeven;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = R.id.dividerEight;
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = R.id.dividerNine;
      View dividerNine = ViewBindings.findChildViewById(rootView, id);
      if (dividerNine == null) {
        break missingId;
      }

      id = R.id.dividerTen;
      View dividerTen = ViewBindings.findChildViewById(rootView, id);
      if (dividerTen == null) {
        break missingId;
      }

      // Final lookup; reaching the `return` below means every ID above resolved to a non-null
      // view.
      id = R.id.descriptionWebView;
      FixedWebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      // The cast of `rootView` to `ConstraintLayout` happens only here, after all lookups succeed.
      // A root of another class that does contain every ID therefore ends in a
      // `ClassCastException` rather than the missing-view exception.
      return new DetailPageBinding((ConstraintLayout) rootView, backButton, dividerTop,
          dividerBottom, topCard, bottomCard, headerLayout, titleText, searchInput, expandIcon,
          nestingGrid, imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth,
          imageSeventh, imageEighth, subtitleText, footerLayout, leftPanel, separatorView,
          rightPanel, bottomPanel, contentLayout, contentFrame, dragPanel, binding_includedToolbar,
          infoPanel, infoDivider, promoLayout, promoFrame, offerLayout, offerFrame, priceText,
          originalPriceText, tagsLayout, ratingText, reviewText, salesText, scrollContainer,
          stockText, stockLabel, actionsLayout, labelText, valueText, detailText, noteText,
          countdownView, timerText, marqueeTitle, sellerText, marqueeSubtitle, brandText,
          marqueeDescription, extraTextOne, extraTextTwo, extraTextThree, extraTextFour,
          extraTextFive, extraTextSix, extraTextSeven, extraTextEight, extraTextNine, extraTextTen,
          extraTextEleven, extraTextTwelve, extraTextThirteen, dividerOne, dividerTwo, dividerThree,
          dividerFour, dividerFive, dividerSix, dividerSeven, dividerEight, dividerNine, dividerTen,
          descriptionWebView);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric ID into its full
    // resource name, of the form `package:id/entryName`, so the message names the view, for
    // example the entry `dividerTop`, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as an unchecked `NullPointerException`, so callers of
    // `bind` or `inflate` are not forced to catch it. It propagates to whoever is building the
    // screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
