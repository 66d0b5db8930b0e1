/*
 * Lists transfer records in four-text rows: source platform, target platform, creation time and
 * changed amount. The time is parsed from a millisecond string. The amount is shown as raw text
 * for the isVg variant and money-formatted otherwise, falling back to the raw text when parsing
 * fails.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.FourTextBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.FourTextRowViewHolder;

import com.alpha.origin.entity.chess.TransferRecord;

import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import java.util.Date;

public class TransferRecordAdapter extends BaseListAdapter<TransferRecord, FourTextRowViewHolder> {

    /**
     * Stable ids are declared, but getItemId returns the position, so ids follow slots rather than
     * records.
     */
    public TransferRecordAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final FourTextRowViewHolder holder, final int position) {

        Context mContext = ContextUtils.getContext(holder);

        final TransferRecord item = getItem(position);
        holder.firstText.setText(item.getPlatformCode());
        holder.secondText.setText(item.getToPlatformCode());
        // createTime must be epoch milliseconds written as digits. A null or non-numeric value
        // makes Long.parseLong throw, and the catch prints the exception and leaves thirdText
        // unset on this bind.
        try {
            holder.thirdText.setText(DateUtils.format(new Date(Long.parseLong(item.getCreateTime())), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The isVg variant shows the amount exactly as received, with no parsing.
        if (DeviceUtils2.isVg(mContext)) {
            holder.fourthText.setText(item.getChangeAmount());
        } else {
            // Double.parseDouble throws on null or non-numeric text. For example, "12.5" is
            // formatted, while "abc" falls into the catch and is shown unchanged.
            try {
                String money = MoneyFormatter.format(Double.parseDouble(item.getChangeAmount()));
                holder.fourthText.setText(money);
            } catch (Exception e) {
                holder.fourthText.setText(item.getChangeAmount());
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public FourTextRowViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup,
                                                final int i) {
        final FourTextBinding itemFooterBinding =
                        FourTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new FourTextRowViewHolder(itemFooterBinding);
    }

    @Override
    public void onViewRecycled(@NonNull final FourTextRowViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
