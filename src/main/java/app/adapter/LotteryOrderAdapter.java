/*
 * Lists betting orders in a RecyclerView, showing the lottery name, the period, the stake with
 * currency, the play name, the chosen numbers, and either the prize or a status description. Each
 * row stores its position in its tag and uses this adapter as the click listener. onClick reads
 * that position back and forwards it to the ItemClickListener, if one is set. Amounts go through
 * one NumberFormat created in the constructor and capped at three decimal places.
 */
package app.adapter;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.base.StringPref;
import app.commonbinding.DetailRowBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.DetailRowHolder;
import app.listener.ItemClickListener;
import app.balance.request.BettingInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.util.Locale;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class LotteryOrderAdapter extends BaseListAdapter<BettingInfo, DetailRowHolder> implements View.OnClickListener {

    /**
     * Created once and shared by every bind; setMaximumFractionDigits(3) means an amount with more
     * decimals is shown with only three.
     */
    final NumberFormat moneyFormat;

    private ItemClickListener clickListener;

    public LotteryOrderAdapter() {
        setHasStableIds(true);
        moneyFormat = MoneyFormatter.getNumberFormat();
        moneyFormat.setMaximumFractionDigits(3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailRowHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        BettingInfo order = getItem(position);
        String status;

        // The tag holds the position that onClick reads back, and every row shares this adapter as
        // its listener.
        holder.root.setTag(position);
        holder.root.setOnClickListener(this);

        holder.first.setText(order.getLotteryName());

        // With a period number, isVg puts the prefix string in front of it and otherwise the
        // suffix string after it; an empty period shows the noPeriod text.
        if(!TextUtils.isEmpty(order.getPeriodNo())){
            if(DeviceUtils2.isVg(context)){
                holder.second.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s%s",
                        context.getString(R.string.period_prefix),
                        order.getPeriodNo()));
            }else {
                holder.second.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s%s",
                        order.getPeriodNo(),
                        context.getString(R.string.period_suffix)));
            }
        }else {
            holder.second.setText(context.getString(R.string.noPeriod));
        }
        String buyMoney = moneyFormat.format(order.getBuyMoney());
        // The currency text is read from preferences and added after both the stake and the prize
        // amounts.
        StringPref currencyPref = PrefKeys.CURRENCY_UPPER;
        holder.third.setText(String.format(
                Locale.SIMPLIFIED_CHINESE,
                "%s%s",
                buyMoney,
                currencyPref.get(context)));

        holder.fourth.setText(order.getPlayName());
        holder.sixth.setText(order.getLotteryNumber());

        // The extra row is hidden when isVg is true and shown otherwise, and this is set on every
        // bind.
        holder.extraRow.setVisibility(DeviceUtils2.isVg(context)?View.GONE:View.VISIBLE);
        // Status "02" shows the prize in the prize colour with the icon visible; any other status
        // shows its description in normal colour with the icon hidden. Both branches set the
        // colour and the icon, so a recycled row never keeps the previous order's look.
        if ("02".equals(order.getStatus())) {
            holder.fifth.setTextColor(ContextCompat.getColor(context, R.color.prizeText));
            ViewAnimator.setVisibleOrGone(holder.icon,true);

            status = String.format(
                    Locale.SIMPLIFIED_CHINESE,
                    "%s%s",
                    moneyFormat.format(order.getPrize()),
                    currencyPref.get(context));
            holder.fifth.setText(status);
        } else {
            holder.fifth.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            ViewAnimator.setVisibleOrGone(holder.icon,false);

            status = order.getStatusDesc();
            holder.fifth.setText(status);
        }
    }

    @Override
    @NonNull
    public DetailRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailRowHolder(DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onViewRecycled(@NonNull DetailRowHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before setClickListener, or while the listener is null, are dropped.
        if(clickListener != null) {
            clickListener.onItemClick((Integer) view.getTag());
        }
    }
}
