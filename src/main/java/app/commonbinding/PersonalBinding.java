/*
 * Gives typed access to every required view of the personal layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order under that root,
 * casts the root itself to NestedScrollView, and hands all the results by position to the private
 * constructor, which stores them. The root ends up in two fields: the private one behind getRoot()
 * and the public scrollContent. If any lookup comes back empty, bind stops at that view and throws
 * NullPointerException naming its id, so a caller gets either a binding with every field filled or
 * none at all.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one typed reference for each required view of the personal layout. Every reference is set
 * once in the constructor and never changes.
 */
public final class PersonalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); scrollContent refers to the same view.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Every field from here on is filled from a lookup by id. Renaming a view's id in the layout
   * makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final Group groupHeader;

  /**
   * Like every TextView field here, the view under this id may be a TextView or any subclass of
   * it. A view of an unrelated class makes bind throw ClassCastException rather than the
   * missing-view NullPointerException, so a class change in the layout shows up as a different
   * exception from a removed view.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, like every separator field and the other View-typed fields. Any view
   * class under this id passes the cast, so for these fields bind can fail only because the view
   * is absent, never because of its class.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id the same way as any other
   * child. Nothing in this class reads or changes the views the group refers to, or its
   * visibility; the reference is only stored.
   */
  @NonNull
  public final Group groupDetails;

  /**
   * groupFooter and groupFooterExtra have separate ids and separate lookups. Both are required,
   * and finding one says nothing about whether the other is present.
   */
  @NonNull
  public final Group groupFooter;

  /**
   * One of three CardView children bound here, together with cardSecondary and cardHeader. Each
   * one is required.
   */
  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  /**
   * The binding does not check that ids are unique. If two views in the layout share labelOne's
   * id, whichever one the search meets first is bound, and the other can only be reached by
   * walking the view tree.
   */
  @NonNull
  public final TextView labelOne;

  /**
   * ImageView fields also accept subclasses such as ImageButton, because the only class check is
   * the cast to ImageView when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView iconLeading;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final Group groupMedia;

  @NonNull
  public final Group groupActions;

  @NonNull
  public final ImageView iconTrailing;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Group groupExtras;

  /**
   * noteText is the 23rd lookup. Take a layout missing both noteText and imageAvatar (the 26th):
   * it reports noteText, because bind stops at the first gap and never reaches imageAvatar's
   * lookup. imageAvatar's absence surfaces only after noteText is restored.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Looked up like the other children, so the layout fails to bind if this guideline's id is
   * removed.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * Same rule as guidelineStart: the binding needs it present under its id, or bind throws.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Looked up under the id imageAvatar, which is separate from the avatar_image id behind
   * avatarImage. Each id must resolve on its own, and nothing in this class ties the two views
   * together.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final Group groupMeta;

  /**
   * One of two ConstraintLayout children looked up by id; layoutFooter is the other.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorSix;

  @NonNull
  public final View separatorSeven;

  /**
   * Holds the layout root itself, the same object getRoot() returns, not a separate scroll view
   * nested inside it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The first child looked up after the root is cast. By this point the root's class is settled,
   * so a root of the wrong class never reaches this or any of the remaining 116 lookups.
   */
  @NonNull
  public final ImageView imagePoster;

  /**
   * Looked up like every other child. bind does not change its visibility or its progress.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Looked up well after the other two cards, so if several cards are missing, the reported id is
   * cardPrimary's or cardSecondary's before this one's.
   */
  @NonNull
  public final CardView cardHeader;

  /**
   * Looked up like every other child. bind does not set an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView titleLarge;

  @NonNull
  public final TextView subtitleLarge;

  @NonNull
  public final TextView valueLabelFour;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTags;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final View separatorEight;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textExtra;

  /**
   * Looked up by its own id, independently of layoutContent, so each one must be present for bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final Group groupFooterExtra;

  @NonNull
  public final View separatorNine;

  @NonNull
  public final View separatorTen;

  @NonNull
  public final View separatorEleven;

  @NonNull
  public final View separatorTwelve;

  @NonNull
  public final View separatorThirteen;

  @NonNull
  public final View separatorFourteen;

  @NonNull
  public final View separatorFifteen;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final View separatorSixteen;

  @NonNull
  public final TextView textFootnote;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final View separatorSeventeen;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final View separatorEighteen;

  /**
   * The first field whose id is written with underscores. The lookup uses R.id.chat_button, so a
   * failure message names chat_button, not chatButton. When tracing such a message, search the
   * layout for the resource name it gives rather than for the field name.
   */
  @NonNull
  public final TextView chatButton;

  @NonNull
  public final TextView chatServiceText;

  @NonNull
  public final TextView helpText;

  /**
   * Declared ImageView, so a Button under notice_button would fail the cast, because Button
   * derives from TextView and not from ImageView. customerServiceButton and settingButton carry
   * the same requirement.
   */
  @NonNull
  public final ImageView noticeButton;

  @NonNull
  public final ImageView customerServiceButton;

  @NonNull
  public final TextView signInText;

  /**
   * Declared TextView, so a Button under sign_in_button passes the cast, because Button extends
   * TextView. The same holds for the other TextView fields named as buttons, such as chatButton,
   * rechargeButton and withdrawButton.
   */
  @NonNull
  public final TextView signInButton;

  /**
   * A second RecyclerView alongside listItems. Like that one it is only stored, with no adapter or
   * layout manager, so it shows no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * rechargeRecordButton, rechargeRecordShortcut and rechargeRecordLabel are three separate ids.
   * bind requires all three, and nothing here links their clicks or text.
   */
  @NonNull
  public final TextView rechargeRecordButton;

  @NonNull
  public final TextView cashRecordButton;

  @NonNull
  public final TextView creditConversionButton;

  @NonNull
  public final TextView fundButton;

  /**
   * Typed as View even though the id reads as a button. Only View methods such as
   * setOnClickListener are available on it without a cast, and the lookup cannot fail on class,
   * only on absence.
   */
  @NonNull
  public final View refreshBalanceButton;

  /**
   * balanceText and themedBalanceText are both required and both bound, as are refreshIcon and
   * themedRefreshIcon. bind sets no text or visibility on any of them, so what each shows first
   * comes from the layout.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView giftButton;

  /**
   * One of five fields whose ids start with velne_lin_. Each id has its own lookup, so removing
   * any single one from the layout fails bind even when the other four remain.
   */
  @NonNull
  public final TextView velneLinButton;

  @NonNull
  public final TextView velneLinEntry;

  /**
   * velneLinShortcut, fundShortcut, rechargeRecordShortcut and cashRecordShortcut are typed View
   * and accept any view class. rechargeShortcut and withdrawShortcut are typed TextView and fail
   * bind if their views are of another class.
   */
  @NonNull
  public final View velneLinShortcut;

  @NonNull
  public final View fundShortcut;

  @NonNull
  public final View rechargeRecordShortcut;

  @NonNull
  public final View cashRecordShortcut;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView themedBalanceText;

  @NonNull
  public final ImageView themedRefreshIcon;

  @NonNull
  public final TextView rechargeShortcut;

  @NonNull
  public final TextView withdrawShortcut;

  /**
   * Must be a LinearLayout or a subclass. A plain View or a different layout class under
   * status_bar_space makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout statusBarSpace;

  @NonNull
  public final View pageBackground;

  /**
   * menuCard, walletCard and accountCard are looked up in that order, after the other card fields.
   * If menuCard is present and both of the others are missing, the message names wallet_card.
   */
  @NonNull
  public final CardView menuCard;

  /**
   * Declared TextView although the id reads as a panel. The view under account_panel must be a
   * TextView or a subclass; a layout class there makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView accountPanel;

  /**
   * Must be a LinearLayout or a subclass. walletPanel is looked up immediately before walletCard,
   * so if both are missing the message names wallet_panel.
   */
  @NonNull
  public final LinearLayout walletPanel;

  @NonNull
  public final CardView walletCard;

  @NonNull
  public final CardView accountCard;

  @NonNull
  public final TextView themedConvertedText;

  @NonNull
  public final TextView themedConvertedLabel;

  /**
   * themedBalancePanel and defaultBalancePanel are both required at the same time. bind sets the
   * visibility of neither, so a layout that leaves out either one fails bind, even if that panel
   * would never be shown.
   */
  @NonNull
  public final LinearLayout themedBalancePanel;

  @NonNull
  public final LinearLayout defaultBalancePanel;

  /**
   * The only RelativeLayout field. A LinearLayout or ConstraintLayout under header_layout throws
   * ClassCastException, since neither is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View headerBackdrop;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView userCodeText;

  /**
   * Stored as found. Nothing here sets its maximum, progress or visibility, so the layout's values
   * hold until a caller changes them.
   */
  @NonNull
  public final ProgressBar experienceProgress;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final TextView accountTipText;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView walletTitle;

  @NonNull
  public final TextView rechargeRecordLabel;

  @NonNull
  public final TextView cashRecordLabel;

  @NonNull
  public final TextView creditConversionLabel;

  @NonNull
  public final TextView velneLinLabel;

  @NonNull
  public final TextView fundLabel;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final TextView withdrawLabel;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final View velneLinDivider;

  @NonNull
  public final LinearLayout guestLayout;

  /**
   * convertedBalanceLabel, convertedBalanceText, themedConvertedLabel and themedConvertedText are
   * four separate required ids. Each is only stored; none of them gets text from this class.
   */
  @NonNull
  public final TextView convertedBalanceLabel;

  /**
   * Only stored. Its text and visibility stay as the layout defines them until a caller sets them.
   */
  @NonNull
  public final TextView unreadBadge;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView convertedBalanceText;

  /**
   * Declared TextView although its id ends in _layout. A LinearLayout under account_tip_layout
   * would fail the cast, so the view there must be a TextView or a subclass. themedAccountLayout
   * has the same rule.
   */
  @NonNull
  public final TextView accountTipLayout;

  @NonNull
  public final View loginPrompt;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView themedAccountLayout;

  /**
   * nonVgLayout and vgLayout come from two separate lookups, and both are required. bind changes
   * the visibility of neither.
   */
  @NonNull
  public final LinearLayout nonVgLayout;

  @NonNull
  public final LinearLayout vgLayout;

  /**
   * The last lookup in bind. Its absence is reported only when every other required view is
   * present and the root is a NestedScrollView.
   */
  @NonNull
  public final LinearLayout levelLayout;

  private PersonalBinding(@NonNull NestedScrollView rootView, @NonNull Group groupHeader,
      @NonNull TextView titleText, @NonNull View dividerTop, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull Group groupDetails, @NonNull Group groupFooter,
      @NonNull CardView cardPrimary, @NonNull CardView cardSecondary, @NonNull TextView labelOne,
      @NonNull ImageView iconLeading, @NonNull TextView labelTwo, @NonNull View separatorOne,
      @NonNull TextView labelThree, @NonNull Group groupMedia, @NonNull Group groupActions,
      @NonNull ImageView iconTrailing, @NonNull TextView captionText, @NonNull View separatorTwo,
      @NonNull View separatorThree, @NonNull TextView valueText, @NonNull Group groupExtras,
      @NonNull TextView noteText, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageBanner, @NonNull ImageView imageBadge, @NonNull ImageView imageThumb,
      @NonNull ImageView imageLogo, @NonNull View separatorFour, @NonNull ImageView imageCover,
      @NonNull ImageView imageIcon, @NonNull ImageView imageFlag, @NonNull Group groupMeta,
      @NonNull ConstraintLayout layoutContent, @NonNull View separatorFive,
      @NonNull View separatorSix, @NonNull View separatorSeven,
      @NonNull NestedScrollView scrollContent, @NonNull ImageView imagePoster,
      @NonNull ProgressBar progressLoading, @NonNull CardView cardHeader,
      @NonNull RecyclerView listItems, @NonNull ImageView imageTag, @NonNull ImageView imageStar,
      @NonNull ImageView imageShare, @NonNull TextView titleLarge,
      @NonNull TextView subtitleLarge, @NonNull TextView valueLabelFour,
      @NonNull TextView textSummary, @NonNull TextView textRating, @NonNull TextView textDate,
      @NonNull TextView textAuthor, @NonNull TextView textCategory, @NonNull TextView textPrice,
      @NonNull TextView textTags, @NonNull TextView textLink, @NonNull TextView textCount,
      @NonNull TextView textStatus, @NonNull View separatorEight, @NonNull TextView textTime,
      @NonNull TextView textLocation, @NonNull TextView textExtra,
      @NonNull ConstraintLayout layoutFooter, @NonNull Group groupFooterExtra,
      @NonNull View separatorNine, @NonNull View separatorTen, @NonNull View separatorEleven,
      @NonNull View separatorTwelve, @NonNull View separatorThirteen,
      @NonNull View separatorFourteen, @NonNull View separatorFifteen,
      @NonNull TextView textHint, @NonNull ImageView iconArrow, @NonNull TextView textAction,
      @NonNull View separatorSixteen, @NonNull TextView textFootnote,
      @NonNull TextView textVersion, @NonNull View separatorSeventeen,
      @NonNull ImageView iconChevron, @NonNull TextView textNotice,
      @NonNull View separatorEighteen, @NonNull TextView chatButton,
      @NonNull TextView chatServiceText, @NonNull TextView helpText,
      @NonNull ImageView noticeButton, @NonNull ImageView customerServiceButton,
      @NonNull TextView signInText, @NonNull TextView signInButton,
      @NonNull RecyclerView menuList, @NonNull ImageView settingButton,
      @NonNull ImageView avatarImage, @NonNull TextView rechargeRecordButton,
      @NonNull TextView cashRecordButton, @NonNull TextView creditConversionButton,
      @NonNull TextView fundButton, @NonNull View refreshBalanceButton,
      @NonNull TextView balanceText, @NonNull ImageView refreshIcon,
      @NonNull TextView giftButton, @NonNull TextView velneLinButton,
      @NonNull TextView velneLinEntry, @NonNull View velneLinShortcut, @NonNull View fundShortcut,
      @NonNull View rechargeRecordShortcut, @NonNull View cashRecordShortcut,
      @NonNull TextView rechargeButton, @NonNull TextView withdrawButton,
      @NonNull TextView themedBalanceText, @NonNull ImageView themedRefreshIcon,
      @NonNull TextView rechargeShortcut, @NonNull TextView withdrawShortcut,
      @NonNull LinearLayout statusBarSpace, @NonNull View pageBackground,
      @NonNull CardView menuCard, @NonNull TextView accountPanel,
      @NonNull LinearLayout walletPanel, @NonNull CardView walletCard,
      @NonNull CardView accountCard, @NonNull TextView themedConvertedText,
      @NonNull TextView themedConvertedLabel, @NonNull LinearLayout themedBalancePanel,
      @NonNull LinearLayout defaultBalancePanel, @NonNull RelativeLayout headerLayout,
      @NonNull View headerBackdrop, @NonNull LinearLayout topBar, @NonNull TextView balanceTitle,
      @NonNull TextView userCodeText, @NonNull ProgressBar experienceProgress,
      @NonNull TextView experienceText, @NonNull TextView accountTipText,
      @NonNull ImageView decorImage, @NonNull TextView serviceTitle,
      @NonNull TextView walletTitle, @NonNull TextView rechargeRecordLabel,
      @NonNull TextView cashRecordLabel, @NonNull TextView creditConversionLabel,
      @NonNull TextView velneLinLabel, @NonNull TextView fundLabel, @NonNull TextView giftLabel,
      @NonNull TextView withdrawLabel, @NonNull TextView loginHint, @NonNull View velneLinDivider,
      @NonNull LinearLayout guestLayout, @NonNull TextView convertedBalanceLabel,
      @NonNull TextView unreadBadge, @NonNull ImageView levelIcon,
      @NonNull TextView convertedBalanceText, @NonNull TextView accountTipLayout,
      @NonNull View loginPrompt, @NonNull LinearLayout balanceLayout,
      @NonNull TextView themedAccountLayout, @NonNull LinearLayout nonVgLayout,
      @NonNull LinearLayout vgLayout, @NonNull LinearLayout levelLayout) {
    // rootView is the same object that bind passes again as scrollContent below.
    this.rootScrollView = rootView;
    // Each field is assigned straight from its parameter, with no null check. @NonNull is not
    // enforced at run time, so the non-null fields depend on bind, the only call to this private
    // constructor in the class, having checked every lookup first.
    this.groupHeader = groupHeader;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.groupDetails = groupDetails;
    this.groupFooter = groupFooter;
    // Assignments follow the parameter order, and bind's argument list follows the same order. A
    // parameter assigned to the wrong field still compiles whenever the two share a type, so
    // keeping all three aligned is what makes a mix-up visible.
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.labelOne = labelOne;
    this.iconLeading = iconLeading;
    this.labelTwo = labelTwo;
    this.separatorOne = separatorOne;
    this.labelThree = labelThree;
    this.groupMedia = groupMedia;
    this.groupActions = groupActions;
    this.iconTrailing = iconTrailing;
    this.captionText = captionText;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.valueText = valueText;
    this.groupExtras = groupExtras;
    this.noteText = noteText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageAvatar = imageAvatar;
    this.imageBanner = imageBanner;
    this.imageBadge = imageBadge;
    this.imageThumb = imageThumb;
    this.imageLogo = imageLogo;
    this.separatorFour = separatorFour;
    this.imageCover = imageCover;
    this.imageIcon = imageIcon;
    this.imageFlag = imageFlag;
    this.groupMeta = groupMeta;
    this.layoutContent = layoutContent;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
    this.separatorSeven = separatorSeven;
    // Same object as rootScrollView, so changes made through either field affect one view.
    this.scrollContent = scrollContent;
    this.imagePoster = imagePoster;
    this.progressLoading = progressLoading;
    this.cardHeader = cardHeader;
    this.listItems = listItems;
    this.imageTag = imageTag;
    this.imageStar = imageStar;
    this.imageShare = imageShare;
    this.titleLarge = titleLarge;
    this.subtitleLarge = subtitleLarge;
    this.valueLabelFour = valueLabelFour;
    this.textSummary = textSummary;
    this.textRating = textRating;
    this.textDate = textDate;
    this.textAuthor = textAuthor;
    this.textCategory = textCategory;
    this.textPrice = textPrice;
    this.textTags = textTags;
    this.textLink = textLink;
    this.textCount = textCount;
    this.textStatus = textStatus;
    this.separatorEight = separatorEight;
    this.textTime = textTime;
    this.textLocation = textLocation;
    this.textExtra = textExtra;
    this.layoutFooter = layoutFooter;
    this.groupFooterExtra = groupFooterExtra;
    this.separatorNine = separatorNine;
    this.separatorTen = separatorTen;
    this.separatorEleven = separatorEleven;
    this.separatorTwelve = separatorTwelve;
    this.separatorThirteen = separatorThirteen;
    this.separatorFourteen = separatorFourteen;
    this.separatorFifteen = separatorFifteen;
    this.textHint = textHint;
    this.iconArrow = iconArrow;
    this.textAction = textAction;
    this.separatorSixteen = separatorSixteen;
    this.textFootnote = textFootnote;
    this.textVersion = textVersion;
    this.separatorSeventeen = separatorSeventeen;
    this.iconChevron = iconChevron;
    this.textNotice = textNotice;
    this.separatorEighteen = separatorEighteen;
    this.chatButton = chatButton;
    this.chatServiceText = chatServiceText;
    this.helpText = helpText;
    this.noticeButton = noticeButton;
    this.customerServiceButton = customerServiceButton;
    this.signInText = signInText;
    this.signInButton = signInButton;
    this.menuList = menuList;
    this.settingButton = settingButton;
    this.avatarImage = avatarImage;
    this.rechargeRecordButton = rechargeRecordButton;
    this.cashRecordButton = cashRecordButton;
    this.creditConversionButton = creditConversionButton;
    this.fundButton = fundButton;
    this.refreshBalanceButton = refreshBalanceButton;
    this.balanceText = balanceText;
    this.refreshIcon = refreshIcon;
    this.giftButton = giftButton;
    this.velneLinButton = velneLinButton;
    this.velneLinEntry = velneLinEntry;
    this.velneLinShortcut = velneLinShortcut;
    this.fundShortcut = fundShortcut;
    this.rechargeRecordShortcut = rechargeRecordShortcut;
    this.cashRecordShortcut = cashRecordShortcut;
    this.rechargeButton = rechargeButton;
    this.withdrawButton = withdrawButton;
    this.themedBalanceText = themedBalanceText;
    this.themedRefreshIcon = themedRefreshIcon;
    this.rechargeShortcut = rechargeShortcut;
    this.withdrawShortcut = withdrawShortcut;
    this.statusBarSpace = statusBarSpace;
    this.pageBackground = pageBackground;
    this.menuCard = menuCard;
    this.accountPanel = accountPanel;
    this.walletPanel = walletPanel;
    this.walletCard = walletCard;
    this.accountCard = accountCard;
    this.themedConvertedText = themedConvertedText;
    this.themedConvertedLabel = themedConvertedLabel;
    this.themedBalancePanel = themedBalancePanel;
    this.defaultBalancePanel = defaultBalancePanel;
    this.headerLayout = headerLayout;
    this.headerBackdrop = headerBackdrop;
    this.topBar = topBar;
    this.balanceTitle = balanceTitle;
    this.userCodeText = userCodeText;
    this.experienceProgress = experienceProgress;
    this.experienceText = experienceText;
    this.accountTipText = accountTipText;
    this.decorImage = decorImage;
    this.serviceTitle = serviceTitle;
    this.walletTitle = walletTitle;
    this.rechargeRecordLabel = rechargeRecordLabel;
    this.cashRecordLabel = cashRecordLabel;
    this.creditConversionLabel = creditConversionLabel;
    this.velneLinLabel = velneLinLabel;
    this.fundLabel = fundLabel;
    this.giftLabel = giftLabel;
    this.withdrawLabel = withdrawLabel;
    this.loginHint = loginHint;
    this.velneLinDivider = velneLinDivider;
    this.guestLayout = guestLayout;
    this.convertedBalanceLabel = convertedBalanceLabel;
    this.unreadBadge = unreadBadge;
    this.levelIcon = levelIcon;
    this.convertedBalanceText = convertedBalanceText;
    this.accountTipLayout = accountTipLayout;
    this.loginPrompt = loginPrompt;
    this.balanceLayout = balanceLayout;
    this.themedAccountLayout = themedAccountLayout;
    this.nonVgLayout = nonVgLayout;
    this.vgLayout = vgLayout;
    // The last assignment. Every field is final, so after the constructor returns no reference in
    // this binding can be pointed at a different view.
    this.levelLayout = levelLayout;
  }

  /**
   * Returns the same instance as scrollContent, the root that bind was given.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Never null for a binding built by bind, because bind casts the root before storing it here.
    // The return type narrows ViewBinding's View to NestedScrollView, so callers can use scrolling
    // methods without a cast.
    return rootScrollView;
  }

  /**
   * Inflates the personal layout and binds it in one step. The result's getRoot() is the inflated
   * layout root, whether or not it was also added to parent.
   */
  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true. That way the
    // returned view is the layout's own root. Inflating with attach set would return the parent
    // instead, and bind would then search and cast the parent. Passing parent still lets the
    // inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.personal, parent, false);
    // parent is declared nullable, but it must be non-null when attachToParent is true. Otherwise
    // addView throws NullPointerException after inflation has already run. The view is added
    // before bind, so a layout missing a required view is still attached to parent when bind
    // throws.
    if (attachToParent) {
      // addView(View) appends root after parent's existing children and keeps the layout params
      // root received during inflation, so the inflater's parent-specific params take effect here.
      parent.addView(root);
    }
    // bind runs on the inflated root rather than on parent, so the lookups and the cast behave the
    // same whether or not the view was just added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of the personal layout, a NestedScrollView, with every child below
   * present in its subtree. The method never returns null; it either returns a full binding or
   * throws.
   */
  @NonNull
  public static PersonalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only a run in which every lookup succeeds reaches the return inside this block. Any break
    // skips it and falls through to the throw below, so no binding is ever built with a null
    // field. When several views are missing, the order of the lookups decides which one is
    // reported.
    missingId: {
      // id is set before every lookup, so that after a break it still names the view that was not
      // found. A new lookup added without this assignment would report the previous view's id
      // instead of its own.
      id = R.id.groupHeader;
      // findChildViewById only looks at descendants of rootView, never rootView itself. It returns
      // null when rootView is not a ViewGroup, so a plain View root always fails on this first
      // lookup. The result is cast to the local variable's type. An id that belongs to a view of
      // another class therefore throws ClassCastException on assignment, rather than being
      // reported as missing.
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      // Reaching this check means the view was absent. A view of the wrong class has already
      // thrown on the assignment above, so a null here means no descendant carries this id.
      if (groupHeader == null) {
        // The break leaves the labeled block with id still set to R.id.groupHeader, and none of
        // the later lookups run. For a root with no children at all, the message therefore names
        // groupHeader.
        break missingId;
      }

      id = R.id.titleText;
      // An id that exists in R but is used only in some other layout also returns null here. It is
      // reported as missing exactly like a view removed from this layout.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.groupDetails;
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.groupFooter;
      Group groupFooter = ViewBindings.findChildViewById(rootView, id);
      if (groupFooter == null) {
        break missingId;
      }

      id = R.id.cardPrimary;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.iconLeading;
      ImageView iconLeading = ViewBindings.findChildViewById(rootView, id);
      if (iconLeading == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.separatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.groupMedia;
      Group groupMedia = ViewBindings.findChildViewById(rootView, id);
      if (groupMedia == null) {
        break missingId;
      }

      id = R.id.groupActions;
      Group groupActions = ViewBindings.findChildViewById(rootView, id);
      if (groupActions == null) {
        break missingId;
      }

      id = R.id.iconTrailing;
      ImageView iconTrailing = ViewBindings.findChildViewById(rootView, id);
      if (iconTrailing == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separatorThree;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.groupExtras;
      Group groupExtras = ViewBindings.findChildViewById(rootView, id);
      if (groupExtras == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.imageThumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separatorFour;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.groupMeta;
      Group groupMeta = ViewBindings.findChildViewById(rootView, id);
      if (groupMeta == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The search covers every depth under the root's children, so layoutContent is found whether
      // it is a direct child of the scroll view or nested inside other containers.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.separatorFive;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = R.id.separatorSix;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      id = R.id.separatorSeven;
      View separatorSeven = ViewBindings.findChildViewById(rootView, id);
      if (separatorSeven == null) {
        break missingId;
      }

      // scrollContent is not looked up by id. It is the root itself, so it is the same object that
      // getRoot() returns. findChildViewById searches only below rootView, so an id on the root
      // would never be found that way. The cast leaves id untouched, so later lookups still report
      // their own id. If the root is not a NestedScrollView, this throws ClassCastException
      // instead of the missing-view exception. That only happens once the 39 lookups above have
      // all succeeded; a wrong root that also lacks one of them fails with the
      // NullPointerException first.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      id = R.id.imagePoster;
      // Take a root of the wrong class that is also missing imagePoster. It fails with
      // ClassCastException on the cast just above, and never with a message naming imagePoster.
      ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.imageTag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.imageStar;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.titleLarge;
      TextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      id = R.id.subtitleLarge;
      TextView subtitleLarge = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLarge == null) {
        break missingId;
      }

      id = R.id.valueLabelFour;
      TextView valueLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (valueLabelFour == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.textRating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textAuthor;
      TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textCategory;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTags;
      TextView textTags = ViewBindings.findChildViewById(rootView, id);
      if (textTags == null) {
        break missingId;
      }

      id = R.id.textLink;
      TextView textLink = ViewBindings.findChildViewById(rootView, id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.separatorEight;
      View separatorEight = ViewBindings.findChildViewById(rootView, id);
      if (separatorEight == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textExtra;
      TextView textExtra = ViewBindings.findChildViewById(rootView, id);
      if (textExtra == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.groupFooterExtra;
      Group groupFooterExtra = ViewBindings.findChildViewById(rootView, id);
      if (groupFooterExtra == null) {
        break missingId;
      }

      id = R.id.separatorNine;
      View separatorNine = ViewBindings.findChildViewById(rootView, id);
      if (separatorNine == null) {
        break missingId;
      }

      id = R.id.separatorTen;
      View separatorTen = ViewBindings.findChildViewById(rootView, id);
      if (separatorTen == null) {
        break missingId;
      }

      id = R.id.separatorEleven;
      View separatorEleven = ViewBindings.findChildViewById(rootView, id);
      if (separatorEleven == null) {
        break missingId;
      }

      id = R.id.separatorTwelve;
      View separatorTwelve = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwelve == null) {
        break missingId;
      }

      id = R.id.separatorThirteen;
      View separatorThirteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorThirteen == null) {
        break missingId;
      }

      id = R.id.separatorFourteen;
      View separatorFourteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorFourteen == null) {
        break missingId;
      }

      id = R.id.separatorFifteen;
      View separatorFifteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorFifteen == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.separatorSixteen;
      View separatorSixteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorSixteen == null) {
        break missingId;
      }

      id = R.id.textFootnote;
      TextView textFootnote = ViewBindings.findChildViewById(rootView, id);
      if (textFootnote == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.separatorSeventeen;
      View separatorSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (separatorSeventeen == null) {
        break missingId;
      }

      id = R.id.iconChevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.textNotice;
      TextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.separatorEighteen;
      View separatorEighteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorEighteen == null) {
        break missingId;
      }

      id = R.id.chat_button;
      // If chat_button is absent, the exception message reads "Missing required view with ID: "
      // followed by the app's package name and :id/chat_button.
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_service_text;
      TextView chatServiceText = ViewBindings.findChildViewById(rootView, id);
      if (chatServiceText == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.notice_button;
      ImageView noticeButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      id = R.id.customer_service_button;
      ImageView customerServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceButton == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.menu_list;
      // The cast here is to androidx RecyclerView as imported. A ListView under menu_list throws
      // ClassCastException, because ListView is not a RecyclerView.
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.setting_button;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.recharge_record_button;
      TextView rechargeRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecordButton == null) {
        break missingId;
      }

      id = R.id.cash_record_button;
      TextView cashRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (cashRecordButton == null) {
        break missingId;
      }

      id = R.id.credit_conversion_button;
      TextView creditConversionButton = ViewBindings.findChildViewById(rootView, id);
      if (creditConversionButton == null) {
        break missingId;
      }

      id = R.id.fund_button;
      TextView fundButton = ViewBindings.findChildViewById(rootView, id);
      if (fundButton == null) {
        break missingId;
      }

      id = R.id.refresh_balance_button;
      // Assigned to View, so this cast can never throw. The null check below is the only way this
      // step can stop bind.
      View refreshBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshBalanceButton == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.gift_button;
      TextView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.velne_lin_button;
      TextView velneLinButton = ViewBindings.findChildViewById(rootView, id);
      if (velneLinButton == null) {
        break missingId;
      }

      id = R.id.velne_lin_entry;
      TextView velneLinEntry = ViewBindings.findChildViewById(rootView, id);
      if (velneLinEntry == null) {
        break missingId;
      }

      id = R.id.velne_lin_shortcut;
      View velneLinShortcut = ViewBindings.findChildViewById(rootView, id);
      if (velneLinShortcut == null) {
        break missingId;
      }

      id = R.id.fund_shortcut;
      View fundShortcut = ViewBindings.findChildViewById(rootView, id);
      if (fundShortcut == null) {
        break missingId;
      }

      id = R.id.recharge_record_shortcut;
      View rechargeRecordShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecordShortcut == null) {
        break missingId;
      }

      id = R.id.cash_record_shortcut;
      View cashRecordShortcut = ViewBindings.findChildViewById(rootView, id);
      if (cashRecordShortcut == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.themed_balance_text;
      TextView themedBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (themedBalanceText == null) {
        break missingId;
      }

      id = R.id.themed_refresh_icon;
      ImageView themedRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (themedRefreshIcon == null) {
        break missingId;
      }

      id = R.id.recharge_shortcut;
      TextView rechargeShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rechargeShortcut == null) {
        break missingId;
      }

      id = R.id.withdraw_shortcut;
      TextView withdrawShortcut = ViewBindings.findChildViewById(rootView, id);
      if (withdrawShortcut == null) {
        break missingId;
      }

      id = R.id.status_bar_space;
      // A FrameLayout under status_bar_space would throw ClassCastException on this assignment,
      // before the null check. That id would then never appear in a missing-view message.
      LinearLayout statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.page_background;
      View pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.menu_card;
      // The check is against the androidx CardView class imported above. A card view of any class
      // not derived from it fails the cast here.
      CardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.account_panel;
      TextView accountPanel = ViewBindings.findChildViewById(rootView, id);
      if (accountPanel == null) {
        break missingId;
      }

      id = R.id.wallet_panel;
      LinearLayout walletPanel = ViewBindings.findChildViewById(rootView, id);
      if (walletPanel == null) {
        break missingId;
      }

      id = R.id.wallet_card;
      CardView walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.account_card;
      CardView accountCard = ViewBindings.findChildViewById(rootView, id);
      if (accountCard == null) {
        break missingId;
      }

      id = R.id.themed_converted_text;
      TextView themedConvertedText = ViewBindings.findChildViewById(rootView, id);
      if (themedConvertedText == null) {
        break missingId;
      }

      id = R.id.themed_converted_label;
      TextView themedConvertedLabel = ViewBindings.findChildViewById(rootView, id);
      if (themedConvertedLabel == null) {
        break missingId;
      }

      id = R.id.themed_balance_panel;
      LinearLayout themedBalancePanel = ViewBindings.findChildViewById(rootView, id);
      if (themedBalancePanel == null) {
        break missingId;
      }

      id = R.id.default_balance_panel;
      LinearLayout defaultBalancePanel = ViewBindings.findChildViewById(rootView, id);
      if (defaultBalancePanel == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_backdrop;
      View headerBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (headerBackdrop == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.user_code_text;
      TextView userCodeText = ViewBindings.findChildViewById(rootView, id);
      if (userCodeText == null) {
        break missingId;
      }

      id = R.id.experience_progress;
      // A SeekBar under this id passes, since SeekBar derives from ProgressBar. Any view outside
      // that hierarchy throws ClassCastException.
      ProgressBar experienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (experienceProgress == null) {
        break missingId;
      }

      id = R.id.experience_text;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.account_tip_text;
      TextView accountTipText = ViewBindings.findChildViewById(rootView, id);
      if (accountTipText == null) {
        break missingId;
      }

      id = R.id.decor_image;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.wallet_title;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      id = R.id.recharge_record_label;
      TextView rechargeRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecordLabel == null) {
        break missingId;
      }

      id = R.id.cash_record_label;
      TextView cashRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashRecordLabel == null) {
        break missingId;
      }

      id = R.id.credit_conversion_label;
      TextView creditConversionLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditConversionLabel == null) {
        break missingId;
      }

      id = R.id.velne_lin_label;
      TextView velneLinLabel = ViewBindings.findChildViewById(rootView, id);
      if (velneLinLabel == null) {
        break missingId;
      }

      id = R.id.fund_label;
      TextView fundLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundLabel == null) {
        break missingId;
      }

      id = R.id.gift_label;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.withdraw_label;
      TextView withdrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLabel == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.velne_lin_divider;
      View velneLinDivider = ViewBindings.findChildViewById(rootView, id);
      if (velneLinDivider == null) {
        break missingId;
      }

      id = R.id.guest_layout;
      LinearLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = R.id.converted_balance_label;
      TextView convertedBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (convertedBalanceLabel == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.converted_balance_text;
      TextView convertedBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (convertedBalanceText == null) {
        break missingId;
      }

      id = R.id.account_tip_layout;
      TextView accountTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTipLayout == null) {
        break missingId;
      }

      id = R.id.login_prompt;
      View loginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginPrompt == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.themed_account_layout;
      TextView themedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (themedAccountLayout == null) {
        break missingId;
      }

      id = R.id.non_vg_layout;
      LinearLayout nonVgLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVgLayout == null) {
        break missingId;
      }

      id = R.id.vg_layout;
      LinearLayout vgLayout = ViewBindings.findChildViewById(rootView, id);
      if (vgLayout == null) {
        break missingId;
      }

      id = R.id.level_layout;
      // level_layout is the 155th lookup. When it is the only view missing, all 154 earlier
      // lookups and the root cast have already succeeded before bind throws.
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      // Arguments are passed by position into a constructor with many parameters of the same type
      // (View, TextView, ImageView, Group). Swapping two of the same type still compiles and
      // silently binds fields to the wrong views, so this list must follow the constructor's
      // parameter order exactly. The first argument and scrollContent are the same object.
      return new PersonalBinding((NestedScrollView) rootView, groupHeader, titleText, dividerTop,
          subtitleText, descriptionText, groupDetails, groupFooter, cardPrimary, cardSecondary,
          labelOne, iconLeading, labelTwo, separatorOne, labelThree, groupMedia, groupActions,
          iconTrailing, captionText, separatorTwo, separatorThree, valueText, groupExtras, noteText,
          guidelineStart, guidelineEnd, imageAvatar, imageBanner, imageBadge, imageThumb, imageLogo,
          separatorFour, imageCover, imageIcon, imageFlag, groupMeta, layoutContent, separatorFive,
          separatorSix, separatorSeven, scrollContent, imagePoster, progressLoading, cardHeader,
          listItems, imageTag, imageStar, imageShare, titleLarge, subtitleLarge, valueLabelFour,
          textSummary, textRating, textDate, textAuthor, textCategory, textPrice, textTags,
          textLink, textCount, textStatus, separatorEight, textTime, textLocation, textExtra,
          layoutFooter, groupFooterExtra, separatorNine, separatorTen, separatorEleven,
          separatorTwelve, separatorThirteen, separatorFourteen, separatorFifteen, textHint,
          iconArrow, textAction, separatorSixteen, textFootnote, textVersion, separatorSeventeen,
          iconChevron, textNotice, separatorEighteen, chatButton, chatServiceText, helpText,
          noticeButton, customerServiceButton, signInText, signInButton, menuList, settingButton,
          avatarImage, rechargeRecordButton, cashRecordButton, creditConversionButton, fundButton,
          refreshBalanceButton, balanceText, refreshIcon, giftButton, velneLinButton,
          velneLinEntry, velneLinShortcut, fundShortcut, rechargeRecordShortcut,
          cashRecordShortcut, rechargeButton, withdrawButton, themedBalanceText, themedRefreshIcon,
          rechargeShortcut, withdrawShortcut, statusBarSpace, pageBackground, menuCard,
          accountPanel, walletPanel, walletCard, accountCard, themedConvertedText,
          themedConvertedLabel, themedBalancePanel, defaultBalancePanel, headerLayout,
          headerBackdrop, topBar, balanceTitle, userCodeText, experienceProgress, experienceText,
          accountTipText, decorImage, serviceTitle, walletTitle, rechargeRecordLabel,
          cashRecordLabel, creditConversionLabel, velneLinLabel, fundLabel, giftLabel,
          withdrawLabel, loginHint, velneLinDivider, guestLayout, convertedBalanceLabel,
          unreadBadge, levelIcon, convertedBalanceText, accountTipLayout, loginPrompt,
          balanceLayout, themedAccountLayout, nonVgLayout, vgLayout, levelLayout);
    }
    // The resource name is resolved only on this failure path. It comes in the platform's
    // "package:type/entry" form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. Callers get no
    // binding at all rather than one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
