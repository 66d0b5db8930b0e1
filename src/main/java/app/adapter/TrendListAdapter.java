/*
 * Shows TrendBigDouble rows. Each row has the period number as its title, a big/double text and a
 * wave-color text each colored from the item's color resource ids, and an inner one-row grid of
 * TrendTagAdapter tags built from the item's lottery entity list. The list is held by reference.
 * setItems only swaps it, so the caller has to notify the adapter afterwards.
 */
package app.adapter;

import app.commonbinding.ReviewListBinding;
import app.ui.commonholder.ThreeTextRecyclerHolder;
import com.alpha.origin.entity.trend.TrendBigDouble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TrendListAdapter extends RecyclerView.Adapter<ThreeTextRecyclerHolder> {
    private final Context context;
    /**
     * Replaced by setItems. A null list gives a count of 0.
     */
    private List<TrendBigDouble> items;

    public TrendListAdapter(Context context, List<TrendBigDouble> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ThreeTextRecyclerHolder holder, int position) {
        TrendBigDouble item = items.get(position);
        holder.subtitleText.setText(item.getBigDoubleText());
        // The ids from the item must be valid color resources, or ContextCompat.getColor throws
        // Resources.NotFoundException.
        holder.subtitleText.setTextColor(ContextCompat.getColor(context, item.getBigDoubleColorId()));
        holder.countText.setText(item.getWaveColorText());
        holder.countText.setTextColor(ContextCompat.getColor(context, item.getWaveColorId()));

        holder.titleText.setText(item.getPeriodNo());
        // The column count equals the tag count, so all tags sit on one line. An empty list still
        // gets a span count of 1, since GridLayoutManager rejects 0 with an exception.
        holder.list.setLayoutManager(new GridLayoutManager(context, Math.max(1, item.getLotteryEntityList().size())));
        // A new tag adapter is created on every bind, and the layout manager is replaced just
        // above, so a reused holder always shows the current item's tags.
        TrendTagAdapter itemAdapter = new TrendTagAdapter(context, item.getLotteryEntityList());
        holder.list.setAdapter(itemAdapter);
    }

    @Override
    public ThreeTextRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThreeTextRecyclerHolder(ReviewListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<TrendBigDouble> items) {
        // Does not notify the adapter. Rows refresh only when the caller asks for it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
