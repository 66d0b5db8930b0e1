/*
 * Shows one row per banker profit record in a three-text item: the period number on top, the
 * purchase amount in the middle and the profit at the bottom, colored by its sign. Rows only bind
 * data and handle no clicks.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.ItemHeaderBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.ThreeTextViewHolder;
import app.util.MoneyFormatter;

import com.alpha.book.R;

import com.alpha.origin.entity.banker.BankerRecordPage.BankerProfitRecord;

import java.util.Locale;

public class BankerRecordAdapter extends BaseListAdapter<
        BankerProfitRecord,
        ThreeTextViewHolder
        > {
    public BankerRecordAdapter() {
        // Stable ids are on and getItemId returns the position, so a position keeps its id even
        // when the record at it changes.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ThreeTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemHeaderBinding binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThreeTextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ThreeTextViewHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        final BankerProfitRecord item = getItem(position);
        // A null or empty period number falls back to the period_none string.
        if (!TextUtils.isEmpty(item.getPeriodNo())) {
            holder.headerText.setText(item.getPeriodNo());
        } else {
            holder.headerText.setText(context.getString(R.string.period_none));
        }
        holder.bodyText.setText(MoneyFormatter.formatMoney(item.getBuyMoney()));
        // A profit of 5 shows "+" before formatSigned(5) in the positive color. -0.0 compares
        // equal to 0.0, so it gets the zero color. -3 and NaN both reach the negative branch.
        if (item.getProfit() > 0) {
            holder.footerText.setTextColor(ContextCompat.getColor(context, R.color.profit_positive));
            holder.footerText.setText(String.format(Locale.SIMPLIFIED_CHINESE,"+%s",MoneyFormatter.formatSigned(item.getProfit())));
        } else if (item.getProfit() == 0.0) {
            holder.footerText.setTextColor(ContextCompat.getColor(context, R.color.profit_zero));
            holder.footerText.setText(MoneyFormatter.formatSigned(item.getProfit()));
        } else {
            holder.footerText.setTextColor(ContextCompat.getColor(context, R.color.profit_negative));
            holder.footerText.setText(MoneyFormatter.formatSigned(item.getProfit()));
        }
    }

    @Override
    public void onViewRecycled(@NonNull ThreeTextViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
