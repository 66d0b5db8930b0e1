/*
 * Gives typed access to the child views of the agent_center layout. A caller can pass an inflater
 * to inflate, which builds the tree, optionally adds it to a parent and then hands the root to
 * bind. A caller can also pass an existing tree straight to bind. bind searches for each required
 * child by id, one search per field. It either returns a new binding that holds every reference or
 * throws an error naming the first id it could not find. After that the binding only stores
 * references: getRoot returns the same root object, and no method searches the tree again.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.origin.widget.MarqueeTextView;

/**
 * Holds direct references to the views of the agent_center layout. Every public field is non-null
 * once an instance exists, because bind throws before constructing if any view is absent.
 */
public final class AgentCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is LinearLayout because bind
   * casts the passed root to that type, and it does so only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BackButton, a widget class from outside this package. The view registered under
   * R.id.backButton must be of that class or a subclass for bind to return a binding.
   */
  @NonNull
  public final BackButton backButton;

  /**
   * The only ConstraintLayout field. bind looks it up after rowItem14, so a missing contentLayout
   * is reported only when all earlier lookups in bind have succeeded.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as plain View, as are the other six dividerItem fields. The lookup accepts any view
   * class under these ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View dividerItem1;

  @NonNull
  public final View dividerItem2;

  @NonNull
  public final View dividerItem3;

  @NonNull
  public final View dividerItem4;

  @NonNull
  public final View dividerItem5;

  @NonNull
  public final View dividerItem6;

  @NonNull
  public final View dividerItem7;

  /**
   * All four iconItem fields are ImageView. A view of another class under one of their ids makes
   * bind throw a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView iconItem1;

  @NonNull
  public final ImageView iconItem2;

  @NonNull
  public final ImageView iconItem3;

  @NonNull
  public final ImageView iconItem4;

  /**
   * Typed as MarqueeTextView, so that class's own methods are reachable without a cast. bind
   * requires the view under R.id.marqueeTitle to be of that class.
   */
  @NonNull
  public final MarqueeTextView marqueeTitle;

  /**
   * Fields are ordered as their names sort as strings, so rowItem10 to rowItem19 sit between
   * rowItem1 and rowItem2. The constructor parameters and bind's argument list use the same order.
   * They are matched only by position, and most neighbours share a type, so a swapped pair would
   * still compile but would store the wrong view in each field.
   */
  @NonNull
  public final LinearLayout rowItem1;

  /**
   * Its place after rowItem1 comes from string sorting only. bind checks rowItem1, then rowItem2,
   * and reaches rowItem10 only after rowItem9, so field order says nothing about lookup order.
   */
  @NonNull
  public final LinearLayout rowItem10;

  @NonNull
  public final LinearLayout rowItem11;

  @NonNull
  public final LinearLayout rowItem12;

  @NonNull
  public final LinearLayout rowItem13;

  @NonNull
  public final LinearLayout rowItem14;

  @NonNull
  public final LinearLayout rowItem15;

  @NonNull
  public final LinearLayout rowItem16;

  @NonNull
  public final LinearLayout rowItem17;

  @NonNull
  public final LinearLayout rowItem18;

  @NonNull
  public final LinearLayout rowItem19;

  @NonNull
  public final LinearLayout rowItem2;

  @NonNull
  public final LinearLayout rowItem20;

  @NonNull
  public final LinearLayout rowItem3;

  @NonNull
  public final LinearLayout rowItem4;

  @NonNull
  public final LinearLayout rowItem5;

  @NonNull
  public final LinearLayout rowItem6;

  @NonNull
  public final LinearLayout rowItem7;

  @NonNull
  public final LinearLayout rowItem8;

  @NonNull
  public final LinearLayout rowItem9;

  /**
   * The 24 textItem fields follow the same string order as the rows: textItem1, textItem10 to
   * textItem19, textItem2, textItem20 to textItem24, then textItem3 to textItem9. The constructor
   * parameters mirror this order exactly.
   */
  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem10;

  @NonNull
  public final TextView textItem11;

  @NonNull
  public final TextView textItem12;

  @NonNull
  public final TextView textItem13;

  @NonNull
  public final TextView textItem14;

  @NonNull
  public final TextView textItem15;

  @NonNull
  public final TextView textItem16;

  @NonNull
  public final TextView textItem17;

  @NonNull
  public final TextView textItem18;

  @NonNull
  public final TextView textItem19;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem20;

  @NonNull
  public final TextView textItem21;

  @NonNull
  public final TextView textItem22;

  @NonNull
  public final TextView textItem23;

  @NonNull
  public final TextView textItem24;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem5;

  @NonNull
  public final TextView textItem6;

  @NonNull
  public final TextView textItem7;

  @NonNull
  public final TextView textItem8;

  @NonNull
  public final TextView textItem9;

  /**
   * From this field to the last one, declaration order matches bind's lookup order, unlike the
   * sorted block above. A new field can be appended at the same position in the fields, the
   * parameters and the constructor arguments.
   */
  @NonNull
  public final TextView tvExpandCode;

  @NonNull
  public final LinearLayout statusBarSpace;

  @NonNull
  public final TextView topBarButton;

  /**
   * Declared as View while its neighbour agentExtensionEntry is a TextView. Text methods on this
   * one need a cast, and bind accepts any view class for its id.
   */
  @NonNull
  public final View agentExplainEntry;

  @NonNull
  public final TextView agentExtensionEntry;

  @NonNull
  public final View myQrCodeEntry;

  @NonNull
  public final View agentCommissionEntry;

  @NonNull
  public final View agentReportEntry;

  @NonNull
  public final View betRecordEntry;

  /**
   * A TextView, so text calls work without a cast, and transactionDetailEntryAlt is one too.
   * betRecordEntry and betRecordEntryAlt are plain View.
   */
  @NonNull
  public final TextView transactionDetailEntry;

  @NonNull
  public final View subordinateReportEntry;

  @NonNull
  public final TextView tvAgentManage;

  @NonNull
  public final TextView agencyReportExtraEntry;

  @NonNull
  public final View agencyReportEntry;

  @NonNull
  public final TextView tvMyQrCode;

  @NonNull
  public final TextView tvMyCommission;

  @NonNull
  public final TextView transactionDetailEntryAlt;

  @NonNull
  public final View betRecordEntryAlt;

  @NonNull
  public final View addUserEntry;

  @NonNull
  public final View agentManageEntryAlt;

  @NonNull
  public final View agentExplainEntryAlt;

  @NonNull
  public final View nextLevelReportEntryAlt;

  @NonNull
  public final View agentReportEntryAlt;

  /**
   * Besides the iconItem group, only this field and ivHeader are ImageView. Both must be ImageView
   * instances under their ids or bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView copyExpandCodeButton;

  @NonNull
  public final ImageView ivHeader;

  /**
   * menuContainer and menuContainerAlt are both LinearLayout, so children can be added or removed
   * through either without a cast. bind finds them under the separate ids menu_container and
   * menu_container_alt.
   */
  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView tvExplainLabel;

  @NonNull
  public final TextView tvExtensionLabel;

  @NonNull
  public final TextView tvQrCodeLabel;

  @NonNull
  public final TextView tvCommissionLabel;

  @NonNull
  public final TextView tvReportLabel;

  @NonNull
  public final TextView tvBetRecordLabel;

  @NonNull
  public final TextView tvTransactionLabel;

  @NonNull
  public final TextView tvSubordinateLabel;

  @NonNull
  public final TextView tvAgencyReportLabel;

  @NonNull
  public final TextView tvAddUserLabel;

  @NonNull
  public final View separatorView;

  /**
   * Declared as View, so ViewGroup methods on it need a cast. bind does not check that the view
   * under separator_layout is a container.
   */
  @NonNull
  public final View separatorLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout defaultPanel;

  @NonNull
  public final LinearLayout menuContainerAlt;

  /**
   * The five altDivider fields are plain View. bind looks them up one after another in their
   * declaration order: top, upper, middle, lower, bottom.
   */
  @NonNull
  public final View altDividerTop;

  @NonNull
  public final View altDividerUpper;

  @NonNull
  public final View altDividerMiddle;

  @NonNull
  public final View altDividerLower;

  @NonNull
  public final View altDividerBottom;

  @NonNull
  public final TextView tvTransactionLabelAlt;

  @NonNull
  public final TextView tvBetRecordLabelAlt;

  @NonNull
  public final TextView tvAddUserLabelAlt;

  @NonNull
  public final TextView tvManageLabelAlt;

  @NonNull
  public final TextView tvExplainLabelAlt;

  @NonNull
  public final TextView tvNextLevelReportLabelAlt;

  /**
   * Last field, last constructor parameter and last lookup in bind. A field added after it has to
   * be appended at the end of all three lists so the positional arguments still line up.
   */
  @NonNull
  public final TextView tvAgentReportLabelAlt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AgentCenterBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerItem1,
      @NonNull View dividerItem2, @NonNull View dividerItem3, @NonNull View dividerItem4,
      @NonNull View dividerItem5, @NonNull View dividerItem6, @NonNull View dividerItem7,
      @NonNull ImageView iconItem1, @NonNull ImageView iconItem2, @NonNull ImageView iconItem3,
      @NonNull ImageView iconItem4, @NonNull MarqueeTextView marqueeTitle,
      @NonNull LinearLayout rowItem1, @NonNull LinearLayout rowItem10,
      @NonNull LinearLayout rowItem11, @NonNull LinearLayout rowItem12,
      @NonNull LinearLayout rowItem13, @NonNull LinearLayout rowItem14,
      @NonNull LinearLayout rowItem15, @NonNull LinearLayout rowItem16,
      @NonNull LinearLayout rowItem17, @NonNull LinearLayout rowItem18,
      @NonNull LinearLayout rowItem19, @NonNull LinearLayout rowItem2,
      @NonNull LinearLayout rowItem20, @NonNull LinearLayout rowItem3,
      @NonNull LinearLayout rowItem4, @NonNull LinearLayout rowItem5,
      @NonNull LinearLayout rowItem6, @NonNull LinearLayout rowItem7,
      @NonNull LinearLayout rowItem8, @NonNull LinearLayout rowItem9, @NonNull TextView textItem1,
      @NonNull TextView textItem10, @NonNull TextView textItem11, @NonNull TextView textItem12,
      @NonNull TextView textItem13, @NonNull TextView textItem14, @NonNull TextView textItem15,
      @NonNull TextView textItem16, @NonNull TextView textItem17, @NonNull TextView textItem18,
      @NonNull TextView textItem19, @NonNull TextView textItem2, @NonNull TextView textItem20,
      @NonNull TextView textItem21, @NonNull TextView textItem22, @NonNull TextView textItem23,
      @NonNull TextView textItem24, @NonNull TextView textItem3, @NonNull TextView textItem4,
      @NonNull TextView textItem5, @NonNull TextView textItem6, @NonNull TextView textItem7,
      @NonNull TextView textItem8, @NonNull TextView textItem9, @NonNull TextView tvExpandCode,
      @NonNull LinearLayout statusBarSpace, @NonNull TextView topBarButton,
      @NonNull View agentExplainEntry, @NonNull TextView agentExtensionEntry,
      @NonNull View myQrCodeEntry, @NonNull View agentCommissionEntry,
      @NonNull View agentReportEntry, @NonNull View betRecordEntry,
      @NonNull TextView transactionDetailEntry, @NonNull View subordinateReportEntry,
      @NonNull TextView tvAgentManage, @NonNull TextView agencyReportExtraEntry,
      @NonNull View agencyReportEntry, @NonNull TextView tvMyQrCode,
      @NonNull TextView tvMyCommission, @NonNull TextView transactionDetailEntryAlt,
      @NonNull View betRecordEntryAlt, @NonNull View addUserEntry,
      @NonNull View agentManageEntryAlt, @NonNull View agentExplainEntryAlt,
      @NonNull View nextLevelReportEntryAlt, @NonNull View agentReportEntryAlt,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAccountName, @NonNull TextView tvBalance,
      @NonNull TextView copyExpandCodeButton, @NonNull ImageView ivHeader,
      @NonNull LinearLayout menuContainer, @NonNull TextView tvExplainLabel,
      @NonNull TextView tvExtensionLabel, @NonNull TextView tvQrCodeLabel,
      @NonNull TextView tvCommissionLabel, @NonNull TextView tvReportLabel,
      @NonNull TextView tvBetRecordLabel, @NonNull TextView tvTransactionLabel,
      @NonNull TextView tvSubordinateLabel, @NonNull TextView tvAgencyReportLabel,
      @NonNull TextView tvAddUserLabel, @NonNull View separatorView,
      @NonNull View separatorLayout, @NonNull TextView tvTitle,
      @NonNull LinearLayout defaultPanel, @NonNull LinearLayout menuContainerAlt,
      @NonNull View altDividerTop, @NonNull View altDividerUpper, @NonNull View altDividerMiddle,
      @NonNull View altDividerLower, @NonNull View altDividerBottom,
      @NonNull TextView tvTransactionLabelAlt, @NonNull TextView tvBetRecordLabelAlt,
      @NonNull TextView tvAddUserLabelAlt, @NonNull TextView tvManageLabelAlt,
      @NonNull TextView tvExplainLabelAlt, @NonNull TextView tvNextLevelReportLabelAlt,
      @NonNull TextView tvAgentReportLabelAlt) {
    // Only stores references. Nothing here searches or checks the tree, so the binding keeps
    // pointing at these views even if the tree changes later, for example after one of them is
    // removed from its parent.
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.dividerItem1 = dividerItem1;
    this.dividerItem2 = dividerItem2;
    this.dividerItem3 = dividerItem3;
    this.dividerItem4 = dividerItem4;
    this.dividerItem5 = dividerItem5;
    this.dividerItem6 = dividerItem6;
    this.dividerItem7 = dividerItem7;
    this.iconItem1 = iconItem1;
    this.iconItem2 = iconItem2;
    this.iconItem3 = iconItem3;
    this.iconItem4 = iconItem4;
    this.marqueeTitle = marqueeTitle;
    // Each statement copies a parameter into the field of the same name, so the order of
    // assignments has no effect on the result. It simply follows the sorted parameter list.
    this.rowItem1 = rowItem1;
    this.rowItem10 = rowItem10;
    this.rowItem11 = rowItem11;
    this.rowItem12 = rowItem12;
    this.rowItem13 = rowItem13;
    this.rowItem14 = rowItem14;
    this.rowItem15 = rowItem15;
    this.rowItem16 = rowItem16;
    this.rowItem17 = rowItem17;
    this.rowItem18 = rowItem18;
    this.rowItem19 = rowItem19;
    this.rowItem2 = rowItem2;
    this.rowItem20 = rowItem20;
    this.rowItem3 = rowItem3;
    this.rowItem4 = rowItem4;
    this.rowItem5 = rowItem5;
    this.rowItem6 = rowItem6;
    this.rowItem7 = rowItem7;
    this.rowItem8 = rowItem8;
    this.rowItem9 = rowItem9;
    this.textItem1 = textItem1;
    this.textItem10 = textItem10;
    this.textItem11 = textItem11;
    this.textItem12 = textItem12;
    this.textItem13 = textItem13;
    this.textItem14 = textItem14;
    this.textItem15 = textItem15;
    this.textItem16 = textItem16;
    this.textItem17 = textItem17;
    this.textItem18 = textItem18;
    this.textItem19 = textItem19;
    this.textItem2 = textItem2;
    this.textItem20 = textItem20;
    this.textItem21 = textItem21;
    this.textItem22 = textItem22;
    this.textItem23 = textItem23;
    this.textItem24 = textItem24;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
    this.textItem5 = textItem5;
    this.textItem6 = textItem6;
    this.textItem7 = textItem7;
    this.textItem8 = textItem8;
    this.textItem9 = textItem9;
    this.tvExpandCode = tvExpandCode;
    this.statusBarSpace = statusBarSpace;
    this.topBarButton = topBarButton;
    this.agentExplainEntry = agentExplainEntry;
    this.agentExtensionEntry = agentExtensionEntry;
    this.myQrCodeEntry = myQrCodeEntry;
    this.agentCommissionEntry = agentCommissionEntry;
    this.agentReportEntry = agentReportEntry;
    this.betRecordEntry = betRecordEntry;
    this.transactionDetailEntry = transactionDetailEntry;
    this.subordinateReportEntry = subordinateReportEntry;
    this.tvAgentManage = tvAgentManage;
    this.agencyReportExtraEntry = agencyReportExtraEntry;
    this.agencyReportEntry = agencyReportEntry;
    this.tvMyQrCode = tvMyQrCode;
    this.tvMyCommission = tvMyCommission;
    this.transactionDetailEntryAlt = transactionDetailEntryAlt;
    this.betRecordEntryAlt = betRecordEntryAlt;
    this.addUserEntry = addUserEntry;
    this.agentManageEntryAlt = agentManageEntryAlt;
    this.agentExplainEntryAlt = agentExplainEntryAlt;
    this.nextLevelReportEntryAlt = nextLevelReportEntryAlt;
    this.agentReportEntryAlt = agentReportEntryAlt;
    this.ivAvatar = ivAvatar;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.copyExpandCodeButton = copyExpandCodeButton;
    this.ivHeader = ivHeader;
    this.menuContainer = menuContainer;
    this.tvExplainLabel = tvExplainLabel;
    this.tvExtensionLabel = tvExtensionLabel;
    this.tvQrCodeLabel = tvQrCodeLabel;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvReportLabel = tvReportLabel;
    this.tvBetRecordLabel = tvBetRecordLabel;
    this.tvTransactionLabel = tvTransactionLabel;
    this.tvSubordinateLabel = tvSubordinateLabel;
    this.tvAgencyReportLabel = tvAgencyReportLabel;
    this.tvAddUserLabel = tvAddUserLabel;
    this.separatorView = separatorView;
    this.separatorLayout = separatorLayout;
    this.tvTitle = tvTitle;
    this.defaultPanel = defaultPanel;
    this.menuContainerAlt = menuContainerAlt;
    this.altDividerTop = altDividerTop;
    this.altDividerUpper = altDividerUpper;
    this.altDividerMiddle = altDividerMiddle;
    this.altDividerLower = altDividerLower;
    this.altDividerBottom = altDividerBottom;
    this.tvTransactionLabelAlt = tvTransactionLabelAlt;
    this.tvBetRecordLabelAlt = tvBetRecordLabelAlt;
    this.tvAddUserLabelAlt = tvAddUserLabelAlt;
    this.tvManageLabelAlt = tvManageLabelAlt;
    this.tvExplainLabelAlt = tvExplainLabelAlt;
    this.tvNextLevelReportLabelAlt = tvNextLevelReportLabelAlt;
    // Every field is final, so each one has to be assigned exactly once in this constructor or the
    // class does not compile.
    this.tvAgentReportLabelAlt = tvAgentReportLabelAlt;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here. Repeated calls return the same object, and its parent, if it has
    // one, is whatever inflate or the caller attached it to.
    return rootView;
  }

  /**
   * Inflates agent_center and binds it. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AgentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent's type. The attach itself is left to the step below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.agent_center, parent, false);
    // With attachToParent false, the root stays detached even when a parent is given. The parent
    // was used only to build layout params, and the caller must add the root itself.
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. A null parent here throws a
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception is thrown after
    // parent.addView, so the parent already holds the incomplete tree when the caller sees the
    // error.
    return bind(root);
  }

  /**
   * Binds an already inflated agent_center tree. Views are looked up among the descendants of
   * rootView, so the root itself is never matched by id.
   */
  @NonNull
  public static AgentCenterBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // A labeled block. Each break missingId jumps to the code after the closing brace. The return
    // inside is the only way out without a break, so the code after the block runs only when a
    // lookup failed. id is assigned before every break, which satisfies Java's definite assignment
    // rule there.
    missingId: {
      // Lookups run in this fixed order, which is neither numeric nor field order. When several
      // views are missing, only the first one reached is reported. For example, a layout lacking
      // both textItem1 and dividerItem7 reports textItem1.
      id = R.id.textItem1;
      // findChildViewById is generic, and its result type is inferred from the local variable, so
      // no explicit cast is written. Each call is a separate search below rootView, one per field.
      TextView textItem1 = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only case treated as missing. bind never retries or tries another id.
      if (textItem1 == null) {
        break missingId;
      }

      // Rows and text items are interleaved in this order: textItem1, rowItem1, then textItem2 to
      // textItem5, then rowItem2. Adding one reported view can bring the next missing id to light
      // on the following run.
      id = R.id.rowItem1;
      LinearLayout rowItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem1 == null) {
        break missingId;
      }

      id = R.id.textItem2;
      TextView textItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textItem2 == null) {
        break missingId;
      }

      id = R.id.textItem3;
      TextView textItem3 = ViewBindings.findChildViewById(rootView, id);
      if (textItem3 == null) {
        break missingId;
      }

      id = R.id.textItem4;
      TextView textItem4 = ViewBindings.findChildViewById(rootView, id);
      if (textItem4 == null) {
        break missingId;
      }

      id = R.id.textItem5;
      TextView textItem5 = ViewBindings.findChildViewById(rootView, id);
      if (textItem5 == null) {
        break missingId;
      }

      id = R.id.rowItem2;
      LinearLayout rowItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem2 == null) {
        break missingId;
      }

      id = R.id.textItem6;
      TextView textItem6 = ViewBindings.findChildViewById(rootView, id);
      if (textItem6 == null) {
        break missingId;
      }

      id = R.id.rowItem3;
      LinearLayout rowItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem3 == null) {
        break missingId;
      }

      id = R.id.textItem7;
      TextView textItem7 = ViewBindings.findChildViewById(rootView, id);
      if (textItem7 == null) {
        break missingId;
      }

      id = R.id.rowItem4;
      LinearLayout rowItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem4 == null) {
        break missingId;
      }

      id = R.id.textItem8;
      TextView textItem8 = ViewBindings.findChildViewById(rootView, id);
      if (textItem8 == null) {
        break missingId;
      }

      id = R.id.rowItem5;
      LinearLayout rowItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem5 == null) {
        break missingId;
      }

      id = R.id.textItem9;
      TextView textItem9 = ViewBindings.findChildViewById(rootView, id);
      if (textItem9 == null) {
        break missingId;
      }

      id = R.id.rowItem6;
      LinearLayout rowItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem6 == null) {
        break missingId;
      }

      id = R.id.textItem10;
      TextView textItem10 = ViewBindings.findChildViewById(rootView, id);
      if (textItem10 == null) {
        break missingId;
      }

      id = R.id.textItem11;
      TextView textItem11 = ViewBindings.findChildViewById(rootView, id);
      if (textItem11 == null) {
        break missingId;
      }

      id = R.id.backButton;
      // The generic lookup result is assigned to a BackButton. A view with this id but of another
      // type throws a ClassCastException here instead of being treated as missing.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconItem1;
      ImageView iconItem1 = ViewBindings.findChildViewById(rootView, id);
      if (iconItem1 == null) {
        break missingId;
      }

      // dividerItem1 is checked here, well ahead of dividerItem2 to dividerItem7, which come after
      // iconItem4. A layout lacking both dividerItem1 and dividerItem2 therefore reports
      // dividerItem1.
      id = R.id.dividerItem1;
      View dividerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem1 == null) {
        break missingId;
      }

      id = R.id.iconItem2;
      ImageView iconItem2 = ViewBindings.findChildViewById(rootView, id);
      if (iconItem2 == null) {
        break missingId;
      }

      id = R.id.rowItem7;
      LinearLayout rowItem7 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem7 == null) {
        break missingId;
      }

      id = R.id.textItem12;
      TextView textItem12 = ViewBindings.findChildViewById(rootView, id);
      if (textItem12 == null) {
        break missingId;
      }

      id = R.id.textItem13;
      TextView textItem13 = ViewBindings.findChildViewById(rootView, id);
      if (textItem13 == null) {
        break missingId;
      }

      id = R.id.iconItem3;
      ImageView iconItem3 = ViewBindings.findChildViewById(rootView, id);
      if (iconItem3 == null) {
        break missingId;
      }

      // rowItem8 to rowItem14 are checked in a run with no other lookups between them. A missing
      // rowItem12 is reported only if rowItem8 to rowItem11 are present.
      id = R.id.rowItem8;
      LinearLayout rowItem8 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem8 == null) {
        break missingId;
      }

      id = R.id.rowItem9;
      LinearLayout rowItem9 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem9 == null) {
        break missingId;
      }

      id = R.id.rowItem10;
      LinearLayout rowItem10 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem10 == null) {
        break missingId;
      }

      id = R.id.rowItem11;
      LinearLayout rowItem11 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem11 == null) {
        break missingId;
      }

      id = R.id.rowItem12;
      LinearLayout rowItem12 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem12 == null) {
        break missingId;
      }

      id = R.id.rowItem13;
      LinearLayout rowItem13 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem13 == null) {
        break missingId;
      }

      id = R.id.rowItem14;
      LinearLayout rowItem14 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem14 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Checked right after contentLayout. A view of another class under this id fails the
      // implicit cast, while a missing view gives the error naming marqueeTitle.
      id = R.id.marqueeTitle;
      MarqueeTextView marqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitle == null) {
        break missingId;
      }

      id = R.id.textItem14;
      TextView textItem14 = ViewBindings.findChildViewById(rootView, id);
      if (textItem14 == null) {
        break missingId;
      }

      id = R.id.rowItem15;
      LinearLayout rowItem15 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem15 == null) {
        break missingId;
      }

      id = R.id.rowItem16;
      LinearLayout rowItem16 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem16 == null) {
        break missingId;
      }

      id = R.id.rowItem17;
      LinearLayout rowItem17 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem17 == null) {
        break missingId;
      }

      id = R.id.textItem15;
      TextView textItem15 = ViewBindings.findChildViewById(rootView, id);
      if (textItem15 == null) {
        break missingId;
      }

      id = R.id.textItem16;
      TextView textItem16 = ViewBindings.findChildViewById(rootView, id);
      if (textItem16 == null) {
        break missingId;
      }

      id = R.id.rowItem18;
      LinearLayout rowItem18 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem18 == null) {
        break missingId;
      }

      id = R.id.textItem17;
      TextView textItem17 = ViewBindings.findChildViewById(rootView, id);
      if (textItem17 == null) {
        break missingId;
      }

      id = R.id.textItem18;
      TextView textItem18 = ViewBindings.findChildViewById(rootView, id);
      if (textItem18 == null) {
        break missingId;
      }

      id = R.id.textItem19;
      TextView textItem19 = ViewBindings.findChildViewById(rootView, id);
      if (textItem19 == null) {
        break missingId;
      }

      id = R.id.rowItem19;
      LinearLayout rowItem19 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem19 == null) {
        break missingId;
      }

      // textItem20 to textItem24 are checked in a row, and rowItem20 comes after them, so a
      // missing rowItem20 is reported only when all five of those text views are present.
      id = R.id.textItem20;
      TextView textItem20 = ViewBindings.findChildViewById(rootView, id);
      if (textItem20 == null) {
        break missingId;
      }

      id = R.id.textItem21;
      TextView textItem21 = ViewBindings.findChildViewById(rootView, id);
      if (textItem21 == null) {
        break missingId;
      }

      id = R.id.textItem22;
      TextView textItem22 = ViewBindings.findChildViewById(rootView, id);
      if (textItem22 == null) {
        break missingId;
      }

      id = R.id.textItem23;
      TextView textItem23 = ViewBindings.findChildViewById(rootView, id);
      if (textItem23 == null) {
        break missingId;
      }

      id = R.id.textItem24;
      TextView textItem24 = ViewBindings.findChildViewById(rootView, id);
      if (textItem24 == null) {
        break missingId;
      }

      id = R.id.rowItem20;
      LinearLayout rowItem20 = ViewBindings.findChildViewById(rootView, id);
      if (rowItem20 == null) {
        break missingId;
      }

      // Last ImageView among the numbered groups. The six dividers that follow are plain View, so
      // their lookups can fail only by absence, never by type.
      id = R.id.iconItem4;
      ImageView iconItem4 = ViewBindings.findChildViewById(rootView, id);
      if (iconItem4 == null) {
        break missingId;
      }

      id = R.id.dividerItem2;
      View dividerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem2 == null) {
        break missingId;
      }

      id = R.id.dividerItem3;
      View dividerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem3 == null) {
        break missingId;
      }

      id = R.id.dividerItem4;
      View dividerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem4 == null) {
        break missingId;
      }

      id = R.id.dividerItem5;
      View dividerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem5 == null) {
        break missingId;
      }

      id = R.id.dividerItem6;
      View dividerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem6 == null) {
        break missingId;
      }

      // Last of the ids spelled like their field names. From the next lookup on, ids are
      // snake_case while the fields stay camelCase.
      id = R.id.dividerItem7;
      View dividerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem7 == null) {
        break missingId;
      }

      // The error message uses the resource entry name, not the field name. With tvExpandCode
      // missing, the message ends in id/tv_expand_code.
      id = R.id.tv_expand_code;
      TextView tvExpandCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCode == null) {
        break missingId;
      }

      id = R.id.status_bar_space;
      LinearLayout statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.top_bar_button;
      TextView topBarButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarButton == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class is accepted under agent_explain_entry. The
      // next lookup, agent_extension_entry, requires a TextView.
      id = R.id.agent_explain_entry;
      View agentExplainEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentExplainEntry == null) {
        break missingId;
      }

      id = R.id.agent_extension_entry;
      TextView agentExtensionEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentExtensionEntry == null) {
        break missingId;
      }

      id = R.id.my_qr_code_entry;
      View myQrCodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeEntry == null) {
        break missingId;
      }

      id = R.id.agent_commission_entry;
      View agentCommissionEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentCommissionEntry == null) {
        break missingId;
      }

      id = R.id.agent_report_entry;
      View agentReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentReportEntry == null) {
        break missingId;
      }

      id = R.id.bet_record_entry;
      View betRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (betRecordEntry == null) {
        break missingId;
      }

      id = R.id.transaction_detail_entry;
      TextView transactionDetailEntry = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailEntry == null) {
        break missingId;
      }

      id = R.id.subordinate_report_entry;
      View subordinateReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (subordinateReportEntry == null) {
        break missingId;
      }

      id = R.id.tv_agent_manage;
      TextView tvAgentManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentManage == null) {
        break missingId;
      }

      // The extra entry is checked before agency_report_entry. If both are absent, the error names
      // agency_report_extra_entry.
      id = R.id.agency_report_extra_entry;
      TextView agencyReportExtraEntry = ViewBindings.findChildViewById(rootView, id);
      if (agencyReportExtraEntry == null) {
        break missingId;
      }

      id = R.id.agency_report_entry;
      View agencyReportEntry = ViewBindings.findChildViewById(rootView, id);
      if (agencyReportEntry == null) {
        break missingId;
      }

      id = R.id.tv_my_qr_code;
      TextView tvMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQrCode == null) {
        break missingId;
      }

      id = R.id.tv_my_commission;
      TextView tvMyCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommission == null) {
        break missingId;
      }

      // The alt entries are checked one after another from here. transaction_detail_entry_alt must
      // be a TextView, and the six lookups that follow are plain View.
      id = R.id.transaction_detail_entry_alt;
      TextView transactionDetailEntryAlt = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailEntryAlt == null) {
        break missingId;
      }

      id = R.id.bet_record_entry_alt;
      View betRecordEntryAlt = ViewBindings.findChildViewById(rootView, id);
      if (betRecordEntryAlt == null) {
        break missingId;
      }

      id = R.id.add_user_entry;
      View addUserEntry = ViewBindings.findChildViewById(rootView, id);
      if (addUserEntry == null) {
        break missingId;
      }

      id = R.id.agent_manage_entry_alt;
      View agentManageEntryAlt = ViewBindings.findChildViewById(rootView, id);
      if (agentManageEntryAlt == null) {
        break missingId;
      }

      id = R.id.agent_explain_entry_alt;
      View agentExplainEntryAlt = ViewBindings.findChildViewById(rootView, id);
      if (agentExplainEntryAlt == null) {
        break missingId;
      }

      id = R.id.next_level_report_entry_alt;
      View nextLevelReportEntryAlt = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelReportEntryAlt == null) {
        break missingId;
      }

      id = R.id.agent_report_entry_alt;
      View agentReportEntryAlt = ViewBindings.findChildViewById(rootView, id);
      if (agentReportEntryAlt == null) {
        break missingId;
      }

      // Requires an ImageView under iv_avatar. tv_account_name and tv_balance follow as TextView
      // lookups.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Bound as a TextView, so the view under copy_expand_code_button must be a TextView or a
      // subclass.
      id = R.id.copy_expand_code_button;
      TextView copyExpandCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpandCodeButton == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The ten non-alt labels are checked in a row, from tv_explain_label through
      // tv_add_user_label, and all ten are TextView.
      id = R.id.tv_explain_label;
      TextView tvExplainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainLabel == null) {
        break missingId;
      }

      id = R.id.tv_extension_label;
      TextView tvExtensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExtensionLabel == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_label;
      TextView tvQrCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_commission_label;
      TextView tvCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_label;
      TextView tvReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLabel == null) {
        break missingId;
      }

      id = R.id.tv_bet_record_label;
      TextView tvBetRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBetRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_transaction_label;
      TextView tvTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLabel == null) {
        break missingId;
      }

      id = R.id.tv_subordinate_label;
      TextView tvSubordinateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubordinateLabel == null) {
        break missingId;
      }

      id = R.id.tv_agency_report_label;
      TextView tvAgencyReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyReportLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_user_label;
      TextView tvAddUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUserLabel == null) {
        break missingId;
      }

      // separator_view and separator_layout are both looked up as plain View, so neither has a
      // type requirement.
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separator_layout;
      View separatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (separatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.default_panel;
      LinearLayout defaultPanel = ViewBindings.findChildViewById(rootView, id);
      if (defaultPanel == null) {
        break missingId;
      }

      // The second LinearLayout container lookup. Its alt dividers and the seven alt labels are
      // all checked after it.
      id = R.id.menu_container_alt;
      LinearLayout menuContainerAlt = ViewBindings.findChildViewById(rootView, id);
      if (menuContainerAlt == null) {
        break missingId;
      }

      id = R.id.alt_divider_top;
      View altDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (altDividerTop == null) {
        break missingId;
      }

      id = R.id.alt_divider_upper;
      View altDividerUpper = ViewBindings.findChildViewById(rootView, id);
      if (altDividerUpper == null) {
        break missingId;
      }

      id = R.id.alt_divider_middle;
      View altDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (altDividerMiddle == null) {
        break missingId;
      }

      id = R.id.alt_divider_lower;
      View altDividerLower = ViewBindings.findChildViewById(rootView, id);
      if (altDividerLower == null) {
        break missingId;
      }

      id = R.id.alt_divider_bottom;
      View altDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (altDividerBottom == null) {
        break missingId;
      }

      // The seven alt labels run from tv_transaction_label_alt to tv_agent_report_label_alt, all
      // as TextView lookups.
      id = R.id.tv_transaction_label_alt;
      TextView tvTransactionLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLabelAlt == null) {
        break missingId;
      }

      id = R.id.tv_bet_record_label_alt;
      TextView tvBetRecordLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvBetRecordLabelAlt == null) {
        break missingId;
      }

      id = R.id.tv_add_user_label_alt;
      TextView tvAddUserLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUserLabelAlt == null) {
        break missingId;
      }

      id = R.id.tv_manage_label_alt;
      TextView tvManageLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLabelAlt == null) {
        break missingId;
      }

      id = R.id.tv_explain_label_alt;
      TextView tvExplainLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainLabelAlt == null) {
        break missingId;
      }

      id = R.id.tv_next_level_report_label_alt;
      TextView tvNextLevelReportLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelReportLabelAlt == null) {
        break missingId;
      }

      // The final lookup. Only when it succeeds does control reach the root cast and the
      // constructor call below.
      id = R.id.tv_agent_report_label_alt;
      TextView tvAgentReportLabelAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentReportLabelAlt == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // therefore fails with a ClassCastException, not with the missing-id error below.
      return new AgentCenterBinding((LinearLayout) rootView, backButton, contentLayout,
          dividerItem1, dividerItem2, dividerItem3, dividerItem4, dividerItem5, dividerItem6,
          dividerItem7, iconItem1, iconItem2, iconItem3, iconItem4, marqueeTitle, rowItem1,
          rowItem10, rowItem11, rowItem12, rowItem13, rowItem14, rowItem15, rowItem16, rowItem17,
          rowItem18, rowItem19, rowItem2, rowItem20, rowItem3, rowItem4, rowItem5, rowItem6,
          rowItem7, rowItem8, rowItem9, textItem1, textItem10, textItem11, textItem12, textItem13,
          textItem14, textItem15, textItem16, textItem17, textItem18, textItem19, textItem2,
          textItem20, textItem21, textItem22, textItem23, textItem24, textItem3, textItem4,
          textItem5, textItem6, textItem7, textItem8, textItem9, tvExpandCode, statusBarSpace,
          topBarButton, agentExplainEntry, agentExtensionEntry, myQrCodeEntry,
          agentCommissionEntry, agentReportEntry, betRecordEntry, transactionDetailEntry,
          subordinateReportEntry, tvAgentManage, agencyReportExtraEntry, agencyReportEntry,
          tvMyQrCode, tvMyCommission, transactionDetailEntryAlt, betRecordEntryAlt, addUserEntry,
          agentManageEntryAlt, agentExplainEntryAlt, nextLevelReportEntryAlt, agentReportEntryAlt,
          ivAvatar, tvAccountName, tvBalance, copyExpandCodeButton, ivHeader, menuContainer,
          tvExplainLabel, tvExtensionLabel, tvQrCodeLabel, tvCommissionLabel, tvReportLabel,
          tvBetRecordLabel, tvTransactionLabel, tvSubordinateLabel, tvAgencyReportLabel,
          tvAddUserLabel, separatorView, separatorLayout, tvTitle, defaultPanel, menuContainerAlt,
          altDividerTop, altDividerUpper, altDividerMiddle, altDividerLower, altDividerBottom,
          tvTransactionLabelAlt, tvBetRecordLabelAlt, tvAddUserLabelAlt, tvManageLabelAlt,
          tvExplainLabelAlt, tvNextLevelReportLabelAlt, tvAgentReportLabelAlt);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field of a returned binding non-null,
    // as the @NonNull annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
