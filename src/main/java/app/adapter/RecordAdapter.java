/*
 * Displays bet records read-only: platform name, creation time, bet amount and win amount, with no
 * click handling. onBindViewHolder reads createTime as epoch milliseconds and formats it as
 * yyyy-MM-dd HH:mm:ss. Under DeviceUtils2.isVg both amounts carry the stored currency unit.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.FourTextBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.FourTextViewHolder;

import com.alpha.origin.entity.chess.BetRecord;

import java.util.Date;
import java.util.Locale;

import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class RecordAdapter extends BaseListAdapter<BetRecord, FourTextViewHolder> {
    public RecordAdapter() {
        setHasStableIds(true);
    }

    /**
     * Ids equal positions, which the stable-id flag set in the constructor relies on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FourTextViewHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        BetRecord item = getItem(position);
        holder.titleText.setText(item.getPlatformName());

        try {
            // Date(long) treats the number as milliseconds since the epoch.
            Date date = new Date(Long.parseLong(item.getCreateTime()));
            holder.subtitleText.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Other skins show the bare formatted amounts, without a unit.
        if (DeviceUtils2.isVg(context)){
            holder.detailText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.formatMoney(item.getBettingMoney()), PrefKeys.currencyUnit.load(context)));
            holder.footerText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.formatMoney(item.getWinMoney()), PrefKeys.currencyUnit.load(context)));
        }else {
            holder.detailText.setText(MoneyFormatter.formatMoney(item.getBettingMoney()));
            holder.footerText.setText(MoneyFormatter.formatMoney(item.getWinMoney()));
        }
    }

    @NonNull
    @Override
    public FourTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FourTextViewHolder(FourTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull FourTextViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
