/*
 * Lists borrow records, showing each amount, its repayment date, and a status label whose text and
 * colour depend on the mode set by `setType`. In "borrow_record" mode, the status and the amount
 * colour come from the record status and repayment timing. In "return_record" mode only the status
 * label changes. Tapping a row opens `BorrowDetailsActivity` with the record and the mode.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ProfileHeaderBinding3;
import app.helper.ContextUtils;
import app.helper.DateHelper;
import com.alpha.book.R;
import app.ui.commonholder.ConstraintTextsHolder;
import app.util.MoneyFormatter;

import com.alpha.common.ui.activity.borrow.BorrowDetailsActivity;
import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.listener.ItemClickListener;

public class BorrowRecordAdapter extends BaseListAdapter<BorrowRecord, ConstraintTextsHolder> implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Defaults to empty, which matches neither mode. The status label is then left as the layout
     * or an earlier bind set it.
     */
    private String type = "";

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ConstraintTextsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProfileHeaderBinding3 binding = ProfileHeaderBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConstraintTextsHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ConstraintTextsHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        BorrowRecord record = getItem(position);
        holder.textOne.setText(MoneyFormatter.format(record.getAmount()));

        // A positive repayment time is formatted as a full timestamp into the date template. Zero
        // or negative shows the no-date text instead.
        if (record.getDayOfRepayment() > 0) {
            String repayDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(record.getDayOfRepayment());
            holder.textThree.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.repay_date_format), repayDate));
        } else {
            holder.textThree.setText(context.getString(R.string.no_repay_date));
        }

        if ("borrow_record".equals(type)) {
            // Status 0 has three cases, each with a red amount. With no repayment date it shows
            // pending. With a positive day difference between the repayment date and the system
            // date, it shows an overdue message with that day count. Otherwise it shows pending.
            if (record.getStatus() == 0) {
                if (record.getDayOfRepayment() == 0L) {
                    holder.textOne.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                    holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                    holder.textTwo.setText(context.getString(R.string.status_pending));
                } else if (DateHelper.dayDifNum(record.getDayOfRepayment(), record.getSystemDate()) > 0) {
                    holder.textOne.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                    holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.colorWarning));
                    holder.textTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.overdue_days_format), DateHelper.dayDifNum(record.getDayOfRepayment(), record.getSystemDate())));
                } else {
                    holder.textOne.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                    holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                    holder.textTwo.setText(context.getString(R.string.status_pending));
                }
            } else if (record.getStatus() == 1) {
                holder.textOne.setTextColor(ContextCompat.getColor(context, R.color.colorDone));
                holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.colorDone));
                holder.textTwo.setText(context.getString(R.string.status_done));
            }
        } else if ("return_record".equals(type)) {
            // Return records show finished entries as done and others as pending, and leave the
            // amount colour as it is.
            if (record.getStatus() == 1) {
                holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.colorDone));
                holder.textTwo.setText(context.getString(R.string.status_done));
            } else {
                holder.textTwo.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                holder.textTwo.setText(context.getString(R.string.status_pending));
            }
        }

        // Both the record and the mode go to the details screen, so the mode must be set before
        // rows are tapped.
        holder.container.setOnClickListener(v -> openDetails(context, record, v));

        // Only the last row's view has its margins set to zero.
        if (position == getItems().size() - 1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.view.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.view.setLayoutParams(params);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ConstraintTextsHolder holder) {
        super.onViewRecycled(holder);
    }

    private void openDetails(Context context, BorrowRecord record, View v) {
        Intent intent = new Intent(context, BorrowDetailsActivity.class);
        // The record is passed as an intent extra, so it must be a type `Intent.putExtra` accepts,
        // such as `Serializable` or `Parcelable`.
        intent.putExtra("data", record);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }

    /**
     * Sets the display mode and takes effect on the next bind. `setRecordType` is an alias for it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setRecordType(String type) {
        setType(type);
    }
}
