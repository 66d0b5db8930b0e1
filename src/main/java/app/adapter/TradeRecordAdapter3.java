/*
 * Lists trade records as four text fields: the type description, the trade amount with sign and
 * colour, the trade time, and the money value from `getMoney`. A long press reports the row's
 * adapter position through `ItemClickListener`.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.QuadTextBinding;
import app.helper.ContextUtils;
import com.alpha.book.R;
import app.ui.commonholder.LinearQuadTextHolder;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Date;

import app.listener.ItemClickListener;

public class TradeRecordAdapter3 extends BaseListAdapter<app.model.TradeRecord, LinearQuadTextHolder> {

    private ItemClickListener listener;

    public TradeRecordAdapter3() {
        // Stable ids are turned on, but ids are positions.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public LinearQuadTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuadTextBinding binding = QuadTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LinearQuadTextHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LinearQuadTextHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        app.model.TradeRecord record = getItem(position);
        holder.textOne.setText(record.getTypeDesc());
        // Zero counts as a gain. An amount of 5 gets the positive colour and a "+" prefix, while
        // negatives get no added prefix and use the negative colour.
        if (record.getTradeMoney() >= 0) {
            holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.color_positive));
            holder.textTwo.setText("+" + MoneyFormatter.format(record.getTradeMoney()));
        } else {
            holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.color_negative));
            holder.textTwo.setText(MoneyFormatter.format(record.getTradeMoney()));
        }
        try {
            // The trade time is a string of epoch milliseconds. If parsing fails, the exception is
            // printed and the third text keeps whatever it showed before.
            holder.textThree.setText(DateUtils.formatDate(new Date(Long.parseLong(record.getTradeTime())), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.textFour.setText(MoneyFormatter.format(record.getMoney()));
        holder.container.setOnLongClickListener(v -> {
            if (listener != null) {
                // The position is read when the press happens, not when the row was bound.
                listener.onItemClick(holder.getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    public void onViewRecycled(@NonNull LinearQuadTextHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
