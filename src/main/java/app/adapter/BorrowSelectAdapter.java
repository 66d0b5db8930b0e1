/*
 * Lists borrow records with a checkbox each. Overdue records get computed interest, and their
 * title shows the amount plus that interest. Checkbox changes are written into the record's
 * checked flag, and checkbox clicks report the row's adapter position through `ItemClickListener`.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ListItemBinding;
import app.helper.ContextUtils;
import app.helper.DateHelper;
import com.alpha.book.R;
import app.ui.commonholder.SelectableRowViewHolder;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.listener.ItemClickListener;

public class BorrowSelectAdapter extends BaseListAdapter<BorrowRecord, SelectableRowViewHolder> implements View.OnClickListener {

    private ItemClickListener listener;

    public BorrowSelectAdapter() {
        // Stable ids are turned on, but ids are positions.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public SelectableRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectableRowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableRowViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        BorrowRecord record = getItem(position);
        double interestValue = 0;
        // Interest applies only when a repayment date is set and `dayDifNum(systemDate,
        // repayment)` is negative.
        if (record.getDayOfRepayment() != 0 && DateHelper.dayDifNum(record.getSystemDate(), record.getDayOfRepayment()) < 0) {
            holder.priceText.setText(context.getString(R.string.interest_pending));
            double parsedRate = Double.parseDouble(MoneyFormatter.formatRounded(record.getRate(), 7, 4));
            // The amount is multiplied by the rate, after a round trip through `formatRounded` and
            // `parseDouble`, and by the day count. For example, 1000 × 0.0005 × 3 days gives 1.5.
            double interest = record.getAmount() * parsedRate * DateHelper.dayDifNum(record.getDayOfRepayment(), record.getSystemDate());
            // Any positive interest below 0.01, such as 0.004, is raised to 0.01, so an overdue
            // record never shows a sub-cent charge.
            if (interest < 0.01 && interest > 0) interest = 0.01;
            interestValue = Double.parseDouble(MoneyFormatter.formatRounded(interest, 2, 4));
            holder.ratingText.setVisibility(View.VISIBLE);
            holder.ratingText.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.interest_format), MoneyFormatter.format(interestValue)));
        } else {
            holder.priceText.setText(context.getString(R.string.no_interest));
            holder.ratingText.setVisibility(View.GONE);
        }
        // The title is the amount plus interest. Interest stays 0 when the record is not overdue.
        holder.titleText.setText(MoneyFormatter.format(record.getAmount() + interestValue));
        holder.dateText.setText(DateHelper.timeToDay(record.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.countText.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.amount_format), String.valueOf(record.getAmount())));
        // The old listener is detached first, so resetting a recycled checkbox does not write into
        // the previous record.
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        holder.selectCheckBox.setChecked(false);
        // Each bind clears the record's checked flag, so a row scrolled out and back shows as
        // unchecked.
        record.setChecked(false);
        holder.selectCheckBox.setOnCheckedChangeListener((v, isChecked) -> record.setChecked(isChecked));
        holder.selectCheckBox.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it reflects any later moves of the row.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull SelectableRowViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }
}
