/*
 * Renders betting records as invoice-style rows: lottery name, period number, play name, and a
 * status line with an amount. The status code picks the amount's sign and colour, and whether the
 * picture is visible. Amounts pass through MoneyFormatter and are followed by the currency that
 * PrefKeys.currencyPref returns at bind time. Rows are inflated from ProfileRowBinding, and stable
 * ids are turned on with each id equal to the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.ProfileRowBinding;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.ui.commonholder.InvoiceLineHolder;

import com.alpha.book.R;

import app.balance.request.BettingInfo;

import app.util.MoneyFormatter;

import java.util.Locale;

public class BetRecordAdapter6 extends BaseListAdapter<BettingInfo, InvoiceLineHolder> {

    /**
     * Stable ids are declared, but getItemId returns the position, so ids track slots rather than
     * records.
     */
    public BetRecordAdapter6(){
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull final InvoiceLineHolder holder,
                                 final int position) {

        final Context mContext = ContextUtils.getContext(holder);

        final BettingInfo bettingInfo = getItem(position);

        holder.name.setText(bettingInfo.getLotteryName());
        // The name colour is set on every bind, so a reused holder never keeps a colour from
        // another row.
        holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.primaryText));

        // Without a period number, the noPeriodNo string is shown in its place.
        if (!TextUtils.isEmpty(bettingInfo.getPeriodNo())) {
            holder.code.setText(bettingInfo.getPeriodNo());
        } else {
            holder.code.setText(mContext.getString(R.string.noPeriodNo));
        }

        holder.total.setText(bettingInfo.getPlayName());

        // Every status branch sets the picture visibility, the remark text and colour, and the
        // amount text and colour, because holders are reused across statuses. Status "02" is a
        // win: the picture shows, the remark reads statusWinning, and the amount is "+" followed
        // by MoneyFormatter.format of the prize and the currency.
        if ("02".equals(bettingInfo.getStatus())) {
            ViewAnimator.setVisibleOrGone(holder.picture, true);
            holder.remark.setTextColor(ContextCompat.getColor(mContext, R.color.primaryText));
            holder.remark.setText(R.string.statusWinning);
            holder.amount.setTextColor(ContextCompat.getColor(mContext, R.color.primaryText));
            holder.amount.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "+%s%s",
                            MoneyFormatter.format(bettingInfo.getPrize()),
                            PrefKeys.currencyPref.get(mContext)));
        } else if ("01".equals(bettingInfo.getStatus())) {
            // Status "01" shows the record's own status description and the stake with a leading
            // "-", in the primary colour.
            ViewAnimator.setVisibleOrGone(holder.picture, false);
            holder.remark.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
            holder.remark.setText(bettingInfo.getStatusDesc());
            holder.amount.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "-%s%s",
                            MoneyFormatter.format(bettingInfo.getBuyMoney()),
                            PrefKeys.currencyPref.get(mContext)));
            holder.amount.setTextColor(ContextCompat.getColor(mContext, R.color.primaryText));
        } else if ("00".equals(bettingInfo.getStatus())) {
            // Status "00" shows the description and the unsigned stake, both in the secondary
            // colour.
            ViewAnimator.setVisibleOrGone(holder.picture, false);
            holder.remark.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
            holder.remark.setText(bettingInfo.getStatusDesc());
            holder.amount.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "%s%s",
                            MoneyFormatter.format(bettingInfo.getBuyMoney()),
                            PrefKeys.currencyPref.get(mContext)));
            holder.amount.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
        } else {
            // Any other status, null included (since "00".equals(null) is false), blanks the
            // remark and shows the unsigned stake in the secondary colour.
            ViewAnimator.setVisibleOrGone(holder.picture, false);
            holder.remark.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
            holder.remark.setText("");
            holder.amount.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "%s%s",
                            MoneyFormatter.format(bettingInfo.getBuyMoney()),
                            PrefKeys.currencyPref.get(mContext)));
            holder.amount.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
        }
    }

    @NonNull
    @Override
    public InvoiceLineHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup,
                                                final int i) {

        final ProfileRowBinding profileRowBinding =
                        ProfileRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);

        return new InvoiceLineHolder(profileRowBinding);
    }

    /**
     * Returns the position as the id, which is what the stable-id setting in the constructor
     * relies on.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onViewRecycled(@NonNull final InvoiceLineHolder holder) {
        super.onViewRecycled(holder);
    }

}
