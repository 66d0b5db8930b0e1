/*
 * Lists betting orders with user code, bet amount, play name and lottery number. Each row also
 * shows either the prize or a status description, chosen by the order's status. Amounts are
 * formatted by MoneyFormatter and followed by the unit from PrefKeys.ORDER_MONEY_UNIT. Row taps
 * report the bound position to the listener, if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.balance.request.BettingInfo;
import app.commonbinding.DetailRowBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.commonholder.DetailRowHolder;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import java.util.Locale;

public class OrderAdapter extends BaseListAdapter<BettingInfo, DetailRowHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;

  public OrderAdapter() {
    setHasStableIds(true);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull DetailRowHolder holder, int position) {
    Context context = ContextUtils.getContext(holder);
    BettingInfo info = getItem(position);
    holder.root.setTag(position);
    holder.root.setOnClickListener(this);
    holder.first.setText(info.getUserCode());
    // "%s%s" joins the formatted amount and the unit with nothing between them.
    holder.third.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(info.getBuyMoney()), PrefKeys.ORDER_MONEY_UNIT.load(context)));
    holder.fourth.setText(info.getPlayName());
    holder.sixth.setText(info.getLotteryNumber());
    // Set on every bind: extraRow is hidden when DeviceUtils2.isVg is true and shown otherwise.
    holder.extraRow.setVisibility(DeviceUtils2.isVg(context) ? View.GONE : View.VISIBLE);
    // Only the exact string "02" selects the prize branch; "2" or a null status falls to the else
    // branch. Prize rows get the prizeText color, the icon and the prize amount.
    if ("02".equals(info.getStatus())) {
      holder.fifth.setTextColor(ContextCompat.getColor(context, R.color.prizeText));
      ViewAnimator.setVisibleOrGone(holder.icon, true);
      holder.fifth.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(info.getPrize()), PrefKeys.ORDER_MONEY_UNIT.load(context)));
    } else {
      holder.fifth.setTextColor(ContextCompat.getColor(context, R.color.statusText));
      ViewAnimator.setVisibleOrGone(holder.icon, false);
      holder.fifth.setText(info.getStatusDesc());
    }
  }

  @NonNull @Override public DetailRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new DetailRowHolder(DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override public void onViewRecycled(@NonNull DetailRowHolder holder) {
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    if (listener != null) listener.onItemClick((int) v.getTag());
  }
}
