/*
 * Binds BankAccount rows to image cards whose look depends on whether the account has a user bank
 * id, on DeviceUtils2 checks, on the alt-colours flag and on the account type, and then marks one
 * selected row. Binding styles each card in three passes, and each pass can replace the background
 * from the pass before: base colours, then the type's icon and background, then the selected
 * background. Clicks reach the ItemClickListener through the position tag on the container. The
 * selected index is set from outside and is only read during binding.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ImageCardBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.listener.ItemClickListener;
import app.ui.commonholder.ConstraintMultiImageHolder;
import app.util.DeviceUtils2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alpha.origin.entity.homepage.BankAccount;

/**
 * 描述：银行卡列表
 */

public class BankCardAdapter extends BaseListAdapter<BankAccount, ConstraintMultiImageHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;
  /**
   * -1 matches no row, because bound positions start at 0, so no row looks selected until
   * setSelectedPosition is called.
   */
  private int selectedPosition = -1; // 选中项位置
  private final boolean useAltColors;

  public BankCardAdapter(boolean altCol) {
    // Ids equal positions (see getItemId), so an id belongs to the slot, not to the account: the
    // row at index 3 always has id 3.
    setHasStableIds(true);
    useAltColors = altCol;
  }


  @Override
  public long getItemId(int p) {
    return p;
  }

  @Override
  public void onBindViewHolder(@NonNull ConstraintMultiImageHolder h, int p) {
    final Context co = ContextUtils.getContext(h);
    final BankAccount en = getItem(p);
    h.container.setTag(p);
    h.container.setOnClickListener(this);
    // Accounts with a user bank id show the primary icon in the highlight colour; the others show
    // the secondary image, with colours chosen by the checks below.
    if (!TextUtils.isEmpty(en.getUserBankId())) {
      ViewAnimator.setVisibleOrInvisible(h.iconImage, true);
      ViewAnimator.setVisibleOrInvisible(h.secondaryImage, false);
      h.labelText.setTextColor(ContextCompat.getColor(co, R.color.text_highlight));
    } else {
      ViewAnimator.setVisibleOrInvisible(h.iconImage, false);
      ViewAnimator.setVisibleOrInvisible(h.secondaryImage, true);

      // The checks run in order and the first match wins: an isVx device gets the alt styling and
      // the tinted secondary image whatever useAltColors says, and the golden styling applies only
      // when neither of the first two matched.
      if (DeviceUtils2.isVx(co)) {
        h.labelText.setTextColor(ContextCompat.getColor(co, R.color.cardLabelAlt));
        h.view.setBackgroundResource(R.drawable.card_background_alt);
        Drawable im = h.secondaryImage.getDrawable();
        DrawableCompat.setTint(im, ContextCompat.getColor(co, R.color.text_highlight));
      } else if (useAltColors) {
        h.labelText.setTextColor(ContextCompat.getColor(co, R.color.cardLabelAlt));
        h.view.setBackgroundResource(R.drawable.card_background_alt);
        Drawable im = h.secondaryImage.getDrawable();
        DrawableCompat.setTint(im, ContextCompat.getColor(co, R.color.text_highlight));
      } else if (DeviceUtils2.isVGolden(co)) {
        h.labelText.setTextColor(ContextCompat.getColor(co, R.color.cardLabelGolden));
        h.view.setBackgroundResource(R.drawable.card_background_golden);
      } else {
        h.labelText.setTextColor(ContextCompat.getColor(co, R.color.cardLabelDefault));
        h.view.setBackgroundResource(R.drawable.card_background_default);
      }
    }

    // 按类型设置图标、背景和名称
    switch (en.getType()) {
      case "00":
        if (!TextUtils.isEmpty(en.getUserBankId())) {
          h.iconImage.setImageResource(R.drawable.card_type00_icon);
          h.view.setBackgroundResource(R.drawable.card_type00_background);
        }
        h.labelText.setText(co.getString(R.string.cardType00Name));
        break;
      case "01":
        if (!TextUtils.isEmpty(en.getUserBankId())) {
          h.iconImage.setImageResource(R.drawable.card_type01_icon);
          h.view.setBackgroundResource(R.drawable.card_type01_background);
        }
        h.labelText.setText(co.getString(R.string.cardType01Name));
        break;
      case "02":
        if (!TextUtils.isEmpty(en.getUserBankId())) {
          h.iconImage.setImageResource(R.drawable.card_type02_icon);
          h.view.setBackgroundResource(R.drawable.card_type02_background);
        }
        h.labelText.setText(co.getString(R.string.cardType02Name));
        break;

      case "03":
        if (!TextUtils.isEmpty(en.getUserBankId())) {
          h.iconImage.setImageResource(R.drawable.card_type03_icon);
          h.view.setBackgroundResource(R.drawable.card_type03_background);
        }
        h.labelText.setText(co.getString(R.string.cardType03Name));
        break;
      case "04":
        if (!TextUtils.isEmpty(en.getBankName())) {
          h.iconImage.setImageResource(R.drawable.card_type04_icon);
          h.view.setBackgroundResource(R.drawable.card_type04_background);
        }
        h.labelText.setText(co.getString(R.string.cardType04Name));
        break;

      default:
        break;
    }
    // 根据选中状态设置背景
    if (p == selectedPosition) {
      switch (getItem(selectedPosition).getType()) {
        case "00":
          h.view.setBackgroundResource(R.drawable.card_type00_selected_background);
          break;
        case "01":
          h.view.setBackgroundResource(R.drawable.card_type01_selected_background);
          break;
        case "02":
          h.view.setBackgroundResource(R.drawable.card_type02_selected_background);
          break;
        case "03":
          h.view.setBackgroundResource(R.drawable.card_type03_selected_background);
          break;
        case "04":
          h.view.setBackgroundResource(R.drawable.card_type04_selected_background);
          break;
        default:
          break;
      }
      ViewAnimator.setVisibleOrGone(h.thirdImage, true);
    } else {
      ViewAnimator.setVisibleOrGone(h.thirdImage, false);
    }
  }


  @NonNull
  @Override
  public ConstraintMultiImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ConstraintMultiImageHolder(ImageCardBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false
    ));
  }

  @Override
  public void onViewRecycled(@NonNull ConstraintMultiImageHolder helper) {
    super.onViewRecycled(helper);
  }


  public void setListener(ItemClickListener l) {
    listener = l;
  }

  /**
   * Alias of setListener; setClickListener below does the same.
   */
  public void setOnItemClickListener(ItemClickListener l) {
    setListener(l);
  }

  public void setClickListener(ItemClickListener l) {
    setListener(l);
  }

  /**
   * Only stores the index; a row's look changes when it is next bound, so the caller must refresh
   * the list for the change to show.
   */
  public void setSelectedPosition(int p) {
    selectedPosition = p;
  }

  public void setSelected(int p) {
    setSelectedPosition(p);
  }


  @Override
  public void onClick(View s) {
    // Reads back the position tag that onBindViewHolder set on the container; taps are dropped
    // while no listener is set.
    if (listener != null) listener.onItemClick((int) s.getTag());
  }
}
