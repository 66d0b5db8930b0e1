/*
 * Holds typed references to the required children of a layout whose root must be a
 * ConstraintLayout, so screen code can reach them as fields. inflate creates the hierarchy from a
 * layout resource and passes its root to bind; bind can also be used on a view inflated elsewhere.
 * bind checks each id in a fixed sequence, collects the results in locals, and builds the binding
 * only after the last lookup succeeds. The first id it cannot find is reported by resource name in
 * a NullPointerException. The root is exposed twice, privately through getRoot and publicly as
 * rootLayout, and both point at the same object.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.gridPassword.GridPasswordView;

/**
 * Constructed only by bind, so each public field is a view that was found under the root when bind
 * ran. The fields are final and do not follow later changes to the hierarchy.
 */
public final class PayPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding. It is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * One of several CardView fields, alongside orderCard, balanceCard and amountCard. Each is tied
   * to its own id, and each fails bind if that id holds a view of a different class.
   */
  @NonNull
  public final CardView infoCard;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group draws no content of its own. It refers to other views by id, and a
   * visibility change applied to it carries over to the views it lists. The same applies to
   * topTitleGroup.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Group topTitleGroup;

  /**
   * Name used as it stands. This EditText is found under its own id early in bind and is distinct
   * from amountEdit, which is looked up near the end.
   */
  @NonNull
  public final EditText ediText;

  /**
   * Declared with the GridPasswordView type, so the view under its id must be that class or a
   * subclass. Otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final GridPasswordView passwordView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView titleView;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted without a type check. The
   * same holds for lineView.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView modeText;

  /**
   * Not looked up by id: bind stores the root itself here. This field and getRoot therefore return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * One of two RecyclerView fields; bankRecycler is the other. Each is bound to its own id, so the
   * two never refer to the same view unless the layout reuses an id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceInfoText;

  @NonNull
  public final TextView priceInfoView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText amountEdit;

  /**
   * Bound as an ImageView, so the view under its id must be an ImageView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ImageView paymentImageLayout;

  @NonNull
  public final LinearLayout convertedLayout;

  @NonNull
  public final TextView baseCurrencyText;

  @NonNull
  public final TextView currencyNameText;

  @NonNull
  public final TextView currencyIconText;

  @NonNull
  public final LinearLayout fundPasswordLayout;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final CardView amountCard;

  @NonNull
  public final RecyclerView bankRecycler;

  @NonNull
  public final TextView convertedText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout digiccyInfoLayout;

  @NonNull
  public final LinearLayout digiccyFeeLayout;

  /**
   * Last view checked in bind. It is reported as missing only when every other required view was
   * already found.
   */
  @NonNull
  public final TextView feeText;

  /**
   * Private so that bindings come only from bind. It does no null checks; it stores what bind
   * found, in the parameter order bind passes.
   */
  private PayPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ImageView logoImage, @NonNull CardView infoCard,
      @NonNull TextView amountText, @NonNull TextView subtitleText, @NonNull Group detailGroup,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group topTitleGroup,
      @NonNull EditText ediText, @NonNull GridPasswordView passwordView,
      @NonNull ImageView imageView, @NonNull ImageView titleView, @NonNull ImageView eyeImage,
      @NonNull ImageView topIcon, @NonNull ConstraintLayout headerLayout, @NonNull View divider,
      @NonNull TextView cancelText, @NonNull TextView modeText,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull View lineView, @NonNull TextView topTitle, @NonNull TextView transferText,
      @NonNull TextView hintText, @NonNull TextView nameText, @NonNull CardView orderCard,
      @NonNull TextView dateText, @NonNull TextView infoText, @NonNull TextView noteText,
      @NonNull TextView valueText, @NonNull TextView descText, @NonNull TextView tipText,
      @NonNull TextView totalText, @NonNull TextView payText, @NonNull TextView methodText,
      @NonNull TextView extraText, @NonNull TextView limitText, @NonNull TextView serviceText,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView closeImage,
      @NonNull TextView timeText, @NonNull TextView priceInfoText,
      @NonNull TextView priceInfoView, @NonNull TextView confirmText,
      @NonNull EditText amountEdit, @NonNull ImageView paymentImageLayout,
      @NonNull LinearLayout convertedLayout, @NonNull TextView baseCurrencyText,
      @NonNull TextView currencyNameText, @NonNull TextView currencyIconText,
      @NonNull LinearLayout fundPasswordLayout, @NonNull TextView bankText,
      @NonNull CardView balanceCard, @NonNull CardView amountCard,
      @NonNull RecyclerView bankRecycler, @NonNull TextView convertedText,
      @NonNull TextView messageText, @NonNull LinearLayout digiccyInfoLayout,
      @NonNull LinearLayout digiccyFeeLayout, @NonNull TextView feeText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.infoCard = infoCard;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.detailGroup = detailGroup;
    this.bottomLayout = bottomLayout;
    this.topTitleGroup = topTitleGroup;
    this.ediText = ediText;
    this.passwordView = passwordView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.eyeImage = eyeImage;
    this.topIcon = topIcon;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.cancelText = cancelText;
    this.modeText = modeText;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.lineView = lineView;
    this.topTitle = topTitle;
    this.transferText = transferText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.orderCard = orderCard;
    this.dateText = dateText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.valueText = valueText;
    this.descText = descText;
    this.tipText = tipText;
    this.totalText = totalText;
    this.payText = payText;
    this.methodText = methodText;
    this.extraText = extraText;
    this.limitText = limitText;
    this.serviceText = serviceText;
    this.footerLayout = footerLayout;
    this.closeImage = closeImage;
    this.timeText = timeText;
    this.priceInfoText = priceInfoText;
    this.priceInfoView = priceInfoView;
    this.confirmText = confirmText;
    this.amountEdit = amountEdit;
    this.paymentImageLayout = paymentImageLayout;
    this.convertedLayout = convertedLayout;
    this.baseCurrencyText = baseCurrencyText;
    this.currencyNameText = currencyNameText;
    this.currencyIconText = currencyIconText;
    this.fundPasswordLayout = fundPasswordLayout;
    this.bankText = bankText;
    this.balanceCard = balanceCard;
    this.amountCard = amountCard;
    this.bankRecycler = bankRecycler;
    this.convertedText = convertedText;
    this.messageText = messageText;
    this.digiccyInfoLayout = digiccyInfoLayout;
    this.digiccyFeeLayout = digiccyFeeLayout;
    this.feeText = feeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate entry point in this class. There is no single-argument overload, so callers
   * must always state a parent, or null, and the attach flag.
   */
  @NonNull
  public static PayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is the view bind needs. A non-null parent still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.z6, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout, because it is cast to one partway through, and every
   * required id must exist beneath it. There is no partial result: either all fields are filled or
   * an exception is thrown.
   */
  @NonNull
  public static PayPasswordBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Labeled block: a null lookup breaks out past the return to the throw, where id still holds
    // the id that failed. When several views are missing, the earliest in this sequence is the one
    // reported. For example, if both the mode text and the footer layout are absent, only the mode
    // text's id appears in the message.
    missingId: {
      id = R.id.s;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The explicit cast then throws ClassCastException if the match is of
      // another class.
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.v;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Z0;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.l3;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.n4;
      CardView infoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.W6;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.w7;
      Group detailGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.R7;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.a8;
      Group topTitleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (topTitleGroup == null) {
        break missingId;
      }

      id = R.id.ea;
      EditText ediText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ediText == null) {
        break missingId;
      }

      id = R.id.Xa;
      GridPasswordView passwordView = (GridPasswordView) ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.Oc;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Rg;
      ImageView titleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ph;
      ImageView eyeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eyeImage == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.Ei;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.vn;
      // No cast is written because the target type is View; only the view's presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Tn;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ao;
      TextView modeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      // The root is cast here, after the first group of lookups. A non-ConstraintLayout root
      // therefore surfaces as ClassCastException only when all earlier children were found; if one
      // of them was missing, the missing-view exception is thrown instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.br;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.et;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ry;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.sy;
      TextView transferText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.Ly;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.wI;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mJ;
      CardView orderCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.IJ;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.JJ;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.PJ;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.HK;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.QK;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.gL;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.XM;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.bN;
      TextView payText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.nN;
      TextView methodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      id = R.id.oN;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.qN;
      TextView limitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.BN;
      TextView serviceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.FO;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // From here on, the generic return type of findChildViewById is inferred from the
      // assignment, so no explicit cast is written. The implicit cast still throws
      // ClassCastException on a type mismatch, just as the explicit casts above do.
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.price_info_text;
      TextView priceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoText == null) {
        break missingId;
      }

      id = R.id.price_info_view;
      TextView priceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoView == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.payment_image_layout;
      ImageView paymentImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageLayout == null) {
        break missingId;
      }

      id = R.id.converted_layout;
      LinearLayout convertedLayout = ViewBindings.findChildViewById(rootView, id);
      if (convertedLayout == null) {
        break missingId;
      }

      id = R.id.base_currency_text;
      TextView baseCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (baseCurrencyText == null) {
        break missingId;
      }

      id = R.id.currency_name_text;
      TextView currencyNameText = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameText == null) {
        break missingId;
      }

      id = R.id.currency_icon_text;
      TextView currencyIconText = ViewBindings.findChildViewById(rootView, id);
      if (currencyIconText == null) {
        break missingId;
      }

      id = R.id.fund_password_layout;
      LinearLayout fundPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundPasswordLayout == null) {
        break missingId;
      }

      id = R.id.bank_text;
      TextView bankText = ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.balance_card;
      CardView balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.amount_card;
      CardView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.bank_recycler;
      RecyclerView bankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankRecycler == null) {
        break missingId;
      }

      id = R.id.converted_text;
      TextView convertedText = ViewBindings.findChildViewById(rootView, id);
      if (convertedText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.digiccy_info_layout;
      LinearLayout digiccyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (digiccyInfoLayout == null) {
        break missingId;
      }

      id = R.id.digiccy_fee_layout;
      LinearLayout digiccyFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (digiccyFeeLayout == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. rootLayout is passed twice, filling both the
      // private root and the public rootLayout parameter. The arguments must stay in the
      // constructor's parameter order: many neighbours share a type, so a swap would still compile
      // but bind views to the wrong fields.
      return new PayPasswordBinding(rootLayout, labelText, contentLayout, iconImage,
          titleText, logoImage, infoCard, amountText, subtitleText, detailGroup,
          bottomLayout, topTitleGroup, ediText, passwordView, imageView, titleView, eyeImage,
          topIcon, headerLayout, divider, cancelText, modeText, rootLayout, recyclerView,
          lineView, topTitle, transferText, hintText, nameText, orderCard, dateText, infoText,
          noteText, valueText, descText, tipText, totalText, payText, methodText, extraText,
          limitText, serviceText, footerLayout, closeImage, timeText, priceInfoText, priceInfoView,
          confirmText, amountEdit, paymentImageLayout, convertedLayout, baseCurrencyText,
          currencyNameText, currencyIconText, fundPasswordLayout, bankText, balanceCard,
          amountCard, bankRecycler, convertedText, messageText, digiccyInfoLayout,
          digiccyFeeLayout, feeText);
    }
    // getResourceName renders the failing id as package:type/name for the message. The exception
    // is unchecked, so nothing forces callers to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
