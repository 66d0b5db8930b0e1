/*
 * Lists platform account balances, each with a name and a formatted balance, and reports taps on a
 * row through the ItemClickListener. onBindViewHolder uses DeviceUtils2.isVg to choose how the
 * balance is shown. It picks text colours by testing isVGolden, isVWhiteBlue and isVg in that
 * order, so the first check that holds wins. Each row's container carries its position as a tag
 * for onClick.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.ui.commonholder.LinearTextHolder;
import app.commonbinding.TwoTextBinding2;

import com.alpha.origin.entity.chess.ChessAccountBalance;

import java.util.Locale;

import app.listener.ItemClickListener;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class PlatformAdapter2 extends BaseListAdapter<ChessAccountBalance, LinearTextHolder> implements View.OnClickListener {

    private ItemClickListener listener;

    public PlatformAdapter2() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearTextHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        ChessAccountBalance item = getItem(position);
        holder.titleText.setText(item.getPlatformName());
        // Under isVg the balance is formatted, parsed back to a double, divided by the stored
        // exchangeRate and formatted again, then joined with convertedCurrencyUnit. For example, a
        // balance of 100 at a rate of 4 shows 25 followed by that unit.
        if (DeviceUtils2.isVg(context)){
            // balance converted with the stored exchange rate
            holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.formatMoney(Double.parseDouble(MoneyFormatter.formatMoney(item.getBalance())) / PrefKeys.exchangeRate.load(context)), PrefKeys.convertedCurrencyUnit.load(context)));
        }else {
            // Other skins show the balance unconverted, followed by currencyUnit.
            holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.formatMoney(item.getBalance()), PrefKeys.currencyUnit.load(context)));
        }

        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
        // Golden and isVg use the same colours. Only the default branch swaps them, putting
        // primaryText on the title and the theme colour on the balance.
        if (DeviceUtils2.isVGolden(context)){
            holder.titleText.setTextColor(BrowserLauncher.getThemeTextColor(context));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
        }else if (DeviceUtils2.isVWhiteBlue(context)){
            holder.titleText.setTextColor(BrowserLauncher.getThemeTextColor(context));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }else if (DeviceUtils2.isVg(context)){
            holder.titleText.setTextColor(BrowserLauncher.getThemeTextColor(context));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
        }else {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
            holder.subtitleText.setTextColor(BrowserLauncher.getThemeTextColor(context));
        }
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
    public void onClick(View view) {
        // Ignored when no listener is set; the tag is the position set during bind.
        if (listener != null){
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }
}
