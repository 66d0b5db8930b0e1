/*
 * Shows each ChessAccountBalance as a two-text row, platform name over a balance line, and reports
 * taps by position. Each bind stores the row's position in its container's tag and points the
 * click at the adapter, whose onClick reads the tag back and hands it to the listener set through
 * setItemClickListener.
 */
package app.ui.adapter;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.binding.TwoTextRowBinding;
import app.helper.ContextUtils;
import app.ui.holder.TextPairLayoutHolder;
import app.util.MoneyFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.chess.ChessAccountBalance;

import java.util.Locale;

import app.listener.ItemClickListener;

public class PlatformListAdapter extends BaseListAdapter<ChessAccountBalance, TextPairLayoutHolder>
        implements View.OnClickListener {

    private ItemClickListener listener;

    public PlatformListAdapter() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull TextPairLayoutHolder holder, int position) {
        final Context context = ContextUtils.contextOf(holder);
        ChessAccountBalance item = getItem(position);
        holder.title.setText(item.getPlatformName());
        // The balance line is the prefix read from PrefKeys.balancePrefix for this context
        // followed by the formatted balance, joined under a fixed locale so the result does not
        // depend on the device's settings.
        holder.subtitle.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s%s",
                PrefKeys.balancePrefix.get(context),
                MoneyFormatter.format(item.getBalance())));
        // The tag is rewritten on every bind, so a reused container reports the position it shows
        // now.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
    }

    @NonNull
    @Override
    public TextPairLayoutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TextPairLayoutHolder(TwoTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onViewRecycled(@NonNull TextPairLayoutHolder holder) {
        super.onViewRecycled(holder);
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored; the tag is cast back to Integer because setTag
        // boxed the int position.
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }

}
