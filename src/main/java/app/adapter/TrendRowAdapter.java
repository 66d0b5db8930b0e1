/*
 * Shows one trend row per draw, with a time, a period number and an inner grid of that draw's
 * cells. The inner adapter is chosen on each bind: the 6hc code uses icon and text items, PK10
 * uses a plain stroked-text list when selectedPosition is 0, and every other case uses colored
 * cells. The row layout is chosen by a view type that depends only on the lottery code. setRows
 * and setSelectedPosition only store values, so rows change only after they are bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.commonbinding.RecordListBinding;
import app.commonbinding.TextRecyclerBinding2;
import app.helper.LotteryUtils;
import app.ui.commonholder.StrokeTextHolder;
import app.ui.commonholder.TwoTextRecyclerHolder;

import com.alpha.origin.entity.trend.TrendItem;
import com.alpha.origin.entity.trend.ZodiacItem;

import java.util.List;

/**
 * recycler adapter for displaying trend chart data in various layout styles depending on lottery type.
 */
public class TrendRowAdapter extends RecyclerView.Adapter<TwoTextRecyclerHolder> {

    private final Context context;
    private final String lotteryCode;
    private List<TrendItem> rows;
    /**
     * Starts at -1, so the PK10 plain-text path is used only after a caller sets 0.
     */
    private int selectedPosition;

    public TrendRowAdapter(Context context, List<TrendItem> rows, String lotteryCode) {
        this.rows = rows;
        this.context = context;
        this.lotteryCode = lotteryCode;
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoTextRecyclerHolder holder, int position) {
        TrendItem item = rows.get(position);
        // The title shows the draw time and the subtitle shows its period number.
        holder.titleText.setText(item.getTime());
        holder.subtitleText.setText(item.getPeriodNo());

        // The span count equals the number of cells, so every cell sits in one row; an empty cell
        // list still gets a span count of 1, since GridLayoutManager rejects 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Math.max(1, item.getLotteryEntityList().size()));
        holder.list.setLayoutManager(gridLayoutManager);

        if (LotteryUtils.is6hcCode(lotteryCode)) {
            // A new inner adapter is made on every bind, so a recycled row never reuses the
            // previous row's cells.
            TrendItemAdapter adapter = new TrendItemAdapter(context, item.getLotteryEntityList());
            holder.list.setAdapter(adapter);
        } else {
            if (selectedPosition == 0 && LotteryUtils.isPk10Code(lotteryCode)) {
                // Items are handed over through replaceItems rather than a constructor, as the
                // other inner adapters receive them.
                BaseListAdapter<ZodiacItem, StrokeTextHolder> adapter = new TrendAdapter3();
                adapter.replaceItems(item.getLotteryEntityList());
                holder.list.setAdapter(adapter);
            } else {
                TrendCellAdapter adapter = new TrendCellAdapter(context, item.getLotteryEntityList(), lotteryCode);
                holder.list.setAdapter(adapter);
            }
        }
    }

    @NonNull
    @Override
    public TwoTextRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates the record layout, and every other type inflates the default text
        // and list layout. Both are wrapped in the same holder type.
        if (viewType == 1) {
            RecordListBinding binding = RecordListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TwoTextRecyclerHolder(binding.getRoot(), binding.empty, binding.title, binding.list);
        } else {
            TextRecyclerBinding2 binding = TextRecyclerBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TwoTextRecyclerHolder(binding.getRoot(), binding.footerView, binding.titleView, binding.listView);
        }
    }

    public void setRows(List<TrendItem> rows) {
        // Only replaces the reference. A null list gives zero rows.
        this.rows = rows;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row layout depends only on whether the code is the literal "6hc", so every row in
        // one adapter uses the same type.
        if ("6hc".equals(lotteryCode)) {
            return 1;
        }
        return 0;
    }
}
