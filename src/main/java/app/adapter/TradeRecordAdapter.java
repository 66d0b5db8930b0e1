/*
 * Binds BalanceDetailItem rows, each showing the trade type text, the trade time, the amount
 * followed by the stored currency value and, for trade type "13" only, an extra description line.
 * A long press on a row reports the row's current adapter position to
 * ItemClickListener.onItemClick.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.TextCardBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import app.ui.commonholder.MultiLineHolder;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.homepage.BalanceDetailItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Locale;

public class TradeRecordAdapter extends BaseListAdapter<BalanceDetailItem, MultiLineHolder> {

    private ItemClickListener listener;

    public TradeRecordAdapter() {
        this.setHasStableIds(true);
    }

    /**
     * Returns false, so the long press is left unconsumed and the view's normal long-press
     * handling can still run.
     */
    private boolean onItemLongClick(MultiLineHolder holder, View source) {
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition());
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MultiLineHolder holder, int position) {
        Context context = ContextUtils.fromHolder(holder);
        BalanceDetailItem item = getItem(position);

        holder.line1.setText(item.getTradeTypeDesc());

        // tradeTime is parsed as epoch milliseconds. A null or non-numeric value such as "abc"
        // throws, which is caught and printed, and line2 is left with whatever text it had; on a
        // recycled holder, that is the previous row's time.
        try {
            holder.line2.setText(DateUtils.format(new Date(Long.parseLong(item.getTradeTime())), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The formatted amount and the currency value are joined with no separator between them.
        holder.line3.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(item.getAmount()), PrefKeys.currencyPref.get(context)));

        holder.wrapper.setOnLongClickListener(v -> onItemLongClick(holder, v));

        // The fourth line is hidden in the other branch so that a recycled holder does not show a
        // description left over from a type "13" row.
        if (item.getTradeType().equals("13")) {
            ViewAnimator.setVisibleOrGone(holder.line4, true);
            holder.line4.setText(item.getTradeDesc());
        } else {
            ViewAnimator.setVisibleOrGone(holder.line4, false);
        }
    }

    @NonNull
    @Override
    public MultiLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextCardBinding binding = TextCardBinding.inflate(inflater, parent, false);
        return new MultiLineHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull MultiLineHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
