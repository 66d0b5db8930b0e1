/*
 * Binds TradeBalanceRecord entries into RowHolder rows that show the trade type, the formatted
 * trade time, the amount and the counterpart user. Item ids are the positions.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.RowBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.RowHolder;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.homepage.TradeBalanceRecord;

import java.util.Date;
import java.util.Locale;

public class TradeRecordAdapter2 extends BaseListAdapter<TradeBalanceRecord, RowHolder> {
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ContextUtils.getContext(holder);
        TradeBalanceRecord item = getItem(position);
        holder.third.setText(item.getTradeType());
        // Formatting failures are caught and printed; the time text then keeps what the recycled
        // holder last showed.
        try {
            holder.second.setText(DateUtils.format(new Date(item.getTradeTime()), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same formatted amount goes into both the fifth and the fourth text views; the %s
        // format passes the formatter's result through unchanged.
        holder.fifth.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", MoneyFormatter.formatAmount(item.getAmount())));
        holder.fourth.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", MoneyFormatter.formatAmount(item.getAmount())));
        // Prefers the from-user code and falls back to the from-user id when the code is empty.
        if (!TextUtils.isEmpty(item.getFromUserCode())) {
            holder.first.setText(item.getFromUserCode());
        } else {
            holder.first.setText(item.getFromUserId());
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(RowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RowHolder holder) {
        super.onViewRecycled(holder);
    }
}
