/*
 * Lists trend periods, each row showing the time, the period number, and a nested one-line grid of
 * that period's lottery entries. The nested adapter class depends on `gameType`. "11x5" uses
 * `TrendAdapter2`, codes accepted by `LotteryUtils.isPk10Code` use `TrendSkipAlphaAdapter`, and
 * all others use `TrendAlphaAdapter`. Each nested adapter receives the shared `selectedIndex`,
 * name map and mode. `setSelectedIndex` stores a new index and rebinds all rows, so every nested
 * adapter is rebuilt with it.
 */
package app.adapter;

import app.helper.LotteryUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ItemListTitleBinding;
import app.ui.commonholder.ListTitleViewHolder;

import com.alpha.origin.entity.trend.TrendItem;

import java.util.HashMap;
import java.util.List;

public class TrendPeriodAdapter extends RecyclerView.Adapter<ListTitleViewHolder> {
	private final Context context;
	private final HashMap<String, String> lotteryNameMap;
	private final List<TrendItem> periods;
	private final int mode;
    private final String gameType;
    /**
     * Starts at -1 and changes only through `setSelectedIndex`; each nested adapter gets its
     * current value when its row is bound.
     */
    private int selectedIndex = -1;

	public TrendPeriodAdapter(final Context context, final List<TrendItem> periods, final HashMap<String, String> lotteryNameMap, String gameType, int mode) {
		this.periods = periods;
		this.context = context;
		this.lotteryNameMap = lotteryNameMap;
        this.gameType = gameType;
		this.mode = mode;
	}

	@Override
	public void onBindViewHolder(@NonNull final ListTitleViewHolder holder, final int position) {
		TrendItem period = periods.get(position);
		holder.titleText.setText(period.getTime());
		holder.subtitleText.setText(period.getPeriodNo());

		// Span count equals the number of entries, so all of a period's numbers fit on one line;
		// an empty list still gets a span of 1, since GridLayoutManager rejects 0.
		holder.itemList.setLayoutManager(new GridLayoutManager(context, Math.max(1, period.getLotteryEntityList().size())));

        if ("11x5".equals(gameType)) {
            // A new nested adapter is built on every bind, carrying whatever `selectedIndex` holds
            // at that moment.
            TrendAdapter2 trendAdapter = new TrendAdapter2(context, selectedIndex, period.getLotteryEntityList(), lotteryNameMap, mode);
            holder.itemList.setAdapter(trendAdapter);
        } else if (LotteryUtils.isPk10Code(gameType)) {
            TrendSkipAlphaAdapter trendAdapter = new TrendSkipAlphaAdapter(context, selectedIndex, period.getLotteryEntityList(), lotteryNameMap, mode);
            holder.itemList.setAdapter(trendAdapter);
        } else {
            TrendAlphaAdapter trendAdapter = new TrendAlphaAdapter(context, selectedIndex, period.getLotteryEntityList(), lotteryNameMap, mode);
            holder.itemList.setAdapter(trendAdapter);
        }
	}

	@NonNull
	@Override
	public ListTitleViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		return new ListTitleViewHolder(ItemListTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}
	
	public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full rebind is needed because the index is fixed into each nested adapter when that
        // adapter is constructed.
        notifyDataSetChanged();
    }

	@Override
	public int getItemCount() {
		// A null `periods` gives 0 rows, so `onBindViewHolder` is never reached.
		return periods == null ? 0 : periods.size();
	}
}
