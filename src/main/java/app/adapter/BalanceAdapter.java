/*
 * Shows account balances, one row per entry, with the platform name as title and an amount plus
 * unit as subtitle. onBindViewHolder fills each row and tags its container with the row position.
 * The adapter is itself the click handler and passes that position to the listener given through
 * setListener.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.TwoTextBinding2;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.ui.commonholder.LinearTextHolder;
import com.alpha.origin.entity.chess.ChessAccountBalance;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

public class BalanceAdapter extends BaseListAdapter<ChessAccountBalance, LinearTextHolder> implements View.OnClickListener {
    private ItemClickListener listener;

    public BalanceAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull LinearTextHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChessAccountBalance item = getItem(position);

        holder.titleText.setText(item.getPlatformName());
        // When isVg holds, the balance is formatted, parsed back to a double, divided by the
        // stored exchange rate and formatted again, then followed by the exchange unit. For
        // example, if the formatted balance reads 100.00 and the rate is 4, the shown number comes
        // from 25.0.
        if (DeviceUtils2.isVg(context))
            holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(item.getBalance())) / PrefKeys.exchangeRate.get(context)), PrefKeys.exchangeUnit.get(context)));
        else
            holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(item.getBalance()), PrefKeys.balanceUnit.get(context)));
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public LinearTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearTextHolder(TwoTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull LinearTextHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored at bind time. With no listener set, a click does nothing.
        if (listener != null) listener.onItemClick((Integer) v.getTag());
    }
}
