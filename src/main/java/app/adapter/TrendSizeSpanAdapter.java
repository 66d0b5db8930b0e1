/*
 * Shows trend rows in which each row shows a time, a period number, a value, a span and a size
 * ratio, each of the last three coloured with a colour resource id from the entity. Each row also
 * holds a nested one-row grid of lottery cells. That grid is driven by a new TrendCellAdapter with
 * the shared game name, and both the grid and its adapter are rebuilt on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TextListBinding;
import app.ui.commonholder.TextRecyclerHolder;

import com.alpha.origin.entity.trend.TrendSizeSpan;

import java.util.List;

public class TrendSizeSpanAdapter extends RecyclerView.Adapter<TextRecyclerHolder> {

    private final Context context;

    private List<TrendSizeSpan> items;

    /**
     * Passed unchanged to every nested TrendCellAdapter.
     */
    private final String gameName;

    public TrendSizeSpanAdapter(Context context, List<TrendSizeSpan> items, String gameName) {
        this.items = items;
        this.context = context;
        this.gameName = gameName;
    }

    @NonNull
    @Override
    public TextRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextRecyclerHolder(TextListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextRecyclerHolder holder, int position) {

        TrendSizeSpan entity = items.get(position);
        holder.titleText.setText(entity.getTime());
        holder.subtitleText.setText(entity.getPeriodNo());
        holder.labelText.setText(entity.getValue());
        holder.labelText.setTextColor(ContextCompat.getColor(context, entity.getValueColorId()));
        holder.valueText.setText(entity.getSpan());
        holder.valueText.setTextColor(ContextCompat.getColor(context, entity.getSpanColorId()));
        holder.countText.setText(entity.getSizeRatio());
        holder.countText.setTextColor(ContextCompat.getColor(context, entity.getSizeRatioColorId()));
        // One column per cell, so every cell sits on a single row; an empty cell list still gets a
        // span count of 1, since GridLayoutManager rejects 0.
        holder.list.setLayoutManager(new GridLayoutManager(context,
                Math.max(1, entity.getLotteryEntityList().size())));
        // A fresh cell adapter is created on each bind over the entity's own lottery list, so the
        // cells always match the row being shown.
        TrendCellAdapter adapter = new TrendCellAdapter(context, entity.getLotteryEntityList(),
                gameName);
        holder.list.setAdapter(adapter);
    }

    public void setItems(List<TrendSizeSpan> items) {
        // This replaces the list without notifying, so callers must trigger a refresh for the new
        // rows to appear.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }
}
