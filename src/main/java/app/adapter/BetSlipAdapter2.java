/*
 * Binds bet-slip rows that show the picked number as text or as an icon, the odds, the potential
 * payout, the stake and, when the vg condition holds, amounts converted with a rate and unit read
 * from PrefKeys. onBindViewHolder chooses the title form, bindOddsAndAmount fills in odds and
 * payout, and the two conversion helpers write the converted figures. Item-button taps go to
 * BetSlipListener.onItemClick and stake taps go to onItemAmountClick, each with the bound
 * position. setCostLimit must be called before binding, because any stake above the limit, which
 * starts at 0, is shown as the limit.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.OverlayBinding;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.commonholder.OverlayHolder;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.betting.BetOrderEntity;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BetSlipAdapter2 extends BaseListAdapter<BetOrderEntity, OverlayHolder>
    implements View.OnClickListener {
  private double totalAmount;
  private final int[] presetAmounts = {10, 100, 1000, 5000, 10000, 50000};
  private BetSlipCallback selectionListener;
  private BetSlipListener listener;

  private final NumberFormat oddsFormat;
  private double costLimit;

  public BetSlipAdapter2(Context context) {
    // 设置 RecyclerView 稳定 ID
    setHasStableIds(true);
    oddsFormat = MoneyFormatter.createFormatter();
    // iconsEnabled and iconResIds are declared below the constructor, but Java runs field
    // initializers first, so the 12-slot array already exists here. The typed array must hold at
    // most 12 entries or the loop overruns it, and it is recycled once read.
    iconsEnabled = LotteryUtils.isNonChineseLocale(context);
    if (iconsEnabled) {
      final TypedArray iconArray = context.getResources().obtainTypedArray(R.array.lotteryNumberIcons);
      for (int i = 0; i < iconArray.length(); i++) {
        iconResIds[i] = iconArray.getResourceId(i, 0);
      }
      iconArray.recycle();
    }
  }

  public interface BetSlipCallback {}

  /**
   * The index of a bet's lottery number in this list selects the icon at the same index in
   * iconResIds.
   */
  private final List<String> numberOptions = Arrays.asList(LotteryUtils.zodiacNames);


  private final boolean iconsEnabled;
  private final int[] iconResIds = new int[12];


  public interface BetSlipListener {
    /**
     * 用户点击条目中的按钮
     */
    void onItemClick(int p);


    /**
     * 用户点击某个金额按钮
     */
    void onItemAmountClick(int pos);
  }

  /**
   * 转发金额点击
   */
  private void dispatchAmountClick(int pos, View s) {
    if (listener != null) {
      listener.onItemAmountClick(pos);
    }
  }

  /**
   * Writes the odds to one and the payout (odds times cost amount) to two. The play id decides how
   * the odds text is built and which figure the payout uses. When vg is set, three then gets the
   * converted payout.
   */
  private void bindOddsAndAmount(
      boolean vg, Context con, BetOrderEntity en,
      TextView one, TextView two, TextView three
  ) {
    try {
      if (LotteryUtils.isGroup706Code(en.getLotteryPlayId())) {
        final String tx = LotteryUtils.computeCombinedOdds(en.getOddsList());
        one.setText(tx);
        two.setText(MoneyFormatter.formatMoney(
            Double.parseDouble(tx) * en.getCostAmount(), 2, 4
        ));
      } else if (LotteryUtils.isGroup709Code(en.getLotteryPlayId())) {
        final String tx = LotteryUtils.buildOddsRangeText(en.getOddsList(), ",");
        one.setText(tx);
        two.setText(MoneyFormatter.formatMoney(
            Double.parseDouble(tx.split(",")[0]) * en.getCostAmount(), 2, 4
        ));
      } else if (LotteryUtils.isGroup708Code(en.getLotteryPlayId())) {
        final String tx = LotteryUtils.buildOddsRangeText(en.getOddsList(), ",");
        one.setText(tx);
        // Range text is comma-separated. Example: tx "1.98,2.05" with betCount 1 takes 2.05, so a
        // cost of 10 pays 20.5; with more than one bet it takes 1.98.
        String od = en.getBetCount() > 1 ?
            tx.split(",")[0] : tx.split(",")[1];
        two.setText(MoneyFormatter.formatMoney(
            Double.parseDouble(od) * en.getCostAmount(), 2, 4
        ));
      } else {
        if (LotteryUtils.isSpecialPlayCode(en.getLotteryPlayId())) {
          // When the first odds entry has different max and min, both are shown, but the payout
          // still uses the max.
          if (en.getOddsList().get(0).getMaxOdds() != en.getOddsList().get(0).getMinOdds()) {
            one.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s,%s",
                oddsFormat.format(en.getOddsList().get(0).getMaxOdds()),
                oddsFormat.format(en.getOddsList().get(0).getMinOdds())));
            two.setText(MoneyFormatter.formatMoney(
                en.getOddsList().get(0).getMaxOdds() * en.getCostAmount(), 2, 4
            ));
          } else {
            one.setText(oddsFormat.format(en.getOddsList().get(0).getMaxOdds()));
            two.setText(MoneyFormatter.formatMoney(
                en.getOddsList().get(0).getMaxOdds() * en.getCostAmount(), 2, 4
            ));
          }
        } else {
          one.setText(oddsFormat.format(en.getOddsList().get(0).getMaxOdds()));
          two.setText(MoneyFormatter.formatMoney(
              en.getOddsList().get(0).getMaxOdds() * en.getCostAmount(), 2, 4
          ));
        }
      }
    } catch (Exception e) {
      one.setText("");
      two.setText("");
    }
    if (vg) {
      // A blank payout is converted as "0".
      bindAmountValue(con, three,
          !TextUtils.isEmpty(two.getText()) ? two.getText().toString() : "0");
    }
  }

  /**
   * Shows "= amount unit", where the amount is the value times the rate in floatPrefDUpper0 and
   * the unit comes from stringPrefY0; a value that fails to parse counts as 0. Example: rate 7 and
   * value "10" format 70.
   */
  private void bindEquivalentValue(Context co, TextView tv, String va) {
    final float vi = PrefKeys.floatPrefDUpper0.get(co);
    float am = 0f;
    if (!TextUtils.isEmpty(va)) {
      try {
        am = Float.parseFloat(va);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      tv.setText("0");
    }

    tv.setText(String.format(
        Locale.SIMPLIFIED_CHINESE, "= %s %s",
        MoneyFormatter.formatLocalAmount(vi * am),
        PrefKeys.stringPrefY0.get(co)
    ));
  }

  /**
   * Same conversion as bindEquivalentValue, without the leading "= ".
   */
  private void bindAmountValue(Context co, TextView tv, String va) {
    final float vi = PrefKeys.floatPrefDUpper0.get(co);
    float am = 0f;
    if (!TextUtils.isEmpty(va)) {
      try {
        am = Float.parseFloat(va);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    tv.setText(String.format(
        Locale.SIMPLIFIED_CHINESE, "%s %s",
        MoneyFormatter.formatLocalAmount(vi * am),
        PrefKeys.stringPrefY0.get(co)
    ));
  }

  @Override
  public long getItemId(int pos) {
    // 返回当前位置作为 ID
    return pos;
  }

  @Override
  public void onBindViewHolder(@NonNull OverlayHolder h, int p) {
    final Context co = ContextUtils.getContext(h);
    final BetOrderEntity en = getItem(p);
    // Icons replace the number only for 6hc codes, only when icons were loaded, and only when the
    // number is found in numberOptions; otherwise the number is shown as text.
    if (iconsEnabled && LotteryUtils.is6hcCode(en.getCode())) {
      int in = numberOptions.indexOf(en.getLotteryNumber());
      if (in > -1 && in < iconResIds.length) {
        h.iconImage.setVisibility(View.VISIBLE);
        h.titleText.setVisibility(View.GONE);
        h.iconImage.setImageResource(iconResIds[in]);
      } else {
        h.iconImage.setVisibility(View.GONE);
        h.titleText.setVisibility(View.VISIBLE);
        h.titleText.setText(en.getLotteryNumber());
      }
    } else {
      h.iconImage.setVisibility(View.GONE);
      h.titleText.setVisibility(View.VISIBLE);
      h.titleText.setText(en.getLotteryNumber());
    }

    // vg needs both the device check and a non-empty stringPrefB; it controls the converted-amount
    // views.
    final boolean vg = DeviceUtils2.isVg(co) &&
        !TextUtils.isEmpty(PrefKeys.stringPrefB.get(co));
    // textThree receives the payout and textFour the converted payout.
    bindOddsAndAmount(vg, co, en, h.subtitleText, h.textThree, h.textFour);
    final String moneyTx = MoneyFormatter.formatAmount(en.getCostAmount());
    // String.valueOf prints a plain double, so a limit of 5000 shows as "5000.0" instead of in the
    // moneyTx format.
    if (en.getCostAmount() > costLimit) {
      h.textOne.setText(String.valueOf(costLimit));
    } else h.textOne.setText(moneyTx);
    if (vg) {
      ViewAnimator.setVisibleOrGone(h.textTwo, true);
      ViewAnimator.setVisibleOrGone(h.textFour, true);
      bindEquivalentValue(co, h.textTwo, moneyTx);
    } else {
      ViewAnimator.setVisibleOrGone(h.textTwo, false);
      ViewAnimator.setVisibleOrGone(h.textFour, false);
    }

    h.overlay.setTag(p);
    h.textThree.setTag(p);
    h.overlay.setOnClickListener(this);
    h.textThree.setOnClickListener(this);
    // The lambda captures p, so an amount tap reports the position the row had when it was bound.
    h.textOne.setOnClickListener(s -> dispatchAmountClick(p, s));
  }


  @NonNull
  @Override
  public OverlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new OverlayHolder(OverlayBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false
    ));
  }

  @Override
  public void onViewRecycled(@NonNull OverlayHolder helper) {
    super.onViewRecycled(helper);
  }

  public void setSelectionListener(BetSlipCallback selectionListener) {
    this.selectionListener = selectionListener;
  }

  @Override
  public void onClick(View s) {
    // overlay and textThree both send taps here with their position tags, but only a view whose id
    // is betItemButton produces a callback.
    if (s.getId() == R.id.betItemButton) {
      if (listener != null) listener.onItemClick((int) s.getTag());
    }
  }


  public void setListener(BetSlipListener l) {
    this.listener = l;
  }

  public void setCostLimit(double costLimit) {
    this.costLimit = costLimit;
  }

  public void setTotalAmount(double totalAmount) {
    this.totalAmount = totalAmount;
  }
}
